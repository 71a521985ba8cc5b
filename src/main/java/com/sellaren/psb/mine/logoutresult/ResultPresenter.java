/*
 * Requests the cancellation state with the common parameter map on an io thread, then switches to
 * the main thread. A non-null LogoutResultBean goes to the view's getState, and ResultActivity
 * uses it to replace the state it showed from its intent.
 */
package com.sellaren.psb.mine.logoutresult;

import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.guanghe.base.bean.BaseResult;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.AppUtils;
import com.sellaren.psb.bean.LogoutResultBean;
import com.sellaren.psb.net.RiderNetService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Asks checkzhuxiao for the state of the cancellation.
 */
public class ResultPresenter extends BasePresenter implements ResultContract.Model {
    private ResultContract.View view;
    private RiderNetService service;

    @Inject
    public ResultPresenter(IView iView, RiderNetService riderNetService) {
        // The cast requires the injected view to implement ResultContract.View.
        this.view = (ResultContract.View) iView;
        this.service = riderNetService;
    }

    @Override
    public void checkState() {
        service.checkzhuxiao(AppUtils.setNetMap(null, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<LogoutResultBean>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<LogoutResultBean> value) {
                        // A null payload is ignored, leaving the screen on the state taken from
                        // the intent extra.
                        if (value.getMsg() != null) {
                            view.getState(value.getMsg());
                        }
                    }
                });
    }
}
