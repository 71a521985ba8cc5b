/*
 * Looks up the toolbar and the three switches by id and writes them to the activity's fields.
 * unbind clears them and throws if called a second time.
 */
package com.sellaren.psb.voiceset;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.guanghe.base.view.SlideSwitch;
import com.sellaren.psb.R;

public class VoiceSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark the bindings as cleared.
   */
  private VoiceSetActivity target;

  /**
   * Binds against the window's decor view, so the layout must already be set.
   */
  public VoiceSetActivity_ViewBinding(VoiceSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoiceSetActivity_ViewBinding(VoiceSetActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sw_first = Utils.findRequiredViewAsType(source, R.id.sw_first, "field 'sw_first'", SlideSwitch.class);
    target.sw_second = Utils.findRequiredViewAsType(source, R.id.sw_second, "field 'sw_second'", SlideSwitch.class);
    target.sw_third = Utils.findRequiredViewAsType(source, R.id.sw_third, "field 'sw_third'", SlideSwitch.class);
  }

  @Override
  public void unbind() {
    VoiceSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sw_first = null;
    target.sw_second = null;
    target.sw_third = null;
  }
}
