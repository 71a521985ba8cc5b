/*
 * Writes the toolbar and the image container into PhotoActivity's fields and puts a debouncing
 * click listener on tv_add that calls onClick. tv_add has no field in the activity, so this class
 * keeps it only to remove the listener in unbind.
 */
package com.sellaren.psb.mine.myphoto;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellaren.psb.R;

/**
 * Butter Knife binding. It fills the fields and routes clicks on tv_add to onClick.
 */
public class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  private View tvAddView;

  public PhotoActivity_ViewBinding(PhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_images = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'll_images'", LinearLayout.class);
    View view;
    // The message names only the method, since no field is bound to tv_add; a missing view still
    // throws.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ll_images = null;

    // The listener is removed after the fields are nulled, so the view no longer reaches the
    // activity through the click callback.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
