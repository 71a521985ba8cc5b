/*
 * Shows the masked phone number passed in the intent, lets the rider request a code and type it,
 * and passes a non-blank code to the presenter. The presenter checks the code and then cancels the
 * account. On success the screen moves to the result screen and closes itself. The code-sent toast
 * is the only feedback for the send button.
 */
package com.sellaren.psb.mine.checklogout;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.utils.UiUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.dagger.DaggerRiderComponent;
import com.sellaren.psb.mine.logoutresult.ResultActivity;

/**
 * Confirms the cancellation with a code sent to the rider's phone (extra phonex, the masked number).
 */
public class CheckLogoutActivity extends BaseActivity<CheckPresenter> implements CheckContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_code)
    EditText et_code;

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
        return R.layout.activity_check_logout;
    }

    @Override
    protected void init() {
        initToolBar(toolbar, getResources().getString(R.string.rider_s096));
        setStateBarWhite(toolbar);
        // check_logout_phone takes the phonex extra as its format argument; if the extra is
        // absent, the value is null and is formatted as the text null.
        tv_phone.setText(getResources().getString(R.string.check_logout_phone, getIntent().getStringExtra("phonex")));
    }

    @OnClick({R.id.tv_send, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                mPresenter.sendCode();
                break;
            case R.id.tv_sure:
                // A code of only spaces counts as empty; a non-empty code is sent trimmed.
                if (et_code.getText().toString().trim().length() <= 0) {
                    ToastUtils(UiUtils.getResStr(this, R.string.check_logout_code_empty));
                } else {
                    mPresenter.checkCode(et_code.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void codeSent() {
        ToastUtils(UiUtils.getResStr(this, R.string.check_logout_code_sent));
    }

    @Override
    public void cancelled() {
        // finish removes this screen, so Back from the result screen does not return to code
        // entry.
        startActivity(new Intent(this, ResultActivity.class));
        finish();
    }
}
