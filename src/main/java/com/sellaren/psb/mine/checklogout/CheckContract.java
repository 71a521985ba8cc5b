package com.sellaren.psb.mine.checklogout;

import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;

/**
 * Model sends the text-message code, checks it and then submits the cancellation.
 */
public interface CheckContract {
    interface View extends IView {
        void codeSent();
        void cancelled();
    }

    interface Model extends IModel {
        void sendCode();
        void checkCode(String code);
        void cancelAccount();
    }
}
