/*
 * Settings screen that opens other screens and loads nothing itself. init only sets the toolbar
 * title and status bar. Taps on the two entries, bound by the view binding, reach onClick, which
 * starts the matching activity.
 */
package com.sellaren.psb.mine.set;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.sellaren.psb.R;
import com.sellaren.psb.dagger.DaggerRiderComponent;
import com.sellaren.psb.messset.MessageSetActivity;
import com.sellaren.psb.mine.logout.LogoutActivity;

/**
 * Settings: message settings and account cancellation.
 */
public class SetActivity extends BaseActivity<SetPresenter> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void setupActivityComponent() {
        // Injection runs through the same component as the other screens, with this activity given
        // to PrensterModule.
        DaggerRiderComponent
                .builder()
                .appComponent(getAppComponent())
                .prensterModule(new PrensterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set;
    }

    @Override
    protected void init() {
        // Reads the title through getResources() directly. The other screens use UiUtils.getResStr
        // for the same job.
        initToolBar(toolbar, getResources().getString(R.string.set_title));
        setStateBarWhite(toolbar);
    }

    @OnClick({R.id.tv_message_set, R.id.tv_logout})
    public void onClick(View view) {
        // Picks the target screen by the clicked view's id. A click from any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_message_set:
                // Starts the new screen with no extras and does not finish this one, so Back
                // returns here.
                startActivity(new Intent(this, MessageSetActivity.class));
                break;
            case R.id.tv_logout:
                // Opens LogoutActivity the same way, with no extras and this screen left open.
                startActivity(new Intent(this, LogoutActivity.class));
                break;
        }
    }
}
