/*
 * Screen that starts account cancellation: it shows the cancellation notes from the server, a link
 * to the cancellation agreement and a confirm button. init builds an empty adapter and then asks
 * the presenter for both the info and the eligibility check. The presenter answers through delInfo
 * and checkLogoutResult, which store phonex, xieyi and can in fields that the click handlers read
 * later. The two requests run independently, so a tap can come before a reply has arrived, and the
 * extras passed on are then null.
 */
package com.sellaren.psb.mine.logout;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.net.DefaultObserver;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.LogoutBean;
import com.sellaren.psb.bean.LogoutResultBean;
import com.sellaren.psb.dagger.DaggerRiderComponent;
import com.sellaren.psb.mine.checklogout.CheckLogoutActivity;
import com.sellaren.psb.mine.logoutresult.ResultActivity;

import java.util.ArrayList;

public class LogoutActivity extends BaseActivity<LogoutPresenter> implements LogoutContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_sure)
    TextView tv_sure;

    @BindView(R.id.tv_info)
    TextView tv_info;

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    /**
     * Set by delInfo; passed to the check screen when cancellation is allowed.
     */
    private String phonex;

    private String xieyi;

    LogoutInfoAdapter logoutInfoAdapter;

    /**
     * Eligibility flag set by checkLogoutResult: "1" routes the confirm button to the check
     * screen, and any other value, including null before the reply, routes it to the result
     * screen.
     */
    private String can;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_logout;
    }

    @Override
    public void setupActivityComponent() {
        // Dagger injects mPresenter here; this must happen before init, which calls mPresenter.
        DaggerRiderComponent
                .builder()
                .appComponent(getAppComponent())
                .prensterModule(new PrensterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void init() {
        setStateBarWhite(toolbar);
        initToolBar(toolbar, getResources().getString(R.string.rider_s096));

        // The adapter starts empty and is filled when delInfo replaces its data.
        logoutInfoAdapter = new LogoutInfoAdapter(new ArrayList<>());
        recycle_view.setAdapter(logoutInfoAdapter);
        mPresenter.getLogoutInfo();
        mPresenter.checkLogout();
        tv_sure.setOnClickListener(v -> {
            Intent intent;
            // Calling "1".equals(can) instead of can.equals("1") avoids a NullPointerException
            // while can is still unset.
            if ("1".equals(can)) {
                intent = new Intent(this, CheckLogoutActivity.class);
                intent.putExtra("phonex", phonex);
            } else {
                intent = new Intent(this, ResultActivity.class);
                intent.putExtra("can", can);
            }
            startActivity(intent);
        });
        // Joins two strings and colours only the first; for example, if the first is 10 characters
        // long, characters 0 to 10 get color_666666 and the rest keeps the TextView's default
        // colour.
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.rider_s363) + getResources().getString(R.string.rider_s364));
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_666666));
        spannableString.setSpan(span, 0, getResources().getString(R.string.rider_s363).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_info.setText(spannableString);
        // The agreement HTML travels as an extra and is null until delInfo has run.
        tv_info.setOnClickListener(v -> {
            Intent intent = new Intent(this, LogoutAgreementActivity.class);
            intent.putExtra("xieyi", xieyi);
            startActivity(intent);
        });
    }

    @Override
    public void delInfo(LogoutBean bean) {
        phonex = bean.getPhonex();
        xieyi = bean.getXieyi();
        // Only the conlist inside web_text is shown; it replaces whatever the adapter held before.
        logoutInfoAdapter.setNewData(bean.getWeb_text().getConlist());
    }

    @Override
    public void checkLogoutResult(LogoutResultBean bean) {
        can = bean.getCan_zhuxiao();
    }

    @Override
    public void onNoNetRefresh() {

    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    public void showMsg(String msg) {
    }

    @Override
    public void onExceptionReason(DefaultObserver.ExceptionReason reason) {

    }
}
