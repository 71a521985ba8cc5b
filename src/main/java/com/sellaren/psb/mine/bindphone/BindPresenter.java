/*
 * Shared by BindPhoneActivity and BindNewActivity; it stores the injected view and network
 * service.
 */
package com.sellaren.psb.mine.bindphone;

import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.sellaren.psb.net.RiderNetService;

import javax.inject.Inject;

/**
 * Presenter of both phone-binding screens, which make no calls.
 */
public class BindPresenter extends BasePresenter implements BindContract.Model {
    private BindContract.View view;
    private RiderNetService service;

    @Inject
    public BindPresenter(IView view, RiderNetService service) {
        // Throws ClassCastException if the injected view does not implement BindContract.View.
        this.view = (BindContract.View) view;
        this.service = service;
    }
}
