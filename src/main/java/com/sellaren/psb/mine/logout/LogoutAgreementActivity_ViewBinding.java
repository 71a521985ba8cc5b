/*
 * Binds the toolbar, the empty-state text and the WebView of the agreement screen into the
 * activity's fields, looking them up under the decor view when only the activity is given. Each
 * lookup throws if the id is absent or the view has the wrong type. unbind nulls the fields and
 * throws if it is called a second time.
 */
package com.sellaren.psb.mine.logout;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellaren.psb.R;

public class LogoutAgreementActivity_ViewBinding implements Unbinder {
  private LogoutAgreementActivity target;

  public LogoutAgreementActivity_ViewBinding(LogoutAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoutAgreementActivity_ViewBinding(LogoutAgreementActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // tv_xieyi is a WebView despite its name, and this type check requires the layout to use one.
    target.tv_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyi'", WebView.class);
  }

  @Override
  public void unbind() {
    LogoutAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_empty = null;
    target.tv_xieyi = null;
  }
}
