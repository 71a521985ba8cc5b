/*
 * Shows a list of image address strings, one per cell: for each item, convert finds the cell's
 * iv_image view and has Glide load the string into it, tied to the adapter's context.
 */
package com.sellaren.psb.order;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellaren.psb.R;

import java.util.List;

/**
 * The order's photos, one image address a cell.
 */
public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        Glide.with(mContext).load(item).into(imageView);
    }
}
