/*
 * Sends the page number with the common network parameters, receives that page on the main thread
 * and hands it to the list screen. Failures are forwarded to the screen as well, so it can show
 * its network dialog.
 */
package com.sellaren.psb.mine.accountlist;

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
 * Loads the income and expense entries (clerk_costlog) a page of ten at a time.
 */
public class AccountListPresenter extends BasePresenter implements AccountListContract.Model {
    private AccountListContract.View view;
    private RiderNetService service;

    @Inject
    public AccountListPresenter(IView view, RiderNetService service) {
        this.view = (AccountListContract.View) view;
        this.service = service;
    }

    @Override
    public void getList(int page) {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        // The page travels as a string, so page 2 is sent as "2".
        map.put("page", page + "");
        service.clerk_costlog(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<MyAccountBean>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<MyAccountBean> result) {
                        // A reply without msg is dropped, so the list and paging state stay as
                        // they were.
                        if (result.getMsg() != null) {
                            view.getList(result.getMsg());
                        }
                    }

                    @Override
                    public void onException(ExceptionReason reason) {
                        // Overriding onException hands the reason to the view's onExceptionReason;
                        // super is not called here.
                        view.onExceptionReason(reason);
                    }
                });
    }
}
