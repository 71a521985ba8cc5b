/*
 * Renders each message row with its title, its time and an unread dot. The read flag controls both
 * the dot's visibility and the title color. Rows reach the adapter from MessageActivity's getList
 * through setNewData and addData.
 */
package com.sellaren.psb.message;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.Datalist, BaseViewHolder> {

    public MessageAdapter(int layoutResId, List<MessageBean.Datalist> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageBean.Datalist datalist) {
        View pointView = baseViewHolder.getView(R.id.point);
        TextView titleView = baseViewHolder.getView(R.id.tv_title);
        baseViewHolder.setText(R.id.tv_title,datalist.getTitle())
                .setText(R.id.tv_time,datalist.getAddtime());
        // Any flag other than 1 counts as unread. Both branches set both the dot and the color
        // because a recycled holder keeps the previous row's state.
        if (datalist.getIs_read() == 1){//已读
            pointView.setVisibility(View.GONE);
            titleView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }else {
            titleView.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            pointView.setVisibility(View.VISIBLE);
        }
    }
}
