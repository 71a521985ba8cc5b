/*
 * Backs the qualification screen with four server calls: load the images, upload a file, submit an
 * uploaded address, and delete an image by id. All of them subscribe on an io thread and deliver
 * on the main thread through DefaultObserver. Load and upload pass a non-null result to their own
 * View callback. Submit and delete share change(), which always hands the message to changeResult.
 * The View side then chains upload into submit and either change into a reload.
 */
package com.sellaren.psb.mine.qualification;

import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.guanghe.base.bean.BaseResult;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.AppUtils;
import com.sellaren.psb.bean.IdUpResult;
import com.sellaren.psb.bean.QualificationBean;
import com.sellaren.psb.net.RiderNetService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Loads the qualification images (zizhiweb), uploads a picked image, submits it (subzizhiimg) and
 * deletes one (delzizhiimg).
 */
public class QualificationPresenter extends BasePresenter implements QualificationContract.Model {
    private QualificationContract.View view;
    private RiderNetService service;

    @Inject
    public QualificationPresenter(IView view, RiderNetService service) {
        // The injected IView must implement QualificationContract.View, or the cast throws
        // ClassCastException at construction.
        this.view = (QualificationContract.View) view;
        this.service = service;
    }

    @Override
    public void getQualification() {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        service.zizhiweb(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<QualificationBean>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<QualificationBean> result) {
                        // A null msg is dropped and the image list stays as it was.
                        if (result.getMsg() != null) {
                            view.getQualification(result.getMsg());
                        }
                    }
                });
    }

    @Override
    public void upImage(File file) {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        // The media type is always "image/jpg", whatever format the picked file has.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The server receives the part under the form field "imgFile", with the file's own name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("imgFile", file.getName(), requestFile);
        service.upImage(map, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<IdUpResult>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<IdUpResult> result) {
                        if (result.getMsg() != null) {
                            // The View's upResult goes on to call subzizhiimg, so a successful
                            // upload continues into a submit.
                            view.upResult(result.getMsg());
                        }
                    }
                });
    }

    @Override
    public void subzizhiimg(String img) {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        // Sends the full address built by the View from siteurl and imgurl.
        map.put("img", img);
        change(service.subzizhiimg(map));
    }

    @Override
    public void delzizhiimg(String id) {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        // Sends the id taken from the tapped image's list item.
        map.put("id", id);
        change(service.delzizhiimg(map));
    }

    /**
     * Shared by submit and delete, since both return a message string and lead to the same
     * reaction.
     */
    private void change(Observable<BaseResult<String>> call) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<String>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<String> result) {
                        // Unlike the other calls, there is no null check: a null msg is passed on,
                        // and changeResult still reloads the list.
                        view.changeResult(result.getMsg());
                    }
                });
    }
}
