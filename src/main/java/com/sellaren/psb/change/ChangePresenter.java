/*
 * Sends one profile field change to the server for whichever screen it was injected into, and
 * hands the server's message back to that screen.
 */
package com.sellaren.psb.change;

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

public class ChangePresenter extends BasePresenter implements ChangeContract.Model {

    private RiderNetService service;
    private ChangeContract.View view;

    @Inject
    public ChangePresenter(IView view, RiderNetService service) {
        // The cast throws ClassCastException if the injected IView is not a ChangeContract.View.
        this.view = (ChangeContract.View) view;
        this.service = service;
    }


    @Override
    public void change(String type, String content) {
        // The request carries a common base map plus "type", the field name, and "value", the new
        // text.
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        map.put("type", type);
        map.put("value", content);
        // The request runs on the io scheduler and the callback on the main thread, so result can
        // update views.
        service.changeInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<String>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<String> t) {
                        ChangePresenter.this.view.result(t.getMsg());
                    }
                });
    }

    @Override
    public void onDestory() {

    }
}
