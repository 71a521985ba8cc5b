/*
 * Lists the rider's qualification images and lets the rider add or delete them. Adding is a chain:
 * tv_add opens a single-image gallery picker, onActivityResult uploads the picked file, upResult
 * submits the uploaded address, and changeResult shows the server's message and reloads the list.
 * Tapping an image sends a delete for its id, which also ends in changeResult and a reload. The
 * image list is therefore refreshed from the server after each change, not edited locally.
 */
package com.sellaren.psb.mine.qualification;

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
import com.sellaren.psb.bean.QualificationBean;
import com.sellaren.psb.dagger.DaggerRiderComponent;

import java.io.File;

/**
 * The qualification images. Add picks an image, uploads it and submits its address; tapping an
 * image deletes it.
 */
public class QualificationActivity extends BaseActivity<QualificationPresenter> implements QualificationContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_images)
    LinearLayout ll_images;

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
        initToolBar(toolbar, UiUtils.getResStr(this, R.string.qualification_title));
        setStateBarWhite(toolbar);
        // The first load. Every later load comes from changeResult.
        mPresenter.getQualification();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_qualification;
    }

    @OnClick(R.id.tv_add)
    public void onClick(View view) {
        // Opens the gallery for images only, in single-selection mode. The result arrives in
        // onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code is ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // The loop uploads every returned item as its own request. Each successful upload
            // leads to its own submit and reload.
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // Uploads the file at the path the picker reports for the media item.
                mPresenter.upImage(new File(media.getRealPath()));
            }
        }
    }

    @Override
    public void getQualification(QualificationBean bean) {
        // Clears the old images first so a reload does not append duplicates.
        ll_images.removeAllViews();
        for (QualificationBean.ImglistBean item : bean.getImglist()) {
            ImageView imageView = new ImageView(this);
            // Each image spans the full width and is 160 dp tall. dip2px converts the 160 dp to
            // pixels for this display.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiUtils.dip2px(160)));
            Glide.with(this).load(item.getImg()).into(imageView);
            // The lambda captures this item, so each image deletes its own id. One tap sends the
            // delete with no confirmation.
            imageView.setOnClickListener(v -> mPresenter.delzizhiimg(item.getId()));
            ll_images.addView(imageView);
        }
    }

    @Override
    public void upResult(IdUpResult result) {
        // Joins siteurl and imgurl with no separator: "a/" and "b.jpg" give "a/b.jpg". This full
        // address is what gets submitted.
        mPresenter.subzizhiimg(result.getSiteurl() + result.getImgurl());
    }

    @Override
    public void changeResult(String msg) {
        ToastUtils(msg);
        // Reloads after both a submit and a delete, so the screen shows the server's current list.
        mPresenter.getQualification();
    }
}
