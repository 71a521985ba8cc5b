/*
 * Sends the help-centre request with the common parameter map, runs it on an io thread and
 * delivers the answer on the main thread. There, a non-null HelpBean is handed to the view's
 * getHelp.
 */
package com.sellaren.psb.mine.help;

import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.guanghe.base.bean.BaseResult;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.AppUtils;
import com.sellaren.psb.bean.HelpBean;
import com.sellaren.psb.net.RiderNetService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Loads the help centre through clerk_helpcenter.
 */
public class HelpPresenter extends BasePresenter implements HelpContract.Model {
    private HelpContract.View view;
    private RiderNetService service;

    @Inject
    public HelpPresenter(IView view, RiderNetService service) {
        this.view = (HelpContract.View) view;
        this.service = service;
    }

    @Override
    public void getHelp() {
        // The map carries only what AppUtils.setNetMap adds for these arguments; this request
        // sends no field of its own.
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        service.clerk_helpcenter(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<HelpBean>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<HelpBean> result) {
                        // A null payload is dropped, so the screen keeps its current text instead
                        // of getHelp receiving null.
                        if (result.getMsg() != null) {
                            view.getHelp(result.getMsg());
                        }
                    }
                });
    }
}
