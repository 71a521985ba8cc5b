/*
 * Binds the transfer screen's toolbar, address text, rider list and confirm button to their fields
 * by id. unbind sets them back to null and may run only once.
 */
package com.sellaren.psb.task.taskzhuan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellaren.psb.R;

public class ZhuanDanChooseActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind checks it to refuse a second call.
     */
    private ZhuanDanChooseActivity target;

    /**
     * Uses the window's decor view, so the activity's content view must be set before this runs.
     */
    @UiThread
    public ZhuanDanChooseActivity_ViewBinding(ZhuanDanChooseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhuanDanChooseActivity_ViewBinding(ZhuanDanChooseActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field, when the id is missing or
        // the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.rv_clerk = Utils.findRequiredViewAsType(source, R.id.rv_clerk, "field 'rv_clerk'", RecyclerView.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    }

    @Override
    public void unbind() {
        ZhuanDanChooseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tv_address = null;
        target.rv_clerk = null;
        target.tv_sure = null;
    }
}
