/*
 * City screen that injects its presenter and, in init, sets the toolbar title on a shared plain
 * layout; it makes no requests.
 */
package com.sellaren.psb.task.choosecity;

import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.utils.UiUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.dagger.DaggerRiderComponent;

/**
 * Choosing a city. Nothing in the app opens it; it shows its title only.
 */
public class ChooseCityActivity extends BaseActivity<CityPresenter> implements CityContract.View {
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
        // The toolbar is found with findViewById rather than a binding, so activity_other_plain
        // must contain a view with the id toolbar.
        initToolBar(findViewById(R.id.toolbar), UiUtils.getResStr(this, R.string.choose_city_title));
    }
}
