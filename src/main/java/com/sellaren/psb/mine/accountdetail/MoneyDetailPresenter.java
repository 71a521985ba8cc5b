/*
 * Keeps the injected view, cast to the entry screen's contract, and the network service.
 */
package com.sellaren.psb.mine.accountdetail;

import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.sellaren.psb.net.RiderNetService;

import javax.inject.Inject;

/**
 * Presenter of the account-entry screen, which makes no calls.
 */
public class MoneyDetailPresenter extends BasePresenter implements MoneyDetailContract.Model {
    private MoneyDetailContract.View view;
    private RiderNetService service;

    @Inject
    public MoneyDetailPresenter(IView view, RiderNetService service) {
        // The cast throws ClassCastException if Dagger supplies a view that does not implement
        // MoneyDetailContract.View.
        this.view = (MoneyDetailContract.View) view;
        this.service = service;
    }
}
