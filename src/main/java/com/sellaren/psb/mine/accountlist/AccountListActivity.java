/*
 * Keeps the current page number and asks the presenter for that page on open, on pull-down and on
 * pull-up. It merges each reply into the adapter: page 1 replaces the list, and later pages
 * append. Paging stops once a reply holds fewer than ten entries, and a pull-down lifts that stop.
 * Network failures come back from the presenter and are shown as a dialog.
 */
package com.sellaren.psb.mine.accountlist;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.EmptyUtils;
import com.guanghe.base.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.MyAccountBean;
import com.sellaren.psb.dagger.DaggerRiderComponent;

import java.util.ArrayList;

/**
 * The account's income and expense entries (route /rider/mine/accountlist), newest first, paged
 * by ten: pulling down reloads page 1, pulling up appends the next page.
 */
public class AccountListActivity extends BaseActivity<AccountListPresenter> implements AccountListContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rv_account)
    RecyclerView rv_account;
    AccountListAdapter accountListAdapter;
    /**
     * Shared between the refresh callbacks and getList; getList reads it when the reply arrives to
     * decide between replacing and appending.
     */
    private int page = 1;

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
        return R.layout.activity_account_list;
    }

    @Override
    protected void init() {
        initToolBar(toolbar, UiUtils.getResStr(this, R.string.account_list_title));
        setStateBarWhite(toolbar);
        accountListAdapter = new AccountListAdapter(R.layout.item_account_list, new ArrayList<>());
        rv_account.setLayoutManager(new LinearLayoutManager(this));
        rv_account.setAdapter(accountListAdapter);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so pulling up after page 1 asks for
                // page 2.
                page++;
                mPresenter.getList(page);
                // The loading footer is closed right away, without waiting for the reply.
                smart_refresh.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clears the no-more-data state that a short page set, so pulling up works again
                // after a reload.
                smart_refresh.setNoMoreData(false);
                mPresenter.getList(page);
                smart_refresh.finishRefresh();
            }
        });
        mPresenter.getList(page);
    }

    @Override
    public void onExceptionReason(DefaultObserver.ExceptionReason exceptionReason) {
        // Receives failures forwarded by AccountListPresenter.
        showNetBadDialog(exceptionReason);
    }

    @Override
    public void getList(MyAccountBean bean) {
        // A short page (fewer than ten entries) ends paging.
        if (EmptyUtils.isEmpty(bean.getDatalist()) || bean.getDatalist().size() < 10) {
            smart_refresh.finishLoadMoreWithNoMoreData();
        }
        // Worked case: page 3 returning 4 entries appends them and also ends paging; page 1
        // returning none clears the list, ends paging and shows the empty toast.
        if (page > 1) {
            accountListAdapter.addData(bean.getDatalist());
        } else {
            accountListAdapter.setNewData(bean.getDatalist());
            if (EmptyUtils.isEmpty(bean.getDatalist())) {
                ToastUtils(UiUtils.getResStr(this, R.string.account_list_empty));
            }
        }
    }
}
