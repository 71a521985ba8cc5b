/*
 * Keeps the injected site view and network service; it defines no methods of its own.
 */
package com.sellaren.psb.task.choosesite;

import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.sellaren.psb.net.RiderNetService;

import javax.inject.Inject;

/**
 * Presenter of the site screen, which makes no calls.
 */
public class SitePresenter extends BasePresenter implements SiteContract.Model {
    private SiteContract.View view;
    private RiderNetService service;

    @Inject
    public SitePresenter(IView view, RiderNetService service) {
        // The cast requires the injected view to implement SiteContract.View, or construction
        // fails.
        this.view = (SiteContract.View) view;
        this.service = service;
    }
}
