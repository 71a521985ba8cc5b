/*
 * Pairs each request the presenter starts with the View callback of the same name that receives
 * its result, for the statistics and for the day's order list.
 */
package com.sellaren.psb.mine.ordertj;

import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;
import com.sellaren.psb.bean.TodayOrderBean;
import com.sellaren.psb.bean.TodayOrderListBean;

/**
 * Model fetches today's statistics and today's orders. View shows them.
 */
public interface OrderStatisticsContract {
    interface View extends IView {
        void getStatistics(TodayOrderBean bean);

        void getDayList(TodayOrderListBean bean);
    }

    interface Model extends IModel {
        void getStatistics();

        void getDayList();
    }
}
