package com.sellaren.psb.order;

import com.google.gson.JsonElement;
import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;
import com.sellaren.psb.bean.OrderDetail;

/**
 * Model loads one order and sends the rider's operations on it. View shows the order, the
 * operation's answer, and the two failures.
 */
public interface OrderDetailContract {
    interface View extends IView {
        void getOrderDetailResult(OrderDetail orderDetail);

        void order_operation_result(JsonElement jsonElement);

        void onOrderFail();

        void onOrderDetailFail();
    }

    interface Model extends IModel {
        void getOrderDetail(String orderid, String neworder_type);

        void order_operation(String dotype, String imglist, String reason, String lat, String lng, String finishcode, String orderid, String is_sure);
    }
}
