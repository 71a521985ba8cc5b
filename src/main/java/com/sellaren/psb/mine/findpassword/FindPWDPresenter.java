/*
 * Keeps the injected view, cast to FindPWDContract.View, and the rider network service; the cast
 * throws ClassCastException at construction if the injected view does not implement that
 * interface.
 */
package com.sellaren.psb.mine.findpassword;

import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.sellaren.psb.net.RiderNetService;

import javax.inject.Inject;

/**
 * Presenter of the find-password screen, which makes no calls.
 */
public class FindPWDPresenter extends BasePresenter implements FindPWDContract.Model {
    private FindPWDContract.View view;
    private RiderNetService service;

    @Inject
    public FindPWDPresenter(IView view, RiderNetService service) {
        this.view = (FindPWDContract.View) view;
        this.service = service;
    }
}
