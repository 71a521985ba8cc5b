package com.sellaren.psb.task.choosecity;

import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;

/**
 * The screen makes no calls, so both sides are empty.
 */
public interface CityContract {
    interface Model extends IModel {
    }

    interface View extends IView {
    }
}
