package com.sellaren.psb.task.taskmap;

import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;
import com.sellaren.psb.bean.TaskMapBean;

/**
 * Model fetches the rider's current orders for the map. View places them.
 */
public interface TaskContract {
    interface View extends IView {
        void getMapOrder(TaskMapBean bean);
    }

    interface Model extends IModel {
        void getMapOrder();
    }
}
