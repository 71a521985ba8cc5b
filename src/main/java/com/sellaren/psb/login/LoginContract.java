package com.sellaren.psb.login;

import com.google.gson.JsonObject;
import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;

/**
 * Model logs in with phone and password. View receives the session the server issued.
 */
public interface LoginContract {
    interface Model extends IModel {
        void login(String phone, String password);
    }

    interface View extends IView {
        void loginSuccess(JsonObject session);
    }
}
