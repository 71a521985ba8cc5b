/*
 * Recycler adapter for account entries, inflating item_account_list for each row.
 */
package com.sellaren.psb.mine.accountlist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.AccountBean;

import java.util.List;

/**
 * One row per entry: what it was for, when, and the signed amount.
 */
public class AccountListAdapter extends BaseQuickAdapter<AccountBean, BaseViewHolder> {

    public AccountListAdapter(int layoutResId, List<AccountBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AccountBean accountBean) {
        // BaseQuickAdapter calls convert for each bound row. All three text views are set every
        // time, so a reused row carries nothing over from its previous entry.
        baseViewHolder.setText(R.id.tv_content, accountBean.getContent())
                .setText(R.id.tv_time, accountBean.getAddtime())
                .setText(R.id.tv_cost, accountBean.getCost());
    }
}
