package com.sellaren.psb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.sellaren.psb.R;

/**
 * Asked before going offline while orders are still open: the sure button stops taking new orders
 * (sureRestClick), the other one keeps the rider online (cancelClick); both close the dialog.
 */
public class GetOrderDialog extends Dialog {
    private onNoOnclickListener listener;

    public interface onNoOnclickListener {
        void sureRestClick();

        void cancelClick();
    }

    public GetOrderDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_get_order);
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.sureRestClick();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.cancelClick();
            }
        });
    }

    public void setOnclickListener(onNoOnclickListener listener) {
        this.listener = listener;
    }
}
