/*
 * Sends the statistics request and the day-list request through RiderNetService and hands each
 * non-null result to the view. Each request builds its parameter map with AppUtils.setNetMap,
 * subscribes on an io thread and is observed on the main thread, so the callbacks can touch
 * widgets. DefaultObserver receives the view and a flag. The flag is true for the statistics call
 * and false for the list call, and its effect is decided inside DefaultObserver.
 */
package com.sellaren.psb.mine.ordertj;

import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.guanghe.base.bean.BaseResult;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.AppUtils;
import com.sellaren.psb.bean.TodayOrderBean;
import com.sellaren.psb.bean.TodayOrderListBean;
import com.sellaren.psb.net.RiderNetService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Loads today's statistics (clerk_order_statistics) and today's orders (clerk_order_day).
 */
public class OrderStatisticsPresenter extends BasePresenter implements OrderStatisticsContract.Model {
    private OrderStatisticsContract.View view;
    private RiderNetService service;

    @Inject
    public OrderStatisticsPresenter(IView view, RiderNetService service) {
        // The injected IView must implement this screen's View, or the cast throws
        // ClassCastException when the presenter is built.
        this.view = (OrderStatisticsContract.View) view;
        this.service = service;
    }

    @Override
    public void getStatistics() {
        // No extra parameters are added. The map holds only what setNetMap puts in.
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        service.clerk_order_statistics(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<TodayOrderBean>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<TodayOrderBean> result) {
                        // A response whose msg is null is dropped, and the summary keeps its old
                        // text.
                        if (result.getMsg() != null) {
                            view.getStatistics(result.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getDayList() {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        service.clerk_order_day(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<TodayOrderListBean>>(view, false) {
                    @Override
                    public void onSuccess(BaseResult<TodayOrderListBean> result) {
                        // The same null check as above: a null list leaves the text view
                        // unchanged.
                        if (result.getMsg() != null) {
                            view.getDayList(result.getMsg());
                        }
                    }
                });
    }
}
