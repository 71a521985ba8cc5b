/*
 * Looks up the four views by id and writes them into the activity's fields. It puts a debouncing
 * click listener on tv_name and tv_des that calls the activity's onClick. The two clickable views
 * are also kept here, so unbind can remove their listeners after clearing the fields.
 */
package com.sellaren.psb.mine.minemessage;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellaren.psb.R;

/**
 * Butter Knife binding. It fills the fields and routes clicks on tv_name and tv_des to onClick.
 */
public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's own field has been nulled.
   */
  private View tvNameView;

  private View tvDesView;

  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    View view;
    // findRequiredView throws if tv_name is missing, with a message naming both the field and the
    // click method bound to it.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap starts only one change screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_des, "field 'tv_des' and method 'onClick'");
    target.tv_des = Utils.castView(view, R.id.tv_des, "field 'tv_des'", TextView.class);
    tvDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_phone = null;
    target.tv_name = null;
    target.tv_des = null;

    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvDesView.setOnClickListener(null);
    tvDesView = null;
  }
}
