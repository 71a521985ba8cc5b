/*
 * Fills MessageSetActivity's toolbar, switch, text field and save label by view id, and sends
 * clicks on the save, voice and short-message views to the activity's onClick. It keeps its own
 * references to the three clickable views, so unbind can remove their listeners as well as null
 * the activity's fields. Lookups search the window's decor view and so need the content view to be
 * set first. A missing id or a wrong view type fails when binding.
 */
package com.sellaren.psb.messset;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.guanghe.base.view.SlideSwitch;
import com.sellaren.psb.R;

public class MessageSetActivity_ViewBinding implements Unbinder {
  private MessageSetActivity target;

  private View tvSaveView;

  private View tvVoiceView;

  private View tvShortView;

  public MessageSetActivity_ViewBinding(MessageSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageSetActivity_ViewBinding(final MessageSetActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.over_notice = Utils.findRequiredViewAsType(source, R.id.over_notice, "field 'over_notice'", SlideSwitch.class);
    target.et_over = Utils.findRequiredViewAsType(source, R.id.et_over, "field 'et_over'", EditText.class);
    // One local is reused for each clickable view. tv_save is both a field and a click target,
    // while tv_voice and tv_short are only click targets and have no field in the activity.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    tvSaveView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice, "method 'onClick'");
    tvVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_short, "method 'onClick'");
    tvShortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MessageSetActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.over_notice = null;
    target.et_over = null;
    target.tv_save = null;

    // Removing the listeners drops their captured reference to the activity, which the field
    // nulling alone would leave in place.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvVoiceView.setOnClickListener(null);
    tvVoiceView = null;
    tvShortView.setOnClickListener(null);
    tvShortView = null;
  }
}
