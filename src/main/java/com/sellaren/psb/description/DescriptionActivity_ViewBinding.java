/*
 * Binds the toolbar and the two text views of DescriptionActivity by id and clears them again on
 * unbind. Binding fails at once if a view is missing or has the wrong type.
 */
package com.sellaren.psb.description;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellaren.psb.R;

public class DescriptionActivity_ViewBinding implements Unbinder {
  private DescriptionActivity target;

  public DescriptionActivity_ViewBinding(DescriptionActivity target) {
    // The one-argument form binds against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DescriptionActivity_ViewBinding(DescriptionActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    DescriptionActivity target = this.target;
    // A second unbind throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.tv_content = null;
  }
}
