/*
 * Binds each PicsBean in the photo grid to an item_refund_pics cell. An item of type 1 is the add
 * tile: it shows a fixed upload icon, hides the close button and reports clicks on the image. Any
 * other type loads the bean's URL, shows the close button and reports clicks on it instead. Both
 * kinds of click reach the OnItemChildClickListener the host registers.
 */
package com.sellaren.psb.task.upphoto;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanghe.base.utils.UiUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.PicsBean;

import java.util.List;

public class PicsAdapter extends BaseQuickAdapter<PicsBean, BaseViewHolder> {
    public PicsAdapter(@Nullable List<PicsBean> data) {
        super(R.layout.item_refund_pics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicsBean item) {

        ImageView iv_img = helper.getView(R.id.iv_img);
        ImageView iv_close = helper.getView(R.id.iv_close);
        // One image serves as placeholder, fallback and error, so a loading, null or broken URL
        // all show the same icon.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.iv_error_new)
                .fallback(R.mipmap.iv_error_new)
                .error(R.mipmap.iv_error_new);

        if (item.getType()==1){
            iv_close.setVisibility(View.GONE);
            Glide.with(mContext).load(UiUtils.getDraw(R.mipmap.iv_ts_sc)).apply(options).into(iv_img);
            helper.addOnClickListener(R.id.iv_img);
        }else {
            iv_close.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getUrl()).apply(options).into(iv_img);
            // A recycled cell may last have shown the add tile, so its image click is cleared to
            // stop photo cells from reporting iv_img.
            iv_img.setOnClickListener(null);
            helper.addOnClickListener(R.id.iv_close);
        }
    }
}
