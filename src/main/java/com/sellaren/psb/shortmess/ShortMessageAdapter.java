package com.sellaren.psb.shortmess;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.ShortMessageBean;

import java.util.List;

/**
 * One row per quick reply, with buttons to move it up and to delete it.
 */
public class ShortMessageAdapter extends BaseQuickAdapter<ShortMessageBean.Replaylist, BaseViewHolder> {

    public ShortMessageAdapter(List<ShortMessageBean.Replaylist> data) {
        super(R.layout.item_short_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShortMessageBean.Replaylist item) {
        helper.setText(R.id.tv_content, item.getContent())
                .addOnClickListener(R.id.tv_up, R.id.tv_del);
    }
}
