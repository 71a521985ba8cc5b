package com.sellaren.psb.task.taskmain;

import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;
import com.sellaren.psb.bean.OrderNumberBean;

/**
 * View takes the order counts, the online/offline result (or its failure), the open-order check
 * and the stop/resume result. Model sends those requests.
 */
public interface TaskMainContract {
    interface View extends IView {
        void getOrderNumber(OrderNumberBean bean);

        void onlineResult(String message);

        void onlineFail();

        void checkclerkorder(String status);

        void startOrStopResult(String message);
    }

    interface Model extends IModel {
        void upAndDownLine(String status);

        void checkclerkorder();

        void startOrStop(String startOrder);

        void getOrderNumber();

        void getMasterOrderNumber();
    }
}
