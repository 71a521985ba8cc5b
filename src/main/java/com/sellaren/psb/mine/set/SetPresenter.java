package com.sellaren.psb.mine.set;

import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.sellaren.psb.net.RiderNetService;

import javax.inject.Inject;

/**
 * The settings screen only opens other screens, so this makes no calls.
 */
public class SetPresenter extends BasePresenter {

    @Inject
    public SetPresenter(IView iView, RiderNetService riderNetService) {
    }
}
