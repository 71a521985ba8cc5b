/*
 * Identity verification screen: tapping either photo opens a single-image gallery pick whose
 * request code is the side, 1 for the front and 2 for the back. The picked file goes to the
 * presenter for upload, and upResult stores the returned address in imgs and shows the image.
 * Submit is refused until the name, the ID number and both addresses are present. authResult then
 * shows a toast, posts RefreshList so that subscribers reload, and closes the screen.
 */
package com.sellaren.psb.task.idcard;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.eventbean.RefreshList;
import com.guanghe.base.view.GlideEngine;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.IdUpResult;
import com.sellaren.psb.dagger.DaggerRiderComponent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

/**
 * Identity verification: real name, ID number and the two sides of the ID card, each photo picked
 * from the gallery and uploaded; submitting sends them for review.
 */
public class IdAuthenticationActivity extends BaseActivity<IdAuthenticationPresenter> implements IdAuthenticationContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_idcard)
    EditText et_idcard;
    @BindView(R.id.iv_front)
    ImageView iv_front;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /** Uploaded addresses of the front (request 1) and back (request 2) photos. */
    private final String[] imgs = {"", ""};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_id_authentication;
    }

    @Override
    public void setupActivityComponent() {
        DaggerRiderComponent.builder().appComponent(getAppComponent())
                .prensterModule(new PrensterModule(this))
                .build().inject(this);
    }

    @Override
    protected void init() {
        initToolBar(toolbar, getString(R.string.idcard_title));
        iv_front.setOnClickListener(view -> pick(1));
        iv_back.setOnClickListener(view -> pick(2));
        tv_submit.setOnClickListener(view -> {
            if (et_name.getText().toString().trim().isEmpty() || et_idcard.getText().toString().trim().isEmpty()
                    || imgs[0].isEmpty() || imgs[1].isEmpty()) {
                ToastUtils.show(getString(R.string.idcard_incomplete));
                return;
            }
            // The trimmed name and number are sent together with both uploaded addresses, front
            // first.
            mPresenter.ID_Auth(et_name.getText().toString().trim(), et_idcard.getText().toString().trim(), imgs[0], imgs[1]);
        });
    }

    /**
     * The side doubles as the request code, which tells onActivityResult which photo came back.
     */
    private void pick(int side) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .forResult(side);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so the previous photo and address
        // stay in place.
        if (resultCode == RESULT_OK && (requestCode == 1 || requestCode == 2)) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (!result.isEmpty()) {
                // Only the first selected item is used, since single mode allows just one.
                mPresenter.upImage(new File(result.get(0).getRealPath()), requestCode);
            }
        }
    }

    @Override
    public void upResult(IdUpResult result, int side) {
        // The full address joins the site prefix and the image path; side 2 writes imgs[1] and
        // loads into iv_back.
        imgs[side - 1] = result.getSiteurl() + result.getImgurl();
        Glide.with(this).load(imgs[side - 1]).into(side == 1 ? iv_front : iv_back);
    }

    @Override
    public void authResult(String msg) {
        ToastUtils.show(msg);
        // RefreshList is posted before finish so that screens subscribed to it reload after
        // verification is submitted.
        EventBus.getDefault().post(new RefreshList());
        finish();
    }
}
