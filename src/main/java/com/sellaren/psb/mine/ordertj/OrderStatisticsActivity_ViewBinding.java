/*
 * Connects the three annotated fields of the statistics screen to views in a given root, and
 * undoes that exactly once. The one-argument constructor uses the window's decor view as the root.
 * unbind nulls the fields and forgets the activity.
 */
package com.sellaren.psb.mine.ordertj;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellaren.psb.R;

/**
 * Binds the screen's toolbar and texts to views in its layout.
 */
public class OrderStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Its null value is how a second unbind is detected.
   */
  private OrderStatisticsActivity target;

  public OrderStatisticsActivity_ViewBinding(OrderStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderStatisticsActivity_ViewBinding(OrderStatisticsActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class makes Butter Knife throw
    // IllegalStateException naming the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderStatisticsActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_today = null;
    target.tv_content = null;
  }
}
