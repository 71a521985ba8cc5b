/*
 * Sends the two registration requests on an IO thread and handles the replies on the main thread,
 * where a success calls the matching view method. The two requests are independent here: register
 * needs the code the rider received after getCode, but the presenter does not link the two calls.
 */
package com.sellaren.psb.register;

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
 * Registration has no session yet, so the maps carry no uid or token. A wrong code or a phone
 * already registered comes back as the server's errormsg, shown by DefaultObserver.
 */
public class RegisterPresenter extends BasePresenter implements RegisterContract.Model {
    private RegisterContract.View view;
    private RiderNetService service;

    @Inject
    public RegisterPresenter(IView view, RiderNetService service) {
        // The injected IView is cast, so the object passed in must implement RegisterContract.View
        // or construction throws ClassCastException.
        this.view = (RegisterContract.View) view;
        this.service = service;
    }

    @Override
    public void getCode(String phone) {
        HashMap<String, String> map = AppUtils.setNetMap(null, false);
        map.put("phone", phone);
        // The reply body is not used; only the fact of success is passed on to the view.
        service.clerk_getcode_reg(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<JsonElement>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<JsonElement> result) {
                        view.codeSent();
                    }
                });
    }

    @Override
    public void register(String phone, String code, String password) {
        HashMap<String, String> map = AppUtils.setNetMap(null, false);
        map.put("phone", phone);
        map.put("code", code);
        // Phone, code and password are sent exactly as the activity gathered them; no checking
        // happens in the presenter.
        map.put("password", password);
        service.Register(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<JsonElement>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<JsonElement> result) {
                        view.registerSuccess();
                    }
                });
    }
}
