/*
 * Keeps the current album as a list of image addresses and shows it as a column of 160dp image
 * views. Each change builds a new list rather than editing imgs, saves it with savePhoto and waits
 * for saveResult to fetch the album again. So the screen changes only after the server's answers
 * arrive.
 */
package com.sellaren.psb.mine.myphoto;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.utils.UiUtils;
import com.guanghe.base.view.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.IdUpResult;
import com.sellaren.psb.dagger.DaggerRiderComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The personal album. Add picks an image, uploads it and saves the album with it; tapping an image
 * saves the album without it.
 */
public class PhotoActivity extends BaseActivity<MyPhotoPresenter> implements MyPhotoContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_images)
    LinearLayout ll_images;
    /**
     * Replaced whole by each getPhoto answer; upResult and the tap handler copy it before changing
     * anything, so it always mirrors the last loaded album.
     */
    private List<String> imgs = new ArrayList<>();

    @Override
    public void setupActivityComponent() {
        DaggerRiderComponent.builder()
                .appComponent(getAppComponent())
                .prensterModule(new PrensterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void init() {
        initToolBar(toolbar, UiUtils.getResStr(this, R.string.photo_title));
        setStateBarWhite(toolbar);
        mPresenter.getPhoto();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_photo;
    }

    @OnClick(R.id.tv_add)
    public void onClick(View view) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // Each picked file is uploaded on its own, and each upload later triggers its own save
            // and reload.
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                mPresenter.upImage(new File(media.getRealPath()));
            }
        }
    }

    @Override
    public void getPhoto(List<String> imgs) {
        // Old views are removed before rebuilding, so a second answer does not stack another copy
        // of the album under the first.
        this.imgs = imgs;
        ll_images.removeAllViews();
        for (String img : imgs) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiUtils.dip2px(160)));
            Glide.with(this).load(img).into(imageView);
            imageView.setOnClickListener(v -> {
                // The copy is taken from this.imgs at tap time, not from the list the view was
                // built from; remove drops only the first equal address, so with [a, a] one copy
                // stays.
                List<String> rest = new ArrayList<>(this.imgs);
                rest.remove(img);
                mPresenter.savePhoto(rest);
            });
            ll_images.addView(imageView);
        }
    }

    @Override
    public void upResult(IdUpResult result) {
        List<String> all = new ArrayList<>(imgs);
        // The saved address is siteurl and imgurl concatenated as they come, with nothing inserted
        // between them.
        all.add(result.getSiteurl() + result.getImgurl());
        mPresenter.savePhoto(all);
    }

    @Override
    public void saveResult(String msg) {
        ToastUtils(msg);
        mPresenter.getPhoto();
    }
}
