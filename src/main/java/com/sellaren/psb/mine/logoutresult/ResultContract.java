package com.sellaren.psb.mine.logoutresult;

import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;
import com.sellaren.psb.bean.LogoutResultBean;

/**
 * Model asks the state of the rider's cancellation. View shows it.
 */
public interface ResultContract {
    interface View extends IView {
        void getState(LogoutResultBean logoutResultBean);
    }

    interface Model extends IModel {
        void checkState();
    }
}
