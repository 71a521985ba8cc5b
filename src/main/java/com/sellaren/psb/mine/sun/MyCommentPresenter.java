/*
 * Loads the rider's reviews through clerk_myevaluate with the map from setNetMap. The request
 * subscribes on an io thread and is observed on the main thread, and a non-null result is passed
 * to the view's getComment.
 */
package com.sellaren.psb.mine.sun;

import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.guanghe.base.bean.BaseResult;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.AppUtils;
import com.sellaren.psb.bean.CommentBean;
import com.sellaren.psb.net.RiderNetService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Loads the rider's reviews through clerk_myevaluate.
 */
public class MyCommentPresenter extends BasePresenter implements MyCommentContract.Model {
    private MyCommentContract.View view;
    private RiderNetService service;

    @Inject
    public MyCommentPresenter(IView view, RiderNetService service) {
        // The injected IView must implement MyCommentContract.View, or the cast throws
        // ClassCastException.
        this.view = (MyCommentContract.View) view;
        this.service = service;
    }

    @Override
    public void getComment() {
        // No filter or page parameter is added, only what setNetMap supplies.
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        service.clerk_myevaluate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<CommentBean>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<CommentBean> result) {
                        // A null msg is dropped, which leaves the text view empty on first load.
                        if (result.getMsg() != null) {
                            view.getComment(result.getMsg());
                        }
                    }
                });
    }
}
