/*
 * Butter Knife binding that fills IdAuthenticationActivity's six view fields from the layout and
 * sets them back to null in unbind. The binding holds the activity from construction until unbind,
 * and unbind may run only once.
 */
package com.sellaren.psb.task.idcard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellaren.psb.R;

public class IdAuthenticationActivity_ViewBinding implements Unbinder {
    private IdAuthenticationActivity target;

    @UiThread
    public IdAuthenticationActivity_ViewBinding(IdAuthenticationActivity target) {
        // Searches from the window's decor view, so this must run after the activity has set its
        // content view, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdAuthenticationActivity_ViewBinding(IdAuthenticationActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, with the quoted field name in its message, if
        // the id is absent under source or the view found is not of the given class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_idcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'et_idcard'", EditText.class);
        target.iv_front = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'iv_front'", ImageView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    }

    @Override
    public void unbind() {
        IdAuthenticationActivity target = this.target;
        // A second unbind finds target already null and throws here rather than clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.et_name = null;
        target.et_idcard = null;
        target.iv_front = null;
        target.iv_back = null;
        target.tv_submit = null;
    }
}
