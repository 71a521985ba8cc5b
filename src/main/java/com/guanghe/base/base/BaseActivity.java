package com.guanghe.base.base;

import android.graphics.Color;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.guanghe.base.dagger.components.AppComponent;
import com.guanghe.base.dialog.ProgressDialogHelper;
import com.guanghe.base.dialog.QKDialog;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.NaviUtil;
import com.guanghe.base.utils.UiUtils;
import com.hjq.toast.ToastUtils;
import com.sellaren.psb.R;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the content view, binds the views, lets the screen build its
 * component (which injects the presenter), then calls init.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IView {
    @Inject
    protected P mPresenter;
    @Inject
    protected ProgressDialogHelper progressDialogHelper;
    private Unbinder unbinder;
    private long lastClickTime = -1000;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
        setupActivityComponent();
        init();
    }

    protected abstract int getContentViewId();

    /** Runs once the views are bound, with the saved state (map views take it). */
    protected void initView(Bundle savedInstanceState) {
    }

    public abstract void setupActivityComponent();

    protected abstract void init();

    public AppComponent getAppComponent() {
        return ((BaseApplication) getApplication()).getAppComponent();
    }

    /** Shows the title in the toolbar; its back arrow closes the screen. */
    public void initToolBar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /** White status bar with dark icons above the given toolbar. */
    public void setStateBarWhite(Toolbar toolbar) {
        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Status bar in the given colour resource above the toolbar. */
    public void setStateBarColor(int colorRes, Toolbar toolbar) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    /** A see-through status bar, the content (a map) drawn beneath it. */
    public void setStateBarTranslucent(Toolbar toolbar) {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Whether the screen may be closed by swiping from its edge; not offered by this base. */
    public boolean isSupportSwipeBack() {
        return false;
    }

    /** False for a click that follows the last accepted one within a second. */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public void callPhone(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** Navigates to the point in Google Maps, or in any map app when that is missing. */
    public void startNaviGoogle(String lat, String lng) {
        NaviUtil.startNaviGoogle(this, lat, lng);
    }

    public void ToastUtils(String msg) {
        ToastUtils.show(msg);
    }

    public void showDialog() {
        if (progressDialogHelper != null) {
            progressDialogHelper.show(this);
        }
    }

    public void hideDialog() {
        if (progressDialogHelper != null) {
            progressDialogHelper.dismiss();
        }
    }

    /** Tells the user why a call failed and offers the screen's retry, onNoNetRefresh. */
    public void showNetBadDialog(DefaultObserver.ExceptionReason reason) {
        new QKDialog(this).builder()
                .setTitle(UiUtils.getResStr(this, R.string.baselib_net_bad))
                .setMsg(UiUtils.getResStr(this, reason.text))
                .setNegativeButton(UiUtils.getResStr(this, R.string.base_cancel), null)
                .setPositiveButton(UiUtils.getResStr(this, R.string.net_retry), v -> onNoNetRefresh())
                .show();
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

    @Override
    protected void onDestroy() {
        hideDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
        super.onDestroy();
    }
}
