/*
 * A no-title dialog with two phone rows and a cancel button. builder creates the dialog and finds
 * the rows, so it must run before setCancelable, setCanceledOnTouchOutside or show. show fills
 * both rows from its two arguments. Tapping a row dismisses the dialog and then passes that row's
 * number to the listener.
 */
package com.guanghe.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.guanghe.base.utils.EmptyUtils;
import com.sellaren.psb.R;

/**
 * Offers up to two phone numbers; tapping one closes the dialog and hands that number to the
 * listener, which dials it. An empty number gets no row.
 */
public class PhoneDialog {
    private final Context context;
    private Dialog dialog;
    private TextView tv_phone_one, tv_phone_two;
    private OnJifenItemClickListener listener;

    public interface OnJifenItemClickListener {
        void onClick(String phone);
    }

    public PhoneDialog(Context context) {
        this.context = context;
    }

    public PhoneDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_phone, null);
        tv_phone_one = view.findViewById(R.id.tv_phone_one);
        tv_phone_two = view.findViewById(R.id.tv_phone_two);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        return this;
    }

    public PhoneDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public PhoneDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void setOnDialogClickListener(OnJifenItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both rows are reset on every show, so one dialog can be shown again with other numbers
     * without keeping the old text.
     */
    public void show(String phone, String phone2) {
        setRow(tv_phone_one, phone);
        setRow(tv_phone_two, phone2);
        dialog.show();
    }

    private void setRow(TextView row, String phone) {
        // A number that EmptyUtils reports as empty hides its row; the early return skips setting
        // text and a new listener.
        if (EmptyUtils.isEmpty(phone)) {
            row.setVisibility(View.GONE);
            return;
        }
        row.setVisibility(View.VISIBLE);
        // The click listener captures this row's number, so a later show with other numbers
        // replaces it.
        row.setText(context.getString(R.string.base_phone_call, phone));
        row.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(phone);
            }
        });
    }
}
