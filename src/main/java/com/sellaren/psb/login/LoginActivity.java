/*
 * Validates the typed phone and password, hands them to the presenter, and, when the server
 * answers with a session, copies each of its plain values into SPUtils. It then marks the rider as
 * logged in and replaces itself with the task screen. Dagger supplies mPresenter in
 * setupActivityComponent, and Butter Knife fills the three view fields before init wires the
 * button.
 */
package com.sellaren.psb.login;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.utils.SPUtils;
import com.guanghe.base.utils.UiUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.dagger.DaggerRiderComponent;
import com.sellaren.psb.task.taskmain.TaskActivity;

/**
 * Login with phone and password (route /rider/login). The session the server returns is stored in
 * SPUtils under the server's own keys, then the task screen opens.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.bt_login)
    Button btLogin;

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
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        btLogin.setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            // The password is taken as typed, without trimming, while the phone is trimmed, so a
            // phone of only spaces counts as empty.
            String password = etPassword.getText().toString();
            if (phone.isEmpty()) {
                ToastUtils(UiUtils.getResStr(this, R.string.login_phone_empty));
            } else if (password.isEmpty()) {
                ToastUtils(UiUtils.getResStr(this, R.string.login_password_empty));
            } else {
                mPresenter.login(phone, password);
            }
        });
    }

    @Override
    public void loginSuccess(JsonObject session) {
        SPUtils sp = SPUtils.getInstance();
        // Only JSON primitives are kept: numbers and booleans are stored as their string form (5
        // becomes "5"), while nested objects, arrays and JSON nulls are skipped.
        for (String key : session.keySet()) {
            if (session.get(key).isJsonPrimitive()) {
                sp.put(key, session.get(key).getAsString());
            }
        }
        sp.put("islogin", true);
        startActivity(new Intent(this, TaskActivity.class));
        // finish removes the login screen from the back stack, so Back from the task screen does
        // not return here.
        finish();
    }
}
