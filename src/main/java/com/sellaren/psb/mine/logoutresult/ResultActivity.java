/*
 * Shows the state from the launching intent's can extra at once, then asks the presenter for the
 * current state and shows that answer over it. Both values pass through show, which also records
 * the value for the confirm button. Pressing confirm always finishes the screen; for state 3 it
 * first clears stored preferences, stops location and starts login in a fresh task.
 */
package com.sellaren.psb.mine.logoutresult;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.utils.SPUtils;
import com.guanghe.base.utils.amaputil.AMapLocationUtil;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.LogoutResultBean;
import com.sellaren.psb.dagger.DaggerRiderComponent;
import com.sellaren.psb.login.LoginActivity;
import com.sellaren.psb.service.LocationService;

/**
 * The state of the rider's cancellation (extra can, then checkzhuxiao): 2 not while online,
 * 3 cancelled. A cancelled rider's location reports stop and the rider leaves for the login screen.
 */
public class ResultActivity extends BaseActivity<ResultPresenter> implements ResultContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    /**
     * Holds the last value passed to show, whether from the extra or from the server, and is read
     * by the confirm click.
     */
    private String can;

    @Override
    public void setupActivityComponent() {
        DaggerRiderComponent
                .builder()
                .appComponent(getAppComponent())
                .prensterModule(new PrensterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_logout_result;
    }

    @Override
    protected void init() {
        initToolBar(toolbar, getResources().getString(R.string.rider_s096));
        setStateBarWhite(toolbar);
        // The extra gives the screen a state while checkzhuxiao is pending; a missing extra leaves
        // can null and tv_state unchanged.
        show(getIntent().getStringExtra("can"));
        tv_sure.setOnClickListener(v -> {
            if ("3".equals(can)) {
                SPUtils.getInstance().clear();
                // the session is over: no more location reports, as when the rider goes offline
                stopService(new Intent(this, LocationService.class));
                AMapLocationUtil.stopLocation();
                Intent intent = new Intent(this, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity of the task, so Back cannot
                // return to screens of the ended session.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            finish();
        });
        mPresenter.checkState();
    }

    private void show(String can) {
        this.can = can;
        // A value other than 1, 2 or 3 changes no text but still replaces can.
        if ("1".equals(can)) {
            tv_state.setText(R.string.result_can);
        } else if ("2".equals(can)) {
            tv_state.setText(R.string.result_online);
        } else if ("3".equals(can)) {
            tv_state.setText(R.string.result_cancelled);
        }
    }

    @Override
    public void getState(LogoutResultBean logoutResultBean) {
        show(logoutResultBean.getCan_zhuxiao());
    }
}
