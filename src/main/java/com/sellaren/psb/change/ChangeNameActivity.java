/*
 * Screen for editing the nickname: it pre-fills a ClearEditText from the "name" intent extra,
 * enables submit only while there is text, and on click sends the text with type "nickname"
 * through the injected ChangePresenter. Unlike the description screen, it does not cap the length
 * while typing but checks it at submit. The presenter reports back through result, which toasts
 * the message and finishes the screen.
 */
package com.sellaren.psb.change;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.utils.UiUtils;
import com.guanghe.base.view.ClearEditText;
import com.sellaren.psb.R;
import com.sellaren.psb.dagger.DaggerRiderComponent;

public class ChangeNameActivity extends BaseActivity<ChangePresenter> implements ChangeContract.View {
    @BindView(R.id.et_content)
    ClearEditText etContent;
    @BindView(R.id.bt_tijiao)
    Button btTijiao;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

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
        initToolBar(toolbar,  UiUtils.getResStr(this, R.string.rider_s321));
        setStateBarWhite(toolbar);
        String name = getIntent().getStringExtra("name");
        if (name != null) {
            etContent.setText(name);
            btTijiao.setAlpha(1.0f);
        }
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sets the button state again, judged only by whether the text is empty.
                if (s.toString().length() > 0) {
                    btTijiao.setAlpha(1.0f);
                    btTijiao.setEnabled(true);
                } else {
                    btTijiao.setAlpha(0.2f);
                    btTijiao.setEnabled(false);
                }
            }
        });
        btTijiao.setOnClickListener(v -> {

            // Accepts 1 to 15 characters. A 16-character name shows the rider_s319 toast and sends
            // nothing, and the lower bound matches the button being disabled for empty text.
            if (etContent.getText().toString().length() > 15 || etContent.getText().toString().length() < 1) {
                ToastUtils( UiUtils.getResStr(this,R.string.rider_s319));
            } else {
                mPresenter.change("nickname", etContent.getText().toString());
            }

        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_name;
    }

    /**
     * The presenter calls this with the server message, and finishing returns to the previous
     * screen.
     */
    @Override
    public void result(String msg) {
        ToastUtils(msg);
        finish();
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    public void onNoNetRefresh() {

    }
}
