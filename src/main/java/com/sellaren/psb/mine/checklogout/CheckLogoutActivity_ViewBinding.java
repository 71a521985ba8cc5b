/*
 * Butter Knife binding for the cancellation check screen: assigns the toolbar, phone text and code
 * field, and routes clicks on the send and confirm views to the activity's onClick. unbind undoes
 * all of this.
 */
package com.sellaren.psb.mine.checklogout;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellaren.psb.R;

public class CheckLogoutActivity_ViewBinding implements Unbinder {
  private CheckLogoutActivity target;

  /**
   * The two click views are kept so that unbind can detach their listeners.
   */
  private View tvSendView;

  private View tvSureView;

  public CheckLogoutActivity_ViewBinding(CheckLogoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckLogoutActivity_ViewBinding(final CheckLogoutActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view;
    // Butter Knife's debouncing listener ignores a further click arriving in the same frame as one
    // being handled, so a quick double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both views call the same onClick, which tells them apart by view id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CheckLogoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_phone = null;
    target.et_code = null;

    // Removing the listeners drops the references to the activity that the views would otherwise
    // still hold.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
