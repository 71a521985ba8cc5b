/*
 * Pairs the cancellation screen's two requests, which LogoutPresenter implements, with the
 * callbacks LogoutActivity implements to receive the results: delInfo for the info and
 * checkLogoutResult for eligibility.
 */
package com.sellaren.psb.mine.logout;

import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;
import com.guanghe.base.net.DefaultObserver;
import com.sellaren.psb.bean.LogoutBean;
import com.sellaren.psb.bean.LogoutResultBean;

/**
 * @Description:注销
 */
public interface LogoutContract {

    interface Model extends IModel {
        void getLogoutInfo();

        void checkLogout();
    }

    interface View extends IView {
        void delInfo(LogoutBean logoutBean);

        void checkLogoutResult(LogoutResultBean logoutResultBean);

        void onExceptionReason(DefaultObserver.ExceptionReason reason);
    }
}
