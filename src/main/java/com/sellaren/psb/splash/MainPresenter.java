/*
 * Holds the launch view and the network service supplied by injection; it defines no methods of
 * its own.
 */
package com.sellaren.psb.splash;

import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.sellaren.psb.net.RiderNetService;

import javax.inject.Inject;

/**
 * Presenter of the launch screen.
 */
public class MainPresenter extends BasePresenter implements MainContract.Model {
    private MainContract.View view;
    private RiderNetService service;

    @Inject
    public MainPresenter(IView view, RiderNetService service) {
        // The cast requires the injected view to implement MainContract.View, or construction
        // fails.
        this.view = (MainContract.View) view;
        this.service = service;
    }
}
