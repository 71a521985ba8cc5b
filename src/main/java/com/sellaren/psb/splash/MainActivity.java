/*
 * Launch screen that opens the task screen from init and then finishes itself, so it is not left
 * on the back stack beneath the task screen.
 */
package com.sellaren.psb.splash;

import android.content.Intent;

import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.sellaren.psb.R;
import com.sellaren.psb.dagger.DaggerRiderComponent;
import com.sellaren.psb.task.taskmain.TaskActivity;

/**
 * The launcher (route /rider/splash): opens the task screen, which sends a logged-out user to login.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @Override
    public void setupActivityComponent() {
        // Injection still supplies mPresenter even though init never uses it.
        DaggerRiderComponent.builder()
                .appComponent(getAppComponent())
                .prensterModule(new PrensterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init() {
        startActivity(new Intent(this, TaskActivity.class));
        finish();
    }
}
