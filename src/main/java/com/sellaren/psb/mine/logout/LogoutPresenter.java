/*
 * Fetches cancellation data for LogoutActivity. Each of the two request methods builds the common
 * request parameters, calls the service on the io scheduler, observes on the main thread and
 * forwards a non-null msg payload to the view. A null payload is dropped without any callback. The
 * view is cast from the injected IView, so it must implement LogoutContract.View or construction
 * throws ClassCastException.
 */
package com.sellaren.psb.mine.logout;

import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.guanghe.base.bean.BaseResult;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.AppUtils;
import com.sellaren.psb.bean.LogoutBean;
import com.sellaren.psb.bean.LogoutResultBean;
import com.sellaren.psb.net.RiderNetService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class LogoutPresenter extends BasePresenter implements LogoutContract.Model {
    private LogoutContract.View view;
    private RiderNetService service;

    @Inject
    public LogoutPresenter(IView rootView, RiderNetService service) {
        this.view = (LogoutContract.View) rootView;
        this.service = service;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void getLogoutInfo() {
        // Builds the base parameter map; no request-specific keys are added here.
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        service.zhuxiaocon(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<LogoutBean>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<LogoutBean> response) {
                        LogoutBean logoutBean = response.getMsg();
                        if (null!=logoutBean) {
                            LogoutPresenter.this.view.delInfo(logoutBean);
                        }
                    }
                });
    }

    @Override
    public void checkLogout() {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        // Same pipeline as getLogoutInfo, but against the eligibility endpoint. Its result sets
        // the flag that decides which screen the confirm button opens.
        service.checkzhuxiao(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<LogoutResultBean>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<LogoutResultBean> response) {
                        LogoutResultBean logoutResultBean = response.getMsg();
                        if (null!=logoutResultBean) {
                            LogoutPresenter.this.view.checkLogoutResult(logoutResultBean);
                        }
                    }
                });
    }

}
