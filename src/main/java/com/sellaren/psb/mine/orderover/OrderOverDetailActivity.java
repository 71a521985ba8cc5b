/*
 * Borrows the order-detail contract and presenter, injected through the rider component, and a
 * plain layout whose toolbar it titles on init. The four view callbacks exist only to satisfy
 * OrderDetailContract.View, and none of them changes the screen.
 */
package com.sellaren.psb.mine.orderover;

import com.google.gson.JsonElement;
import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.utils.UiUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.OrderDetail;
import com.sellaren.psb.dagger.DaggerRiderComponent;
import com.sellaren.psb.order.OrderDetailContract;
import com.sellaren.psb.order.OrderDetailPresenter;

/**
 * A finished order's detail. Nothing in the app opens it; it shows its title only and makes no
 * call, so the presenter's answers are never reached.
 */
public class OrderOverDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View {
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
        // No field is bound here, so the toolbar is looked up by id in activity_other_plain
        // directly.
        initToolBar(findViewById(R.id.toolbar), UiUtils.getResStr(this, R.string.order_over_title));
    }

    /**
     * The bodies are empty: any answer or failure the presenter delivered would change nothing on
     * screen.
     */
    @Override
    public void getOrderDetailResult(OrderDetail orderDetail) {
    }

    @Override
    public void order_operation_result(JsonElement jsonElement) {
    }

    @Override
    public void onOrderFail() {
    }

    @Override
    public void onOrderDetailFail() {
    }
}
