/*
 * Builds a bottom-anchored dialog with three rows. Each tap is forwarded to the matching listener
 * method: onPzClick, onXCClick or onNoClick.
 */
package com.sellaren.psb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import com.sellaren.psb.R;

/**
 * Bottom chooser for a photo: take one with the camera, pick from the gallery, or cancel.
 */
public class PhotoDialog extends Dialog {
    private onNoOnclickListener listener;

    public interface onNoOnclickListener {
        void onPzClick();

        void onXCClick();

        void onNoClick();
    }

    public PhotoDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_photo);
        getWindow().setGravity(Gravity.BOTTOM);
        // The dialog never closes itself on a tap, so each listener method decides whether to
        // dismiss. setNoOnclickListener must be called before the dialog is shown, because each
        // tap calls the listener directly.
        findViewById(R.id.tv_pz).setOnClickListener(v -> listener.onPzClick());
        findViewById(R.id.tv_xc).setOnClickListener(v -> listener.onXCClick());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> listener.onNoClick());
    }

    public void setNoOnclickListener(onNoOnclickListener listener) {
        this.listener = listener;
    }
}
