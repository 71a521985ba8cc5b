/*
 * Each request builds a parameter map from AppUtils.setNetMap and adds its own fields. It then
 * runs the RiderNetService call on an IO thread and delivers the reply to the view on the main
 * thread. The view given at construction is the only receiver. It must implement
 * TaskFragmentContract.View, or the cast in the constructor fails.
 */
package com.sellaren.psb.task.taskmain.fragment;

import com.google.gson.JsonElement;
import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.guanghe.base.bean.BaseResult;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.AppUtils;
import com.sellaren.psb.bean.OrderList;
import com.sellaren.psb.net.RiderNetService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Loads one tab's orders (clerk_orderlist), sends order operations (clerk_order_operation) and
 * puts the rider online (clerk_selfset) for FragmentTask.
 */
public class TaskFragmentPresenter extends BasePresenter implements TaskFragmentContract.Model {
    /**
     * Cast once from the injected IView. Every callback below goes to this one view.
     */
    private TaskFragmentContract.View view;
    private RiderNetService service;

    @Inject
    public TaskFragmentPresenter(IView view, RiderNetService riderNetService) {
        // Throws ClassCastException if the injected view does not implement
        // TaskFragmentContract.View.
        this.view = (TaskFragmentContract.View) view;
        service = riderNetService;
    }

    @Override
    public void getOrderList(String state, int page) {
        // Each request starts from a fresh map, so parameters from earlier calls never carry over.
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        map.put("state", state);
        // page is sent as text, so 3 becomes "3". state is passed as given.
        map.put("page", String.valueOf(page));
        service.getOrderList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<OrderList>>(view, false) {
                    @Override
                    public void onSuccess(BaseResult<OrderList> result) {
                        // A reply without a body does not reach the view, so the list keeps what
                        // it already showed.
                        if (result.getMsg() != null) {
                            TaskFragmentPresenter.this.view.getOrderList(result.getMsg());
                        }
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        // Errors go to the view's onExceptionReason, in place of DefaultObserver's
                        // default handling.
                        TaskFragmentPresenter.this.view.onExceptionReason(reason);
                    }
                });
    }

    @Override
    public void order_operation(String dotype, String imglist, String reason, String lat, String lng, String finishcode, String orderid, String is_sure) {
        // All eight fields are always put, even when a caller passes null for the ones its dotype
        // does not use. HashMap accepts null values.
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        map.put("dotype", dotype);
        map.put("imglist", imglist);
        map.put("reason", reason);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("finishcode", finishcode);
        map.put("orderid", orderid);
        map.put("is_sure", is_sure);
        service.order_operation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<JsonElement>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<JsonElement> result) {
                        if (result.getMsg() != null) {
                            TaskFragmentPresenter.this.view.order_operation_result(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(BaseResult<JsonElement> result) {
                        // super.onFail runs first so DefaultObserver's own failure handling still
                        // happens. Only then is the view told through onOrderFail.
                        super.onFail(result);
                        TaskFragmentPresenter.this.view.onOrderFail();
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        TaskFragmentPresenter.this.view.onExceptionReason(reason);
                    }
                });
    }

    @Override
    public void upAndDownLine(String status) {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        map.put("userStatus", status);
        service.upAndDownLine(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<String>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<String> result) {
                        // Unlike the other two replies, there is no null check here, so
                        // onlineResult may receive null. Errors are left to DefaultObserver
                        // because onException is not overridden.
                        TaskFragmentPresenter.this.view.onlineResult(result.getMsg());
                    }
                });
    }
}
