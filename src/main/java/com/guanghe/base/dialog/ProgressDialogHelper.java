/*
 * Keeps one non-cancelable ProgressDialog, created on the first show with that call's context and
 * reused afterwards; dismiss does nothing unless the dialog is showing.
 */
package com.guanghe.base.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The loading dialog a screen shows while a call runs.
 */
public class ProgressDialogHelper {
    private ProgressDialog dialog;

    public void show(Context context) {
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(false);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
