/*
 * Looks up ten views of FragmentTask's layout by id and stores each one, checked against its type,
 * in a field of the fragment. unbind later sets the same ten fields to null. The constructor must
 * run before the fragment touches those fields, and unbind may run only once.
 */
package com.sellaren.psb.task.taskmain.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellaren.psb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentTask_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fragment. unbind sets it to null, which marks the bindings
     * as cleared.
     */
    private FragmentTask target;

    /**
     * source is the root view that holds all ten ids. A missing id, or a view of another type,
     * stops binding with an IllegalStateException that names the field in the quoted string.
     */
    @UiThread
    public FragmentTask_ViewBinding(FragmentTask target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        // The layout id and the field name differ here and in the ll_f_bottom and ll_f_pass
        // lookups. A layout change must keep these ids, whatever the field names are.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.ll_refresh_bottom = Utils.findRequiredViewAsType(source, R.id.ll_f_bottom, "field 'll_refresh_bottom'", RelativeLayout.class);
        target.iv_error = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'iv_error'", ImageView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", RelativeLayout.class);
        target.tv_rz = Utils.findRequiredViewAsType(source, R.id.tv_rz, "field 'tv_rz'", TextView.class);
        target.ll_pass = Utils.findRequiredViewAsType(source, R.id.ll_f_pass, "field 'll_pass'", LinearLayout.class);
        target.iv_online = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'iv_online'", ImageView.class);
    }

    /**
     * A second call throws because target is already null. Clearing the fields drops the
     * fragment's references to these views.
     */
    @Override
    public void unbind() {
        FragmentTask target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_content = null;
        target.recyclerView = null;
        target.smart_refresh = null;
        target.ll_refresh_bottom = null;
        target.iv_error = null;
        target.ll_bottom = null;
        target.tv_rz = null;
        target.ll_pass = null;
        target.iv_online = null;
    }
}
