/*
 * Serves the album screen with three requests that share one pattern: build the common parameter
 * map, run on an io thread and answer on the main thread. getPhoto turns the server's imglist
 * array into a list of strings. upImage sends one file as multipart and returns the upload result,
 * and savePhoto sends the whole list of images to keep. The activity chains an upload into a save,
 * and a save into a fresh fetch.
 */
package com.sellaren.psb.mine.myphoto;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Loads the album (clerkalbum), uploads a picked image and saves the album's images (savealbum).
 */
public class MyPhotoPresenter extends BasePresenter implements MyPhotoContract.Model {
    private MyPhotoContract.View view;
    private RiderNetService service;

    @Inject
    public MyPhotoPresenter(IView view, RiderNetService service) {
        this.view = (MyPhotoContract.View) view;
        this.service = service;
    }

    @Override
    public void getPhoto() {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        service.myPhoto(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<JsonObject>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<JsonObject> result) {
                        // The list starts empty and is always delivered, so a null payload or one
                        // without imglist clears the album on screen; for {"imglist":["a","b"]}
                        // the view gets [a, b].
                        List<String> imgs = new ArrayList<>();
                        if (result.getMsg() != null && result.getMsg().has("imglist")) {
                            for (JsonElement img : result.getMsg().getAsJsonArray("imglist")) {
                                imgs.add(img.getAsString());
                            }
                        }
                        view.getPhoto(imgs);
                    }
                });
    }

    @Override
    public void upImage(File file) {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        // The part is declared image/jpg whatever the picked file's real type, and goes under the
        // form field imgFile with the file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("imgFile", file.getName(), requestFile);
        service.upImage(map, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<IdUpResult>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<IdUpResult> result) {
                        // Without a payload no upResult follows, so the picked image is not added
                        // to the album.
                        if (result.getMsg() != null) {
                            view.upResult(result.getMsg());
                        }
                    }
                });
    }

    @Override
    public void savePhoto(List<String> imgs) {
        HashMap<String, String> map = AppUtils.setNetMap(null, true);
        service.savePhoto(map, imgs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResult<String>>(view, true) {
                    @Override
                    public void onSuccess(BaseResult<String> result) {
                        // Unlike the other two requests, the message is passed on even when null;
                        // the view then toasts it and reloads.
                        view.saveResult(result.getMsg());
                    }
                });
    }
}
