package com.guanghe.common;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanghe.common.bean.FlexboxBean;
import com.sellaren.psb.R;

import java.util.List;

/**
 * The order's labels, laid out by a FlexboxLayoutManager; one label a cell.
 */
public class FlexboxAdapter extends BaseQuickAdapter<FlexboxBean, BaseViewHolder> {

    public FlexboxAdapter(List<FlexboxBean> data) {
        super(R.layout.item_flexbox_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlexboxBean item) {
        helper.setText(R.id.tv_label, item.getLabletext());
    }
}
