/*
 * Fetches the rider's profile on an io thread with the common request map and, back on the main
 * thread, gives a non-null InfoBean to the view. MyMessageActivity calls getInfo on every resume,
 * so each return to that screen sends a new request.
 */
package com.sellaren.psb.mine.minemessage;

import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.guanghe.base.bean.BaseResult;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.AppUtils;
import com.sellaren.psb.bean.InfoBean;
import com.sellaren.psb.net.RiderNetService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Loads the rider's profile through personal_info.
 */
public class MineMessagePresenter extends BasePresenter implements MineMessageContract.Model {
    private MineMessageContract.View view;
    private RiderNetService service;

    @Inject
    public MineMessagePresenter(IView view, RiderNetService service) {
        // Construction fails at this cast if the injected view is not a MineMessageContract.View.
        this.view = (MineMessageContract.View) view;
        this.service = service;
    }

    @Override
    public void getInfo() {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        service.getInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<InfoBean>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<InfoBean> result) {
                        // A null payload is skipped, so the fields keep their previous values
                        // instead of the view receiving null.
                        if (result.getMsg() != null) {
                            view.getInfo(result.getMsg());
                        }
                    }
                });
    }
}
