/*
 * Loads and writes shop notification settings for MessageSetActivity. Both calls start from the
 * base request map and add "device" as "android". They run on the io scheduler and deliver to the
 * view on the main thread. getShopSet passes a non-null settings body to getSet. setMess sends one
 * key and content pair and passes a non-null reply message to setMessResult. A null body in either
 * reply is dropped, and neither call overrides onException, so failures get only the base
 * observer's handling.
 */
package com.sellaren.psb.messset;

import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.guanghe.base.bean.BaseResult;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.AppUtils;
import com.sellaren.psb.bean.ShopSetBean;
import com.sellaren.psb.net.RiderNetService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

public class MessageSetPresenter extends BasePresenter implements MessageSetContract.Model {
    private MessageSetContract.View view;
    private RiderNetService service;

    @Inject
    public MessageSetPresenter(IView iView, RiderNetService riderNetService) {
        // The injected view must be a MessageSetContract.View, or this cast throws
        // ClassCastException.
        this.view = (MessageSetContract.View) iView;
        this.service = riderNetService;
    }

    @Override
    public void onDestory() {
    }


    @Override
    public void getShopSet() {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        map.put("device", "android");
        service.getShopSet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<ShopSetBean>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<ShopSetBean> value) {
                        ShopSetBean shopSet = value.getMsg();
                        if (shopSet != null) {
                            view.getSet(shopSet);
                        }
                    }
                });
    }

    @Override
    public void setMess(String tmkey, String content) {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        map.put("device", "android");
        // The activity sends open_overorder with "1" or "2", and open_ordercontent with the notice
        // text.
        map.put("tmkey", tmkey);
        map.put("content", content);
        service.setMess(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<String>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<String> value) {
                        String msg = value.getMsg();
                        // A null reply message means the user sees no toast, even if the write
                        // succeeded.
                        if (msg != null) {
                            view.setMessResult(msg);
                        }
                    }
                });
    }
}
