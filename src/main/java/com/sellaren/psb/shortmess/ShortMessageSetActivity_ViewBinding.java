/*
 * Finds the five quick-reply views in the given root, assigns them to the activity's fields, and
 * clears those fields on unbind. The one-argument constructor searches the activity's decor view.
 */
package com.sellaren.psb.shortmess;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.guanghe.base.view.SlideSwitch;
import com.sellaren.psb.R;

public class ShortMessageSetActivity_ViewBinding implements Unbinder {
  private ShortMessageSetActivity target;

  public ShortMessageSetActivity_ViewBinding(ShortMessageSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShortMessageSetActivity_ViewBinding(ShortMessageSetActivity target, View source) {
    this.target = target;

    // Each lookup throws at once, with a message naming the field, if the id is missing or the
    // view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sw_replay = Utils.findRequiredViewAsType(source, R.id.sw_replay, "field 'sw_replay'", SlideSwitch.class);
    target.rv_replay = Utils.findRequiredViewAsType(source, R.id.rv_replay, "field 'rv_replay'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
  }

  @Override
  public void unbind() {
    ShortMessageSetActivity target = this.target;
    // Unbind works only once; target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sw_replay = null;
    target.rv_replay = null;
    target.et_content = null;
    target.tv_add = null;
  }
}
