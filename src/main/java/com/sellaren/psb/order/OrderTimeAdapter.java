/*
 * Binds each time-line step of an order detail into one list row, writing the step name and its
 * time; the row layout comes from whoever builds the adapter.
 */
package com.sellaren.psb.order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.OrderDetail;

import java.util.List;

/**
 * The order's time line: each step's name over its time (empty until reached).
 */
public class OrderTimeAdapter extends BaseQuickAdapter<OrderDetail.Bottom_time, BaseViewHolder> {

    /**
     * The caller picks the row layout, so it must contain tv_name and tv_time views for convert to
     * fill.
     */
    public OrderTimeAdapter(int layoutResId, List<OrderDetail.Bottom_time> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetail.Bottom_time item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_time, item.getTime());
    }
}
