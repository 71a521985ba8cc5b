/*
 * Links the message list screen to its presenter. The activity calls getMessageList with a page
 * number, and results return through getList while failures return through onExceptionReason.
 */
package com.sellaren.psb.message;

import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;
import com.guanghe.base.net.DefaultObserver;
import com.sellaren.psb.bean.MessageBean;

public interface MessageContract {
    interface View extends IView {
        void getList(MessageBean messageBean);
        void onExceptionReason(DefaultObserver.ExceptionReason exceptionReason);
    }

    interface Model extends IModel {
        void getMessageList(int page);
    }
}
