package com.sellaren.psb.mine.bindphone;

import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.utils.UiUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.dagger.DaggerRiderComponent;

/**
 * Binding the new phone number, second step. Nothing in the app opens it; it shows its title only.
 */
public class BindNewActivity extends BaseActivity<BindPresenter> implements BindContract.View {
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
        initToolBar(findViewById(R.id.toolbar), UiUtils.getResStr(this, R.string.bind_new_title));
    }
}
