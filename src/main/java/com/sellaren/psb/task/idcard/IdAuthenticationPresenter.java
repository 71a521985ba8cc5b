/*
 * Sends the ID card screen's two requests on the io scheduler and hands each successful result to
 * the view on the main thread. upImage posts one photo as a multipart part and returns the
 * caller's side value with the result, so the view can match each answer to the image it asked
 * for. ID_Auth posts the name, the ID number and the two image strings as form fields and passes
 * the server's message on.
 */
package com.sellaren.psb.task.idcard;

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

/**
 * Uploads the ID card photos (clerk_uploadimg) and sends the verification (clerk_subyzinfo).
 */
public class IdAuthenticationPresenter extends BasePresenter implements IdAuthenticationContract.Model {
    private IdAuthenticationContract.View view;
    private RiderNetService service;

    @Inject
    public IdAuthenticationPresenter(IView view, RiderNetService riderNetService) {
        // Casts the injected IView; an object that does not implement
        // IdAuthenticationContract.View fails here with ClassCastException.
        this.view = (IdAuthenticationContract.View) view;
        service = riderNetService;
    }

    @Override
    public void upImage(File file, int side) {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        // The file is wrapped as a JPEG body; OkHttp reads its bytes when the request is written,
        // not at this line.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The server receives the photo under the form field imgFile, with the file's own name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("imgFile", file.getName(), requestFile);
        service.upImage(map, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<IdUpResult>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<IdUpResult> result) {
                        // Qualified with the outer class so it reaches the presenter's view field;
                        // side is the value captured from this upImage call.
                        IdAuthenticationPresenter.this.view.upResult(result.getMsg(), side);
                    }
                });
    }

    @Override
    public void ID_Auth(String realname, String idcardnum, String frontimg, String backimg) {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        // These keys go on top of what setNetMap returned; HashMap.put replaces any entry of the
        // same name.
        map.put("realname", realname);
        map.put("idcardnum", idcardnum);
        map.put("frontimg", frontimg);
        map.put("backimg", backimg);
        service.ID_Auth(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<String>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<String> result) {
                        // There is no onFail or onException override here, so a failed submit
                        // never reaches authResult and is left to DefaultObserver.
                        IdAuthenticationPresenter.this.view.authResult(result.getMsg());
                    }
                });
    }
}
