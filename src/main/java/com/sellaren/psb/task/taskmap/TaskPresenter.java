/*
 * getMapOrder sends the base parameters from AppUtils.setNetMap and runs the call on an IO thread.
 * A reply with a body is handed to the view on the main thread.
 */
package com.sellaren.psb.task.taskmap;

import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.guanghe.base.bean.BaseResult;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.AppUtils;
import com.sellaren.psb.bean.TaskMapBean;
import com.sellaren.psb.net.RiderNetService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Loads the rider's current orders through clerk_maporder, for both map screens.
 */
public class TaskPresenter extends BasePresenter implements TaskContract.Model {
    private TaskContract.View view;
    private RiderNetService service;

    @Inject
    public TaskPresenter(IView view, RiderNetService service) {
        // Throws ClassCastException unless the injected view implements TaskContract.View, as both
        // map activities do.
        this.view = (TaskContract.View) view;
        this.service = service;
    }

    @Override
    public void getMapOrder() {
        // No fields are added to the base map.
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        service.clerk_maporder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<TaskMapBean>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<TaskMapBean> result) {
                        // A reply without a body never reaches the view, so the map keeps its old
                        // markers. Errors are left to DefaultObserver because onException is not
                        // overridden.
                        if (result.getMsg() != null) {
                            view.getMapOrder(result.getMsg());
                        }
                    }
                });
    }
}
