/*
 * Loads the profile in onResume rather than init, so both the first display and every return from
 * a change screen refresh it. A tap on the name or the description passes that view's current text
 * to its change screen as an extra. getInfo fills the three views and stores the name in
 * preferences.
 */
package com.sellaren.psb.mine.minemessage;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.utils.SPUtils;
import com.guanghe.base.utils.UiUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.InfoBean;
import com.sellaren.psb.change.ChangeDesActivity;
import com.sellaren.psb.change.ChangeNameActivity;
import com.sellaren.psb.dagger.DaggerRiderComponent;

/**
 * The rider's profile. The name and the description open their change screens, and the profile is
 * loaded again on every return, so a saved change shows at once.
 */
public class MyMessageActivity extends BaseActivity<MineMessagePresenter> implements MineMessageContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_des)
    TextView tv_des;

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
        initToolBar(toolbar, UiUtils.getResStr(this, R.string.mine_message_title));
        setStateBarWhite(toolbar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after the first start, so init does not need to load the
        // profile itself.
        mPresenter.getInfo();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_message;
    }

    @OnClick({R.id.tv_name, R.id.tv_des})
    public void onClick(View view) {
        // Only the two ids bound in the annotation reach here; any other id matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.tv_name:
                Intent intent = new Intent(this, ChangeNameActivity.class);
                // The extra carries whatever text is shown now, which is the layout's own text if
                // getInfo has not answered yet.
                intent.putExtra("name", tv_name.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_des:
                Intent intent2 = new Intent(this, ChangeDesActivity.class);
                intent2.putExtra("des", tv_des.getText().toString());
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void getInfo(InfoBean infoBean) {
        tv_name.setText(infoBean.getUsername());
        tv_phone.setText(infoBean.getPhone());
        tv_des.setText(infoBean.getDes());
        // The drawer shows the stored name.
        SPUtils.getInstance().put("username", infoBean.getUsername());
    }
}
