/*
 * Each method builds a parameter map with AppUtils.setNetMap, calls one RiderNetService method on
 * the io scheduler, and delivers the server's msg to one TaskMainContract.View callback on the
 * main thread. Only upAndDownLine reports failure, through onlineFail, both for a failed result
 * and for an exception. The two order-count methods feed the same view callback, so when both are
 * called the view shows whichever answer arrives last.
 */
package com.sellaren.psb.task.taskmain;

import com.google.gson.JsonObject;
import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.guanghe.base.bean.BaseResult;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.AppUtils;
import com.sellaren.psb.bean.OrderNumberBean;
import com.sellaren.psb.net.RiderNetService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Online/offline ("userStatus" 1 or 2) and stop/resume taking orders ("startorder" 2 or 1) both go
 * to clerk_selfset; the open-order check and the order counts have their own endpoints.
 */
public class TaskMainPresenter extends BasePresenter implements TaskMainContract.Model {
    private TaskMainContract.View view;
    private RiderNetService service;

    @Inject
    public TaskMainPresenter(IView iView, RiderNetService riderNetService) {
        // Casts the injected IView; anything not implementing TaskMainContract.View fails here
        // with ClassCastException.
        this.view = (TaskMainContract.View) iView;
        this.service = riderNetService;
    }

    @Override
    public void upAndDownLine(String status) {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        // The caller's status is sent as given; this method does not check its value.
        map.put("userStatus", status);
        service.upAndDownLine(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<String>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<String> result) {
                        view.onlineResult(result.getMsg());
                    }

                    @Override
                    public void onFail(BaseResult<String> result) {
                        // super runs first, so the base failure handling still happens before the
                        // view is told the switch failed.
                        super.onFail(result);
                        view.onlineFail();
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        // There is no super call, so for exceptions the base onException handling
                        // is replaced by onlineFail alone.
                        view.onlineFail();
                    }
                });
    }

    @Override
    public void checkclerkorder() {
        service.checkclerkorder(AppUtils.setNetMap(null, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<JsonObject>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<JsonObject> result) {
                        // The msg here is a JsonObject that is expected to carry a status member,
                        // read as a string and handed to the view.
                        view.checkclerkorder(result.getMsg().get("status").getAsString());
                    }
                });
    }

    @Override
    public void startOrStop(String startOrder) {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        map.put("startorder", startOrder);
        // This reuses the service method upAndDownLine with startorder in place of userStatus, and
        // it routes the answer to startOrStopResult instead of onlineResult.
        service.upAndDownLine(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<String>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<String> result) {
                        view.startOrStopResult(result.getMsg());
                    }
                });
    }

    @Override
    public void getOrderNumber() {
        // Passes false to DefaultObserver where the other requests in this presenter pass true.
        service.getOrderNumber(AppUtils.setNetMap(null, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<OrderNumberBean>>(view, false) {
                    @Override
                    public void onSuccess(BaseResult<OrderNumberBean> result) {
                        view.getOrderNumber(result.getMsg());
                    }
                });
    }

    @Override
    public void getMasterOrderNumber() {
        service.getMasterOrderNumber(AppUtils.setNetMap(null, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<OrderNumberBean>>(view, false) {
                    @Override
                    public void onSuccess(BaseResult<OrderNumberBean> result) {
                        // Uses the same view callback as getOrderNumber, so the view cannot tell
                        // which of the two count requests answered.
                        view.getOrderNumber(result.getMsg());
                    }
                });
    }
}
