package com.guanghe.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.sellaren.psb.R;

/**
 * Explains that taking orders needs the location. The sure button leads to granting it
 * (onSureClick), the other one puts it off (onQxClick); both close the dialog.
 */
public class PositionPermissionDialog extends Dialog {
    private onNoOnclickListener listener;

    public interface onNoOnclickListener {
        void onSureClick();

        void onQxClick();
    }

    public PositionPermissionDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_position_permission);
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onSureClick();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onQxClick();
            }
        });
    }

    public void setNoOnclickListener(onNoOnclickListener listener) {
        this.listener = listener;
    }
}
