package com.sellaren.psb.register;

import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;

/**
 * Model asks for the registration text-message code and registers the rider. View hears that the
 * code was sent and that the registration went through.
 */
public interface RegisterContract {
    interface Model extends IModel {
        void getCode(String phone);

        void register(String phone, String code, String password);
    }

    interface View extends IView {
        void codeSent();

        void registerSuccess();
    }
}
