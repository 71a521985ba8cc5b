/*
 * Runs account cancellation as three requests, each built from the common network map, sent on an
 * IO thread and answered on the main thread. sendCode stands alone and only triggers the view's
 * toast. On success, checkCode starts cancelAccount itself, and the success of cancelAccount tells
 * the view to leave. The screen therefore calls only sendCode and checkCode, and within these
 * classes cancelAccount runs only after a code check succeeds.
 */
package com.sellaren.psb.mine.checklogout;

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
 * Code, check, cancellation: a right code leads straight to the cancellation request.
 */
public class CheckPresenter extends BasePresenter implements CheckContract.Model {
    private CheckContract.View view;
    private RiderNetService service;

    @Inject
    public CheckPresenter(IView iView, RiderNetService riderNetService) {
        this.view = (CheckContract.View) iView;
        this.service = riderNetService;
    }

    @Override
    public void sendCode() {
        // Only the common parameters are sent, and the reply body is ignored.
        service.sendcode_zhuxiao(AppUtils.setNetMap(null, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<JsonElement>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<JsonElement> value) {
                        view.codeSent();
                    }
                });
    }

    @Override
    public void checkCode(String code) {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        // The code arrives already trimmed and non-blank from the screen.
        map.put("code", code);
        service.checkcode_zhuxiao(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<String>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<String> value) {
                        // Cancellation starts only from here, so any outcome that does not reach
                        // onSuccess stops the flow at the code check.
                        cancelAccount();
                    }
                });
    }

    @Override
    public void cancelAccount() {
        service.getclerk_cancel_account(AppUtils.setNetMap(null, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<String>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<String> value) {
                        // The returned string is ignored; success alone moves the screen on.
                        view.cancelled();
                    }
                });
    }
}
