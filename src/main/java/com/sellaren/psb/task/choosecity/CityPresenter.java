/*
 * Keeps the injected city view and network service; it defines no methods of its own.
 */
package com.sellaren.psb.task.choosecity;

import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.sellaren.psb.net.RiderNetService;

import javax.inject.Inject;

/**
 * Presenter of the city screen, which makes no calls.
 */
public class CityPresenter extends BasePresenter implements CityContract.Model {
    private CityContract.View view;
    private RiderNetService service;

    @Inject
    public CityPresenter(IView view, RiderNetService service) {
        // The cast requires the injected view to implement CityContract.View, or construction
        // fails.
        this.view = (CityContract.View) view;
        this.service = service;
    }
}
