/*
 * Rider registration screen: the get-code button checks the phone and asks the presenter to send a
 * code, and the register button checks all three fields and asks the presenter to register. The
 * presenter answers through codeSent or registerSuccess, which show a toast and, on success, close
 * the screen. Both click handlers call mPresenter, which setupActivityComponent injects through
 * Dagger.
 */
package com.sellaren.psb.register;

import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.utils.UiUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.dagger.DaggerRiderComponent;

/**
 * Rider registration (route /rider/register): phone, the text-message code sent to it, and a
 * password. On success the screen closes with a toast, back to where it was opened from.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_getcode)
    Button btGetcode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.bt_register)
    Button btRegister;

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
        return R.layout.activity_register;
    }

    @Override
    protected void init() {
        initToolBar(toolbar, UiUtils.getResStr(this, R.string.register_title));
        // Only the phone is needed to ask for a code; the code and password fields are not checked
        // here.
        btGetcode.setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            if (phone.isEmpty()) {
                ToastUtils(UiUtils.getResStr(this, R.string.register_phone_empty));
            } else {
                mPresenter.getCode(phone);
            }
        });
        btRegister.setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            String code = etCode.getText().toString().trim();
            // The password is not trimmed, so any spaces typed around it are sent as they are,
            // while the phone and code lose theirs.
            String password = etPassword.getText().toString();
            // A single blank field stops the request with one toast, and nothing is sent.
            if (phone.isEmpty() || code.isEmpty() || password.isEmpty()) {
                ToastUtils(UiUtils.getResStr(this, R.string.register_fill_all));
            } else {
                mPresenter.register(phone, code, password);
            }
        });
    }

    @Override
    public void codeSent() {
        ToastUtils(UiUtils.getResStr(this, R.string.register_code_sent));
    }

    /**
     * Called by the presenter only after the register request succeeds.
     */
    @Override
    public void registerSuccess() {
        ToastUtils(UiUtils.getResStr(this, R.string.register_success));
        finish();
    }
}
