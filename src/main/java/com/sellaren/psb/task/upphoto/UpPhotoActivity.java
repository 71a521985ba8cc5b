/*
 * Lets the user pick up to max photos by camera or gallery and uploads each one. The photo URLs
 * are then either submitted as an order operation or handed back to the caller. Tapping the add
 * tile opens PhotoDialog, which checks permissions and launches PictureSelector. onActivityResult
 * clears the grid and uploads every chosen file through the presenter, and each upResult appends a
 * URL to imgs and rebuilds picsList. picsList, imgs and selectedMedia are kept in the same order
 * so that one close tap can remove the same position from all three. The stored usertype decides
 * whether the sure button submits to the server or returns the list.
 */
package com.sellaren.psb.task.upphoto;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.dialog.QKDialog;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.SPUtils;
import com.guanghe.base.utils.UiUtils;
import com.guanghe.base.view.FullyGridLayoutManager;
import com.guanghe.base.view.GlideEngine;
import com.guanghe.base.view.GridSpacingItemDecoration;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.IdUpResult;
import com.sellaren.psb.bean.PicsBean;
import com.sellaren.psb.dagger.DaggerRiderComponent;
import com.sellaren.psb.dialog.PhotoDialog;
import com.sellaren.psb.task.taskmain.TaskActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Function : 上传图片界面
 */
