/*
 * Screen for editing the profile description: it pre-fills the editor from the "des" intent extra,
 * caps the text length while typing, enables the submit button only while text is present, and
 * sends the text through ChangePresenter.change with type "profile". The presenter reaches
 * mPresenter through the Dagger component built in setupActivityComponent. The presenter answers
 * through result, which toasts the server message and closes the screen. showLoading and
 * hideLoading map onto the base class dialog.
 */
package com.sellaren.psb.change;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.utils.CheckSecondAppUtil;
import com.guanghe.base.utils.UiUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.dagger.DaggerRiderComponent;

public class ChangeDesActivity extends BaseActivity<ChangePresenter> implements ChangeContract.View {


    @BindView(R.id.et_content)
    EditText etContent;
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
        initToolBar(toolbar, UiUtils.getResStr(this,R.string.rider_s323));
        setStateBarWhite(toolbar);
        // A null extra leaves the field empty and the button as the layout defines it; a non-null
        // extra, even an empty one, enables the button, because the watcher is not attached yet.
        String des = getIntent().getStringExtra("des");
        if (des != null) {
            etContent.setText(des);
            btTijiao.setAlpha(1.0f);
            btTijiao.setEnabled(true);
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
                // Truncating with setText runs this callback again, and the second pass sees
                // exactly the limit, so no second toast appears and the recursion stops. Example:
                // pasting 1005 characters with the second app present shows one toast, keeps the
                // first 1000 characters and then enables the button.
                if (s.toString().length() > 0) {
                    if(CheckSecondAppUtil.isExist(ChangeDesActivity.this)){
                        // With the second app the limit is 1000 characters.
                        if (etContent.getText().toString().length()>1000){
                            ToastUtils(UiUtils.getResStr(ChangeDesActivity.this,R.string.rider_s324));
                            etContent.setText(s.toString().substring(0,1000));
                        }

                    }else{
                        // Without the second app the cap is 30 characters, cut the same way.
                        if (etContent.getText().toString().length()>30&&!CheckSecondAppUtil.isExist(ChangeDesActivity.this)){
                            ToastUtils(UiUtils.getResStr(ChangeDesActivity.this,R.string.rider_s324));
                            etContent.setText(s.toString().substring(0,30));
                        }

                    }

                    btTijiao.setAlpha(1.0f);
                    btTijiao.setEnabled(true);
                } else {
                    // Empty text can't be submitted, and alpha 0.2 dims the button to show that.
                    btTijiao.setAlpha(0.2f);
                    btTijiao.setEnabled(false);
                }

            }
        });
        btTijiao.setOnClickListener(v -> {
            mPresenter.change("profile", etContent.getText().toString());
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_des;
    }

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
