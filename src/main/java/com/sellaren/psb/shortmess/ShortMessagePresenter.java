/*
 * Builds one request map per quick-reply action and routes each call through one of two helpers.
 * list handles fetching and reordering, whose replies carry the full list and go to getList. send
 * handles add, delete and the switch, whose replies carry a message string and go to result. Both
 * helpers subscribe on an IO thread and observe on the main thread.
 */
package com.sellaren.psb.shortmess;

import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.guanghe.base.bean.BaseResult;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.AppUtils;
import com.sellaren.psb.bean.ShortMessageBean;
import com.sellaren.psb.net.RiderNetService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Quick replies through RiderNetService. Results reach the view on the main thread.
 */
public class ShortMessagePresenter extends BasePresenter implements ShortMessageContract.Model {
    private ShortMessageContract.View view;
    private RiderNetService service;

    @Inject
    public ShortMessagePresenter(IView iView, RiderNetService riderNetService) {
        this.view = (ShortMessageContract.View) iView;
        this.service = riderNetService;
    }

    @Override
    public void getShortMess() {
        list(service.getShortMess(AppUtils.setNetMap(null, true)));
    }

    @Override
    public void addMess(String content) {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        map.put("content", content);
        send(service.addMess(map));
    }

    @Override
    public void sortMess(String ids) {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        map.put("ids", ids);
        // The reorder reply holds the updated list, so the view refreshes without a second fetch.
        list(service.sortMess(map));
    }

    @Override
    public void delMess(String id) {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        map.put("id", id);
        send(service.delMess(map));
    }

    @Override
    public void setMess(String tmkey, String content) {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        // device is fixed to android; tmkey names the setting and content holds its value, as when
        // the switch sends open_replay with 1 or 2.
        map.put("device", "android");
        map.put("tmkey", tmkey);
        map.put("content", content);
        send(service.setMess(map));
    }

    private void list(Observable<BaseResult<ShortMessageBean>> call) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<ShortMessageBean>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<ShortMessageBean> value) {
                        // A null body is dropped, so the view keeps the list it already shows.
                        if (value.getMsg() != null) {
                            view.getList(value.getMsg());
                        }
                    }
                });
    }

    private void send(Observable<BaseResult<String>> call) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<String>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<String> value) {
                        // The server's message text goes to the view unchanged.
                        view.result(value.getMsg());
                    }
                });
    }
}
