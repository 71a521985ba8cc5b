package com.sellaren.psb.login;

import com.google.gson.JsonObject;
import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.utils.UiUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.dagger.DaggerRiderComponent;

/**
 * Login with a text-message code. Nothing in the app opens it; it shows its title only and makes
 * no call, so loginSuccess is never reached.
 */
public class CodeLoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @Override
    public void setupActivityComponent() {
        DaggerRiderComponent.builder()
                .appComponent(getAppComponent())
                .prensterModule(new PrensterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_other_plain;
    }

    @Override
    protected void init() {
        initToolBar(findViewById(R.id.toolbar), UiUtils.getResStr(this, R.string.code_login_title));
    }

    @Override
    public void loginSuccess(JsonObject session) {
    }
}
