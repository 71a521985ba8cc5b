/*
 * Both requests build on AppUtils.setNetMap, run on an IO thread and call the view back on the
 * main thread. Errors are left to DefaultObserver.
 */
package com.sellaren.psb.task.taskzhuan;

import com.google.gson.JsonElement;
import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.guanghe.base.bean.BaseResult;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.AppUtils;
import com.sellaren.psb.bean.ZhuanDanBean;
import com.sellaren.psb.net.RiderNetService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Loads the riders an order can go to (clerk_transfer_available) and hands the order to the one
 * chosen (clerk_order_operation, dotype 8 with zhuanuid).
 */
public class ZhuanDanPresenter extends BasePresenter implements ZhuanDanContract.Model {
    private ZhuanDanContract.View view;
    private RiderNetService service;

    @Inject
    public ZhuanDanPresenter(IView view, RiderNetService riderNetService) {
        // Throws ClassCastException unless the view implements ZhuanDanContract.View.
        this.view = (ZhuanDanContract.View) view;
        service = riderNetService;
    }

    @Override
    public void getPSList(String orderid) {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        map.put("orderid", orderid);
        service.getPSList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<ZhuanDanBean>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<ZhuanDanBean> result) {
                        // The body goes to the view without a null check, so a reply without one
                        // reaches getPSList as null.
                        ZhuanDanPresenter.this.view.getPSList(result.getMsg());
                    }
                });
    }

    @Override
    public void zhuanDan(String orderid, String zhuanuid) {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        // Sent through the same order_operation call the task list uses. Only dotype, orderid and
        // zhuanuid are put, with none of the photo, position or code fields.
        map.put("dotype", "8");
        map.put("orderid", orderid);
        map.put("zhuanuid", zhuanuid);
        service.order_operation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<JsonElement>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<JsonElement> result) {
                        ZhuanDanPresenter.this.view.zhuanResult(result.getMsg());
                    }
                });
    }
}
