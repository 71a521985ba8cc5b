/*
 * Keeps the chosen row's position, redraws every row when it changes, and shows the tick only on
 * that row. getChosen turns the position back into a rider.
 */
package com.sellaren.psb.task.taskzhuan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.ZhuanDanBean;

import java.util.List;

/**
 * One row per rider the order can go to; the chosen one is ticked.
 */
public class ZhuanDanAdapter extends BaseQuickAdapter<ZhuanDanBean.Clerk, BaseViewHolder> {
    /**
     * -1 means no rider has been chosen yet.
     */
    private int chosen = -1;

    public ZhuanDanAdapter(List<ZhuanDanBean.Clerk> data) {
        super(R.layout.item_zhuan_dan, data);
    }

    public void choose(int position) {
        chosen = position;
        notifyDataSetChanged();
    }

    /**
     * Returns null while chosen is -1, since BaseQuickAdapter.getItem gives null for a position
     * outside the list.
     */
    public ZhuanDanBean.Clerk getChosen() {
        return getItem(chosen);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhuanDanBean.Clerk item) {
        helper.setText(R.id.tv_name, item.getUsername() + "  " + item.getPhone())
                .setText(R.id.tv_juli, item.getJuli())
                .setVisible(R.id.iv_check, helper.getAdapterPosition() == chosen);
    }
}
