/*
 * Pairs each request (Model) with the callback that answers it (View). getOrderList answers
 * getOrderList. order_operation answers order_operation_result or onOrderFail. upAndDownLine
 * answers onlineResult.
 */
package com.sellaren.psb.task.taskmain.fragment;

import com.google.gson.JsonElement;
import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;
import com.sellaren.psb.bean.OrderList;

public interface TaskFragmentContract {
    interface View extends IView {
        void getOrderList(OrderList order);

        void order_operation_result(JsonElement msg);

        void onOrderFail();

        void onlineResult(String msg);
    }

    interface Model extends IModel {
        void getOrderList(String state, int page);

        void order_operation(String dotype, String imglist, String reason, String lat, String lng, String finishcode, String orderid, String is_sure);

        void upAndDownLine(String status);
    }
}
