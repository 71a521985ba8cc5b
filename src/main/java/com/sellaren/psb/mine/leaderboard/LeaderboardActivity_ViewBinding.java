/*
 * Binds the leaderboard screen's views into the activity's fields and clears them again. The
 * one-argument constructor looks up views under the window's decor view and delegates to the
 * two-argument one. That constructor fetches each view by resource id, checks its type and assigns
 * it straight to the activity's field, so those fields cannot be private. unbind may run only
 * once: it drops the target reference first and then nulls every field it set.
 */
package com.sellaren.psb.mine.leaderboard;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCImageView;
import com.sellaren.psb.R;

public class LeaderboardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; unbind sets it to null so that a second call is
   * detected.
   */
  private LeaderboardActivity target;

  public LeaderboardActivity_ViewBinding(LeaderboardActivity target) {
    // Looking up under the decor view means the activity's content view must already be set before
    // this binding is built, otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LeaderboardActivity_ViewBinding(LeaderboardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error message.
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", RCImageView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", RCImageView.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", RCImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_name_one = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tv_name_one'", TextView.class);
    target.tv_name_three = Utils.findRequiredViewAsType(source, R.id.tv_name_three, "field 'tv_name_three'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_number_one = Utils.findRequiredViewAsType(source, R.id.tv_number_one, "field 'tv_number_one'", TextView.class);
    target.tv_number_three = Utils.findRequiredViewAsType(source, R.id.tv_number_three, "field 'tv_number_three'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    // The field name differs from the id (recycle), so renaming either one means updating this
    // line.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LeaderboardActivity target = this.target;
    // A second unbind fails fast instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_one = null;
    target.iv_two = null;
    target.iv_three = null;
    target.tv_name = null;
    target.tv_name_one = null;
    target.tv_name_three = null;
    target.tv_number = null;
    target.tv_number_one = null;
    target.tv_number_three = null;
    target.toolbar = null;
    target.tv_title_right = null;
    target.rg_type = null;
    target.tv_no = null;
    target.recyclerView = null;
  }
}
