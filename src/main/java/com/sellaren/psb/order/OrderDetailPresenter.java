/*
 * Builds a parameter map for each request, sends it through RiderNetService on the io scheduler
 * and hands the outcome to the view on the Android main thread. Both requests follow one pattern:
 * success passes the result's msg payload to a view callback, a refused call goes through the base
 * observer before a request-specific fail callback, and an exception goes straight to
 * onExceptionReason.
 */
package com.sellaren.psb.order;

import com.google.gson.JsonElement;
import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.guanghe.base.bean.BaseResult;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.AppUtils;
import com.sellaren.psb.bean.OrderDetail;
import com.sellaren.psb.net.RiderNetService;

import java.util.HashMap;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads an order's detail (clerk_orderdet) and sends the rider's operations on it
 * (clerk_order_operation). A refused call shows the server's message, then tells the view.
 */
public class OrderDetailPresenter extends BasePresenter implements OrderDetailContract.Model {
    private OrderDetailContract.View view;
    private RiderNetService service;

    @Inject
    public OrderDetailPresenter(IView iView, RiderNetService service) {
        // The injected IView is cast once here; construction throws ClassCastException if it does
        // not implement OrderDetailContract.View.
        this.view = (OrderDetailContract.View) iView;
        this.service = service;
    }

    @Override
    public void getOrderDetail(String orderid, String neworder_type) {
        // Starts from the map AppUtils.setNetMap returns and adds the order's keys; a put on a key
        // already in that map replaces its value.
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        map.put("orderid", orderid);
        map.put("neworder_type", neworder_type);
        service.getOrderDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<OrderDetail>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<OrderDetail> result) {
                        // The payload is carried in msg, typed as OrderDetail for this call.
                        view.getOrderDetailResult(result.getMsg());
                    }

                    @Override
                    public void onFail(BaseResult<OrderDetail> result) {
                        // super.onFail runs first, so the base observer's handling of the refusal
                        // happens before the view learns of it.
                        super.onFail(result);
                        view.onOrderDetailFail();
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        // super is not called here, so within this observer only the view handles
                        // the exception.
                        view.onExceptionReason(reason);
                    }
                });
    }

    @Override
    public void order_operation(String dotype, String imglist, String reason, String lat, String lng, String finishcode, String orderid, String is_sure) {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        map.put("dotype", dotype);
        // All eight values go in as given, including null for any argument the caller passes as
        // null.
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
                        // For operations the payload is raw JSON, so parsing it is left to the
                        // view.
                        view.order_operation_result(result.getMsg());
                    }

                    @Override
                    public void onFail(BaseResult<JsonElement> result) {
                        super.onFail(result);
                        // onOrderFail is distinct from onOrderDetailFail, so the view can tell a
                        // failed operation from a failed load.
                        view.onOrderFail();
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        view.onExceptionReason(reason);
                    }
                });
    }
}
