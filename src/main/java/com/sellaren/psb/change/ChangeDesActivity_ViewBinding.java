/*
 * Fills ChangeDesActivity's three view fields by id from the window's decor view or from a given
 * root, and fails at once when a view is missing or has the wrong type; unbind nulls the fields
 * again.
 */
package com.sellaren.psb.change;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellaren.psb.R;

public class ChangeDesActivity_ViewBinding implements Unbinder {
  private ChangeDesActivity target;

  @UiThread
  public ChangeDesActivity_ViewBinding(ChangeDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeDesActivity_ViewBinding(ChangeDesActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.btTijiao = Utils.findRequiredViewAsType(source, R.id.bt_tijiao, "field 'btTijiao'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeDesActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.btTijiao = null;
    target.toolbar = null;
  }
}
