/*
 * Builds the login request from the common network map plus phone and password, and sends it on an
 * IO thread. It delivers the server's msg object to the login screen on the main thread. The view
 * passed in by Dagger must also implement LoginContract.View, or the constructor's cast throws.
 */
package com.sellaren.psb.login;

import com.google.gson.JsonElement;
import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.guanghe.base.bean.BaseResult;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.AppUtils;
import com.sellaren.psb.net.RiderNetService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Logs the rider in. A wrong password comes back as the server's errormsg, shown by
 * DefaultObserver.
 */
public class LoginPresenter extends BasePresenter implements LoginContract.Model {
    private LoginContract.View view;
    private RiderNetService service;

    @Inject
    public LoginPresenter(IView view, RiderNetService service) {
        this.view = (LoginContract.View) view;
        this.service = service;
    }

    @Override
    public void login(String phone, String password) {
        // Unlike the other presenters shown, this passes false as the second argument of
        // setNetMap; phone and password are put afterwards, so they replace any same-named entries
        // the map already held.
        HashMap<String, String> map = AppUtils.setNetMap(null, false);
        map.put("phone", phone);
        map.put("password", password);
        service.login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<JsonElement>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<JsonElement> result) {
                        // getAsJsonObject requires msg to be a JSON object; a string or array
                        // there makes Gson throw instead of reaching the view.
                        view.loginSuccess(result.getMsg().getAsJsonObject());
                    }
                });
    }
}
