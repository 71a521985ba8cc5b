package com.sellaren.psb.dialogactivity;

import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.sellaren.psb.net.RiderNetService;

import javax.inject.Inject;

/**
 * Presenter of the push popup, which calls nothing on it.
 */
public class DialogPresenter extends BasePresenter implements DialogContract.Model {

    @Inject
    public DialogPresenter(IView view, RiderNetService service) {
    }
}
