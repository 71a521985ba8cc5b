/*
 * Shows today's delivery figures in two parts: a summary line with the order count and income, and
 * a plain-text list of today's orders. init sets up the toolbar and starts two separate requests
 * through the presenter. Each answer comes back as a View callback that fills one TextView. The
 * two callbacks write to different views, so they can arrive in either order.
 */
package com.sellaren.psb.mine.ordertj;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.utils.UiUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.TodayOrderBean;
import com.sellaren.psb.bean.TodayOrderListBean;
import com.sellaren.psb.dagger.DaggerRiderComponent;

/**
 * Today's order statistics: orders delivered and their income, then each order delivered today.
 */
public class OrderStatisticsActivity extends BaseActivity<OrderStatisticsPresenter> implements OrderStatisticsContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_today)
    TextView tv_today;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    public void setupActivityComponent() {
        // Builds the component with this activity handed to PrensterModule, then injects this
        // activity's @Inject members.
        DaggerRiderComponent.builder()
                .appComponent(getAppComponent())
                .prensterModule(new PrensterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void init() {
        initToolBar(toolbar, UiUtils.getResStr(this, R.string.order_statistics_title));
        setStateBarWhite(toolbar);
        // Both requests go out at once and neither waits for the other, so the summary and the
        // list can appear at different moments.
        mPresenter.getStatistics();
        mPresenter.getDayList();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_statistics;
    }

    @Override
    public void getStatistics(TodayOrderBean bean) {
        // The resource pattern takes three arguments in this order: count, money sign, income.
        // With a pattern such as "%s orders, %s%s", count 5, sign "$" and income "42.50", the
        // result is "5 orders, $42.50".
        tv_today.setText(String.format(UiUtils.getResStr(this, R.string.order_statistics_today),
                bean.getOrdercount(), bean.getMoneysign(), bean.getIncome()));
    }

    @Override
    public void getDayList(TodayOrderListBean bean) {
        StringBuilder text = new StringBuilder();
        // Each order becomes one line of id, shop, arrow, buyer and income. An empty list leaves
        // the text empty.
        for (TodayOrderListBean.DatalistBean item : bean.getDatalist()) {
            text.append(item.getOrderid()).append("  ").append(item.getShopname()).append(" -> ")
                    .append(item.getBuyername()).append("  ").append(item.getPsyincome()).append("\n");
        }
        // trim drops the newline after the last order. Two orders give "A  s -> b  3\nB  t -> c
        // 4", with no trailing break.
        tv_content.setText(text.toString().trim());
    }
}
