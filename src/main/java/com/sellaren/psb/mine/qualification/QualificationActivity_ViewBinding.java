/*
 * Connects the qualification screen's toolbar and image container, and sends taps on tv_add to the
 * activity's onClick. unbind clears the fields and the listener, and may run only once.
 */
package com.sellaren.psb.mine.qualification;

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
public class QualificationActivity_ViewBinding implements Unbinder {
  private QualificationActivity target;

  /**
   * tv_add has no field on the activity, so this reference is the only way for unbind to reach it
   * and remove its listener.
   */
  private View tvAddView;

  public QualificationActivity_ViewBinding(QualificationActivity target) {
    // Looks views up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QualificationActivity_ViewBinding(final QualificationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_images = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'll_images'", LinearLayout.class);
    View view;
    // Required lookup: if the layout has no tv_add, Butter Knife throws IllegalStateException
    // naming onClick.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending on the main thread. A double tap therefore opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    QualificationActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ll_images = null;

    // Removing the listener releases the anonymous class that captured the activity.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
