/*
 * Fetches one page of messages for MessageActivity. getMessageList starts from the base request
 * map and adds the page. It runs the call on the io scheduler and delivers the reply on the main
 * thread to the view given at construction. A null body is dropped without calling the view.
 * Failures go through the base observer's handling first and are then passed to the view.
 */
package com.sellaren.psb.message;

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

public class MessagePresenter extends BasePresenter implements MessageContract.Model {
    private MessageContract.View view;
    private RiderNetService service;
    @Inject
    public MessagePresenter(IView iView, RiderNetService service) {
        // The injected view is cast to the contract type, so anything that is not a
        // MessageContract.View fails here with ClassCastException.
        this.view = (MessageContract.View) iView;
        this.service = service;
    }


    @Override
    public void onDestory() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getMessageList(int page) {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        // The page goes out as a decimal string, e.g. 3 becomes "3".
        map.put("page", page + "");
        service.getMessageList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<MessageBean>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<MessageBean> value) {
                        MessageBean messageBean = value.getMsg();
                        // With a null body getList is never called, so the list keeps its current
                        // rows and paging state.
                        if (messageBean != null) {
                            view.getList(messageBean);
                        }
                    }
                    @Override
                    public void onException(ExceptionReason reason) {
                        // The base observer handles the error first, and then the view shows its
                        // own network dialog.
                        super.onException(reason);
                        view.onExceptionReason(reason);
                    }
                });
    }
}
