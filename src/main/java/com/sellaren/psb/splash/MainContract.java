package com.sellaren.psb.splash;

import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;

/**
 * The launch screen asks nothing of the server; it only hands on to the task screen.
 */
public interface MainContract {
    interface Model extends IModel {
    }

    interface View extends IView {
    }
}
