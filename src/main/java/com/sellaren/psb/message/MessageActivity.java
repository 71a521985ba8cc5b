/*
 * Shows a paged list of messages and opens a detail screen when a row is tapped. The activity
 * keeps the current page number in one field. onResume, pull-to-refresh and the no-network retry
 * reset it to 1, load-more raises it by one, and each path asks the injected presenter for that
 * page. The presenter answers on the main thread through getList, which reads the same field to
 * choose between replacing and appending rows, so the field must still hold the requested page
 * when the reply arrives. Failed requests come back through onExceptionReason.
 */
package com.sellaren.psb.message;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.EmptyUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.MessageBean;
import com.sellaren.psb.dagger.DaggerRiderComponent;
import com.sellaren.psb.description.DescriptionActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_message)
    RecyclerView rv_mess;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    MessageAdapter messageAdapter;
    /**
     * Page sent as the "page" request parameter. It starts at 1 and is shared by every request
     * path and by getList.
     */
    private int page=1;
    @Override
    public void setupActivityComponent() {
        // The module is built with this activity, which reaches MessagePresenter as its view, so
        // the presenter's replies come back to this instance.
        DaggerRiderComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(getAppComponent())
                .prensterModule(new PrensterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onNoNetRefresh() {
        // A retry always starts over from the first page, so getList replaces the rows instead of
        // appending.
        page=1;
        mPresenter.getMessageList(page);
    }

    @Override
    public void onExceptionReason(DefaultObserver.ExceptionReason exceptionReason) {
        showNetBadDialog(exceptionReason);
    }

    @Override
    protected void init() {
        initToolBar(toolbar, getResources().getString(R.string.message));
        setStateBarWhite(toolbar);
        // The adapter starts with no rows; rows arrive only through getList.
        messageAdapter = new MessageAdapter(R.layout.item_message,new ArrayList<>());
        rv_mess.setLayoutManager(new LinearLayoutManager(this));
        rv_mess.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(MessageActivity.this,DescriptionActivity.class);
            // The id comes from the adapter's current data at the tapped position, so position
            // must index the list the adapter holds now. The type extra is always "6" on this
            // screen.
            intent.putExtra("id",messageAdapter.getData().get(position).getId());
            intent.putExtra("type","6");
            startActivity(intent);
        });
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so getList already sees the new number,
                // e.g. 2 becomes 3 and a short reply stops further loading.
                page++;
                mPresenter.getMessageList(page);
                // The footer animation ends as soon as the request is sent; the rows themselves
                // arrive later through getList.
                smart_refresh.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getMessageList(page);
                smart_refresh.finishRefresh();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        page=1;
        // Clears a no-more-data state left by an earlier short page, so load-more works again
        // after returning to this screen.
        smart_refresh.setNoMoreData(false);
        mPresenter.getMessageList(page);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    public void getList(MessageBean messageBean) {
        // Page 1 replaces the list and later pages append. A null, empty or short page (fewer than
        // 10 rows) ends paging. For example, 7 rows on page 3 stops load-more. A null page appends
        // nothing.
        if (page > 1) {
            if (EmptyUtils.isEmpty(messageBean.getDatalist())
                    || messageBean.getDatalist().size() == 0
                    || messageBean.getDatalist().size() < 10) {
                smart_refresh.finishLoadMoreWithNoMoreData();
            }
            if (messageBean.getDatalist() != null) {
                messageAdapter.addData(messageBean.getDatalist());
            }
        }else{
            messageAdapter.setNewData(messageBean.getDatalist());
        }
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
        ToastUtils(msg);
    }
}
