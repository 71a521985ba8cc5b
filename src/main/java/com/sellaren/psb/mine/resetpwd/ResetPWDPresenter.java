/*
 * Presenter for the reset-password screen. It stores the view and the network service and defines
 * no methods of its own.
 */
package com.sellaren.psb.mine.resetpwd;

import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.sellaren.psb.net.RiderNetService;

import javax.inject.Inject;

/**
 * Presenter of the reset-password screen, which makes no calls.
 */
public class ResetPWDPresenter extends BasePresenter implements ResetPWDContract.Model {
    private ResetPWDContract.View view;
    private RiderNetService service;

    @Inject
    public ResetPWDPresenter(IView view, RiderNetService service) {
        // The injected IView must implement ResetPWDContract.View, or construction throws
        // ClassCastException.
        this.view = (ResetPWDContract.View) view;
        this.service = service;
    }
}
