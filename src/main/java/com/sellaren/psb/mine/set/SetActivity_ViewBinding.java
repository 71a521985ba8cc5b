/*
 * Connects the settings screen's toolbar and sends taps on tv_message_set and tv_logout to the one
 * onClick, which separates them by id. Both clickable views are kept in this binding so unbind can
 * remove their listeners. unbind may run only once; a second call throws.
 */
package com.sellaren.psb.mine.set;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellaren.psb.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * Neither clickable view has a field on the activity, so these two references are the only way
   * for unbind to reach them.
   */
  private View tvMessageSetView;

  private View tvLogoutView;

  public SetActivity_ViewBinding(SetActivity target) {
    // Looks views up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // Required lookup: a layout without tv_message_set makes Butter Knife throw
    // IllegalStateException naming onClick.
    view = Utils.findRequiredView(source, R.id.tv_message_set, "method 'onClick'");
    tvMessageSetView = view;
    // Debounced listener: a click that arrives while an earlier debounced click is still pending
    // is dropped, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The same local variable is reused, but tvMessageSetView has already saved the first view.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    tvLogoutView = view;
    // Both listeners call the same onClick with the clicked view, so the activity must tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.toolbar = null;

    // Removes each listener so the captured activity is no longer reachable from these views.
    tvMessageSetView.setOnClickListener(null);
    tvMessageSetView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
