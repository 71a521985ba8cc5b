/*
 * Binds each income line of an order into a list row, showing its name and its amount prefixed
 * with the stored money sign.
 */
package com.sellaren.psb.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanghe.base.utils.SPUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.OrderDetail;

import java.util.List;

/**
 * The lines of the rider's income for the order: name and amount.
 */
public class CostAdapter extends BaseQuickAdapter<OrderDetail.Pscost_info, BaseViewHolder> {

    public CostAdapter(int layoutResId, List<OrderDetail.Pscost_info> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetail.Pscost_info item) {
        // The money sign is read from SPUtils under "moneysign" for every row. With "$" and cost
        // "3.50" the row shows "$3.50".
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_cost, SPUtils.getInstance().getString("moneysign") + item.getCost());
    }
}
