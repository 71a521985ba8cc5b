/*
 * Shows a plain screen with only a toolbar title; it injects a presenter but makes no calls of its
 * own.
 */
package com.sellaren.psb.mine.accountdetail;

import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.utils.UiUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.dagger.DaggerRiderComponent;

/**
 * One income or expense entry. Nothing in the app opens it; it shows its title only.
 */
public class AccountDetailActivity extends BaseActivity<MoneyDetailPresenter> implements MoneyDetailContract.View {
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
        // This plain layout is shared with the phone-binding and find-password screens.
        return R.layout.activity_other_plain;
    }

    @Override
    protected void init() {
        // No Butter Knife field is bound here, so the toolbar is fetched by id; unlike the account
        // screens, the status bar is left unchanged.
        initToolBar(findViewById(R.id.toolbar), UiUtils.getResStr(this, R.string.account_detail_title));
    }
}
