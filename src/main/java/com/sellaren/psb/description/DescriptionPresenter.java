/*
 * Builds a request map holding one message id and calls the network service on an IO thread. It
 * hands a non-null result back to the view on the main thread.
 */
package com.sellaren.psb.description;

import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.guanghe.base.bean.BaseResult;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.AppUtils;
import com.sellaren.psb.bean.MessageBean;
import com.sellaren.psb.net.RiderNetService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Fetches one message; the server marks it read.
 */
public class DescriptionPresenter extends BasePresenter implements DescriptionContract.Model {
    private DescriptionContract.View view;
    private RiderNetService service;

    @Inject
    public DescriptionPresenter(IView iView, RiderNetService riderNetService) {
        // The injected view is cast to DescriptionContract.View, so an IView of any other kind
        // fails here with ClassCastException.
        this.view = (DescriptionContract.View) iView;
        this.service = riderNetService;
    }

    @Override
    public void getMessageDetail(String id) {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        map.put("id", id);
        service.getMessageDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<MessageBean>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<MessageBean> value) {
                        // A result with a null msg is dropped. The view is then left unchanged
                        // rather than being handed null.
                        if (value.getMsg() != null) {
                            view.getDetail(value.getMsg());
                        }
                    }
                });
    }
}
