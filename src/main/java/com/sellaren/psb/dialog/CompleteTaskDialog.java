package com.sellaren.psb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.sellaren.psb.R;

/**
 * Asks the rider to confirm that an order without a delivery code is done: a title (where) and a
 * message, cancel, and confirm, which closes the dialog and calls sureClick.
 */
public class CompleteTaskDialog extends Dialog {
    private onNoOnclickListener listener;
    private TextView tv_title, tv_msg;

    public interface onNoOnclickListener {
        void sureClick();
    }

    public CompleteTaskDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_complete_task);
        tv_title = findViewById(R.id.tv_title);
        tv_msg = findViewById(R.id.tv_msg);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.sureClick();
            }
        });
    }

    public void setOnclickListener(onNoOnclickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title, String msg) {
        tv_title.setText(title);
        tv_msg.setText(msg);
    }
}
