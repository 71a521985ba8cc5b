/*
 * init reads orderid and address from the intent, sets up the list and asks the presenter for the
 * riders. Tapping a row marks it. The confirm button sends the transfer only when a rider is
 * chosen. On success the screen shows the server's message, posts RefreshList and closes.
 */
package com.sellaren.psb.task.taskzhuan;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.JsonElement;
import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.eventbean.RefreshList;
import com.hjq.toast.ToastUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.ZhuanDanBean;
import com.sellaren.psb.dagger.DaggerRiderComponent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Transfer of an order (extras orderid, pttype, address): the riders it can go to, one chosen,
 * the transfer sent.
 */
public class ZhuanDanChooseActivity extends BaseActivity<ZhuanDanPresenter> implements ZhuanDanContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rv_clerk)
    RecyclerView rv_clerk;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    private ZhuanDanAdapter adapter;
    /**
     * Read once in init and sent with both requests.
     */
    private String orderid;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zhuan_dan_choose;
    }

    @Override
    public void setupActivityComponent() {
        DaggerRiderComponent.builder().appComponent(getAppComponent())
                .prensterModule(new PrensterModule(this))
                .build().inject(this);
    }

    @Override
    protected void init() {
        initToolBar(toolbar, getString(R.string.zhuandan_title));
        orderid = getIntent().getStringExtra("orderid");
        tv_address.setText(getIntent().getStringExtra("address"));
        adapter = new ZhuanDanAdapter(new ArrayList<>());
        rv_clerk.setLayoutManager(new LinearLayoutManager(this));
        rv_clerk.setAdapter(adapter);
        // A tap only moves the tick. Nothing is sent until the confirm button is pressed.
        adapter.setOnItemClickListener((a, view, position) -> adapter.choose(position));
        tv_sure.setOnClickListener(view -> {
            // getChosen is null while no row has been tapped, because the adapter starts at -1.
            if (adapter.getChosen() == null) {
                ToastUtils.show(getString(R.string.zhuandan_choose));
                return;
            }
            mPresenter.zhuanDan(orderid, adapter.getChosen().getUid());
        });
        // The list stays empty until this reply arrives.
        mPresenter.getPSList(orderid);
    }

    @Override
    public void getPSList(ZhuanDanBean bean) {
        adapter.setNewData(bean.getClerklist());
        // Checks the adapter's data after replacing it. If the list is empty, zhuandan_none is
        // shown.
        if (adapter.getData().isEmpty()) {
            ToastUtils.show(getString(R.string.zhuandan_none));
        }
    }

    @Override
    public void zhuanResult(JsonElement msg) {
        // getAsString throws if the reply body is a JSON object.
        ToastUtils.show(msg.getAsString());
        // RefreshList lets screens subscribed on the default EventBus reload their lists before
        // this one closes.
        EventBus.getDefault().post(new RefreshList());
        finish();
    }
}
