/*
 * Sends the activity's two network requests through RiderNetService and reports back through the
 * UpPhotoContract.View it was built with. up_image posts one file as multipart and passes the
 * returned IdUpResult to upResult. order_operation posts the comma-joined URL list with the order
 * id and action type, then passes the reply to order_operation_result or on_operation_Fail. Both
 * requests run on the io scheduler, deliver on the main thread, and hand the view to
 * DefaultObserver, so the base observer also sees each outcome.
 */
package com.sellaren.psb.task.upphoto;

import com.google.gson.JsonElement;
import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.guanghe.base.bean.BaseResult;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.AppUtils;
import com.sellaren.psb.bean.IdUpResult;
import com.sellaren.psb.net.RiderNetService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpPhotoPresenter extends BasePresenter implements UpPhotoContract.Model {
    private UpPhotoContract.View view;
    private RiderNetService service;

    @Inject
    public UpPhotoPresenter(IView view, RiderNetService riderNetService) {
        // The injected IView is cast here, so it must be an UpPhotoContract.View or construction
        // throws ClassCastException.
        this.view = (UpPhotoContract.View) view;
        service = riderNetService;
    }

    @Override
    public void up_image(File file) {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        // The file is sent under form field imgFile with its own name, labelled image/jpg whatever
        // its real format.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("imgFile", file.getName(), requestFile);
        service.upImage(map, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<IdUpResult>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<IdUpResult> baseResult) {
                        IdUpResult result = baseResult.getMsg();
                        if (result != null) {
                            // A reply with no body is dropped without notice, so the grid gets no
                            // entry for that file.
                            UpPhotoPresenter.this.view.upResult(result);
                        }
                        //图片压缩缓存清除
                       if(file.exists()){
                           file.delete();
                       }
                    }

                    // 失败
                    @Override
                    public void onException(ExceptionReason reason) {
                        super.onException(reason);
                        // Transport errors are forwarded to onExceptionReason after the base
                        // handling runs.
                        UpPhotoPresenter.this.view.onExceptionReason(reason);
                    }
                });
    }

    /**
     * imglist must already be comma-joined by the caller; device is always sent as android
     * alongside the common parameters.
     */
    public void order_operation(String imglist,String dotype,String reason,String orderid) {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        map.put("device","android");
        map.put("imglist",imglist);
        map.put("dotype",dotype);
        map.put("reason",reason);
        map.put("orderid",orderid);
        service.master_order_operation(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<JsonElement>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<JsonElement> result) {
                        JsonElement data = result.getMsg();
                        if (data != null) {
                            UpPhotoPresenter.this.view.order_operation_result(data);
                        }
                    }

                    // 失败
                    @Override
                    public void onFail(BaseResult<JsonElement> result) {
                        super.onFail(result);
                        // Server-level failures pass their errormsg to the activity, which decides
                        // from the text whether to close.
                        UpPhotoPresenter.this.view.on_operation_Fail(result.getErrormsg());
                    }

                    // 失败
                    @Override
                    public void onException(ExceptionReason reason) {
                        super.onException(reason);
                        UpPhotoPresenter.this.view.onExceptionReason(reason);
                    }
                });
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
    public void onDestory() {

    }

}
