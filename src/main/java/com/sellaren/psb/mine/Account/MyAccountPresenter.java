/*
 * Requests the account summary with only the common network parameters, off the main thread, and
 * passes the returned bean to the account screen on the main thread.
 */
package com.sellaren.psb.mine.Account;

import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.guanghe.base.bean.BaseResult;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.AppUtils;
import com.sellaren.psb.bean.MyAccountBean;
import com.sellaren.psb.net.RiderNetService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Loads the account summary through clerk_myaccount.
 */
public class MyAccountPresenter extends BasePresenter implements MyAccountContract.Model {
    private MyAccountContract.View view;
    private RiderNetService service;

    @Inject
    public MyAccountPresenter(IView view, RiderNetService service) {
        // The injected view must implement MyAccountContract.View, or this cast throws
        // ClassCastException.
        this.view = (MyAccountContract.View) view;
        this.service = service;
    }

    @Override
    public void getAccount() {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        service.clerk_myaccount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<MyAccountBean>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<MyAccountBean> result) {
                        // A reply without msg is dropped, so the text view keeps whatever it
                        // showed before and the formatter never reads a null bean.
                        if (result.getMsg() != null) {
                            view.getAccount(result.getMsg());
                        }
                    }
                });
    }
}
