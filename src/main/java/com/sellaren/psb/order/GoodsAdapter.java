/*
 * Binds each goods line of an order into a list row, showing its name, its count with an "x"
 * prefix, and its price with the stored money sign.
 */
package com.sellaren.psb.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanghe.base.utils.SPUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.OrderDetail;

import java.util.List;

/**
 * The goods of the order: name, count and price.
 */
public class GoodsAdapter extends BaseQuickAdapter<OrderDetail.Goodsinfo, BaseViewHolder> {

    public GoodsAdapter(int layoutResId, List<OrderDetail.Goodsinfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetail.Goodsinfo item) {
        // Count 2 shows as "x2". The cost is shown as received and is not multiplied by the count.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_count, "x" + item.getCount())
                .setText(R.id.tv_cost, SPUtils.getInstance().getString("moneysign") + item.getCost());
    }
}