public class UpPhotoActivity extends BaseActivity<UpPhotoPresenter> implements UpPhotoContract.View, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcl_images)
    RecyclerView rclImages;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private PicsAdapter picsAdapter;

    /**
     * Grid contents handed to picsAdapter: photo beans (type 0) followed by the add tile (type 1)
     * while there is room for more photos.
     */
    private List<PicsBean> picsList = new ArrayList<>();
    /**
     * Full uploaded URLs (siteurl plus imgurl) in the order the uploads answered; this list is
     * what gets submitted or returned.
     */
    private ArrayList<String> imgs = new ArrayList<>();
    /**
     * The picker's last result, given back to the gallery as its preselection; it stays null until
     * the first pick.
     */
    List<LocalMedia> selectedMedia;
    PhotoDialog photoDialog;
    /**
     * Permissions named by the most recent camera or gallery request, overwritten on each one.
     */
    String[] requestedPermissions;
    /**
     * Upper limit for both the camera and the gallery picker, and for the photos the grid
     * holds.
     */
    int max = 3;

    /**
     * Builds the Dagger component with a PrensterModule wrapping this activity, then injects this
     * activity's fields.
     */
    @Override
    public void setupActivityComponent() {
        DaggerRiderComponent.builder().appComponent(getAppComponent())
                .prensterModule(new PrensterModule(this))
                .build().inject(this);
    }

    /**
     * Sets up the dialog, toolbar and grid, then wires the sure button. orderid and type come from
     * the launching intent and are used only when submitting.
     */
    @Override
    protected void init() {
        initPhotoDialog();
        initToolBar(toolbar, getResources().getString(R.string.rider_s156));
        setStateBarColor(R.color.color_263540, toolbar);
        // For any usertype other than "1" the title text changes, matching the sure-button branch
        // that submits to the server.
        if(!"1".equals(SPUtils.getInstance().getString("usertype"))){
            tv_title.setText(UiUtils.getResStr(this,R.string.rider_s160));
        }

        String id = getIntent().getStringExtra("orderid");//货单

        String type = getIntent().getStringExtra("type");
        // The grid starts with only the add tile, so the first tap always opens the photo dialog.
        picsList.add(new PicsBean(1, ""));
        // Four-column vertical grid; the spacing decoration below is given the same column count.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rclImages.setLayoutManager(manager);
        picsAdapter = new PicsAdapter(picsList);
        rclImages.setAdapter(picsAdapter);
        rclImages.addItemDecoration(new GridSpacingItemDecoration(4, 12, false));
        picsAdapter.setOnItemChildClickListener(this);

        tv_sure.setOnClickListener(view -> {
            if(!"1".equals(SPUtils.getInstance().getString("usertype"))){
                // A submit with no uploaded photo is refused with a toast and no request is sent.
                if (imgs.size() <= 0) {
                    ToastUtils.show(UiUtils.getResStr(this,R.string.baselib_s269));
                    return;
                }
                // Joins the URLs with commas and cuts the trailing one: for example [a, b] becomes
                // "a,b," and then "a,b". The check above keeps the list from being empty here, and
                // reason is always sent as an empty string.
                StringBuilder builder = new StringBuilder();
                for (String str : imgs) {
                    builder.append(str).append(",");
                }
                mPresenter.order_operation(builder.substring(0, builder.toString().length() - 1), type, "", id);

            }else {
                // Usertype "1" makes no request. It returns the URL list under "images" with
                // RESULT_OK, and that list may be empty.
                Intent intent = new Intent();
                intent.putStringArrayListExtra("images", imgs);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * PicsAdapter reports iv_img only from the add tile and iv_close only from photo cells, so on
     * a close tap position points at a photo.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_img) {
            photoDialog.show();
        } else if (view.getId() == R.id.iv_close) {
            // Removes the photo from the grid, its uploaded URL and the last selection, so the
            // gallery's preselection matches the grid.
            picsList.remove(position);
            imgs.remove(position);
            selectedMedia.remove(position);
            // Puts the add tile back when the list no longer ends with one. For example, with max
            // 3 the grid [p, p, p] has no tile; closing one leaves [p, p], and a tile is appended
            // to give [p, p, tile].
            if (picsList.size() <=max && picsList.get(picsList.size() - 1).getType() != 1) {
                picsList.add(new PicsBean(1, ""));
            }
            picsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Connects the dialog's camera, gallery and cancel buttons; each one also dismisses the
     * dialog.
     */
    private void initPhotoDialog() {
        photoDialog = new PhotoDialog(this);
        photoDialog.setNoOnclickListener(new PhotoDialog.onNoOnclickListener() {
            @Override
            public void onPzClick() {
                takePhotos();
                photoDialog.dismiss();
            }

            // Gallery path. Unlike the camera path, it does not ask for the CAMERA permission.
            @Override
            public void onXCClick() {
                // The gallery needs media-read and storage access. If these are already granted
                // the picker opens at once; otherwise it opens only from onGranted.
                requestedPermissions = new String[] {
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};

                if (XXPermissions.isGranted(UpPhotoActivity.this, requestedPermissions)) {
                    takePicture();
                }else{
                    XXPermissions.with(UpPhotoActivity.this)
                            .permission(requestedPermissions)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    takePicture();
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    // On denial only a toast appears, and no picker is opened.
                                    ToastUtils(getResources().getString(R.string.baselib_permission_denied));
                                }
                            });
                }
                // The dialog closes right away, before any permission answer arrives.
                photoDialog.dismiss();
            }

            @Override
            public void onNoClick() {
                photoDialog.dismiss();
            }
        });
    }
    /**
     * Camera path: it lists the gallery permissions plus CAMERA and runs takePhoto either at once,
     * when isGranted holds, or later from onGranted.
     */
    private void takePhotos(){
        requestedPermissions = new String[] {
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (XXPermissions.isGranted(UpPhotoActivity.this, requestedPermissions)) {
            takePhoto();
        }else{
            XXPermissions.with(this)
                    .permission(requestedPermissions)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            takePhoto();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            ToastUtils(getResources().getString(R.string.baselib_permission_denied));
                        }
                    });
        }
    }

    /**
     * Opens the system camera (the custom camera is off) for images. The shot is compressed at
     * quality 60 and not cropped, and the result arrives in onActivityResult under REQUEST_CAMERA.
     */
    private void takePhoto(){
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(max)
                .isUseCustomCamera(false)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isEnablePreviewAudio(false)
                .isCamera(true)
                .isEnableCrop(false)
                .isCompress(true)
                .compressQuality(60)
                .withAspectRatio(0, 0)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .isOpenClickSound(false)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .rotateEnabled(false)
                .forResult(PictureConfig.REQUEST_CAMERA);//结果回调onActivityResult code
    }
    /**
     * Opens the gallery for between one and max images, with cropping and compression on.
     * selectedMedia preselects the previous pick, and the result returns under CHOOSE_REQUEST.
     */
    private void takePicture() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)
                .isUseCustomCamera(false)
                .isPageStrategy(true)
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(max)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .isAndroidQTransform(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(false)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isEnablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .isEnableCrop(true)
                .isCompress(true)
                .synOrAsy(false)
                .withAspectRatio(0, 0)
                .hideBottomControls(false)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .isOpenClickSound(false)
                .selectionData(selectedMedia)//选中
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .rotateEnabled(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    /**
     * Hands one file to the presenter; if the server answers with a body, that file's URL arrives
     * later through upResult.
     */
    private void uploadImage(File file) {
        mPresenter.up_image(file);
        Log.e("file>>", file.getName()+"   "+SPUtils.getInstance().getString("uid"));
    }
    /**
     * Runs once per successful upload: it drops the trailing add tile, appends the new photo, and
     * re-adds the tile while fewer than max entries exist. The size check covers the first answer
     * after onActivityResult has emptied the list. With max 3 the grid goes [p, tile], then [p, p,
     * tile], then [p, p, p].
     */
    @Override
    public void upResult(IdUpResult result) {
        imgs.add(result.getSiteurl() + result.getImgurl());
        if (picsList.size() > 0) {
            picsList.remove(picsList.size() - 1);
        }
        picsList.add(new PicsBean(0, result.getSiteurl() + result.getImgurl()));
        if (picsList.size() < max) {
            picsList.add(new PicsBean(1, ""));
        }

        // Passes the same list back to refresh the adapter after the edits above.
        picsAdapter.setNewData(picsList);
    }

    /**
     * A plain string reply is shown as a toast and closes the screen. Any other reply is read as
     * windowinfo, giving the content, a jumptype and a buttonarr whose first button names the
     * dialog's only button.
     */
    @Override
    public void order_operation_result(JsonElement result) {
        if(result.isJsonPrimitive()){
            ToastUtils.show(result.getAsString());
            finish();
        }else{
            JsonObject windowinfo = result.getAsJsonObject().getAsJsonObject("windowinfo");
            JsonArray buttonarr = windowinfo.getAsJsonArray("buttonarr");
            JsonObject firstButton = (JsonObject) buttonarr.get(0);
            new QKDialog(this).builder()
                    .setIcon(R.mipmap.icon_alarm)
                    .setTitleSize(R.dimen.sp_16)
                    .setTitleColor(R.color.color_333333)
                    .setMsg(windowinfo.get("content").getAsString())
                    .setMsgColor(R.color.color_333333).setMsgSize(R.dimen.sp_15)
                    .setPositiveButton(firstButton.get("name").getAsString(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // jumptype 2 opens TaskActivity and closes this screen; any other
                            // value leaves this screen open.
                            int jumptype = windowinfo.get("jumptype").getAsInt();
                            if(jumptype==2){
                                startActivity(new Intent(UpPhotoActivity.this, TaskActivity.class));
                                finish();
                            }
                        }
                    }).setPositiveButtonColor(R.color.color_01CD88).setPositiveButtonSize(R.dimen.sp_16).show();
        }

    }

    @Override
    public void on_operation_Fail(String msg) {
        ToastUtils.show(msg);
        // Closes the screen unless the message contains the rider_s018 or rider_s020 text; in that
        // case the user stays with the grid and URLs unchanged.
        if(!msg.contains(UiUtils.getResStr(this,R.string.rider_s018)) && !msg.contains(UiUtils.getResStr(this,R.string.rider_s020))){
            finish();
        }
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils(msg);
    }

    /**
     * Nothing here reacts to network exceptions, so the grid and URL list stay as they were after
     * a failed upload or submit.
     */
    @Override
    public void onExceptionReason(DefaultObserver.ExceptionReason exceptionReason) {

    }

    @Override
    public void onNoNetRefresh() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery both land here. A new selection replaces everything: the grid and URL
        // list are cleared and rebuilt as each upload answers. A cancelled picker changes nothing.
        if (resultCode == RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA)) {
            // Both lists are emptied before any upload starts, so each upResult builds on an empty
            // grid.
            picsList.clear();
            imgs.clear();
            // 图片选择结果回调
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectedMedia) {
                String path;
                // Path preference: the cropped file first, then the compressed file, then the
                // original path.
                if (media.isCut()) {
                    path = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    path = media.getCompressPath();
                } else {
                    path = media.getPath();
                }
                // Each file is uploaded separately, so URLs enter imgs in the order the server
                // answers rather than the order of selection.
                uploadImage(new File(path));
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_up_photo;
    }
}
