/*
 * Sets up the toolbar, asks the presenter for the account summary once when the screen opens, and
 * writes the reply into a single text view.
 */
package com.sellaren.psb.mine.Account;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.utils.UiUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.MyAccountBean;
import com.sellaren.psb.dagger.DaggerRiderComponent;

/**
 * The rider's account: balance and income.
 */
public class MyAccountActivity extends BaseActivity<MyAccountPresenter> implements MyAccountContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    public void setupActivityComponent() {
        DaggerRiderComponent.builder()
                .appComponent(getAppComponent())
                .prensterModule(new PrensterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void init() {
        initToolBar(toolbar, UiUtils.getResStr(this, R.string.account_title));
        setStateBarWhite(toolbar);
        // This is the only request the screen makes, so the figures are not reloaded while it
        // stays open.
        mPresenter.getAccount();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_account;
    }

    @Override
    public void getAccount(MyAccountBean bean) {
        // account_summary must hold four placeholders, filled in order with money sign, cost,
        // money sign and income, so each amount gets its own sign.
        tv_content.setText(String.format(UiUtils.getResStr(this, R.string.account_summary),
                bean.getMoneysign(), bean.getCost(), bean.getMoneysign(), bean.getIncome()));
    }
}
