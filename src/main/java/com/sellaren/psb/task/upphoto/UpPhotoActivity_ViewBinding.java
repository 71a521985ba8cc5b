/*
 * Connects the activity's four @BindView fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup uses
 * findRequiredViewAsType, which fails and names the field when a view is missing or has the wrong
 * type. unbind nulls the fields and works only once; a second call throws IllegalStateException.
 */
package com.sellaren.psb.task.upphoto;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellaren.psb.R;

public class UpPhotoActivity_ViewBinding implements Unbinder {
    private UpPhotoActivity target;

    @UiThread
    public UpPhotoActivity_ViewBinding(UpPhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpPhotoActivity_ViewBinding(UpPhotoActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rclImages = Utils.findRequiredViewAsType(source, R.id.rcl_images, "field 'rclImages'", RecyclerView.class);
        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        UpPhotoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind trips the null check above.
        this.target = null;

        target.toolbar = null;
        target.rclImages = null;
        target.tv_sure = null;
        target.tv_title = null;
    }
}
