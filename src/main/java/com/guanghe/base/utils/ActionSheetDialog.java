package com.guanghe.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.sellaren.psb.R;

/**
 * A sheet at the bottom of the screen with the order actions that are allowed: report arrival
 * ("sbdd"), contact ("lxkh") and transfer ("zddd"). Tapping one closes the sheet and hands its
 * key to the listener.
 */
public class ActionSheetDialog extends Dialog {
    private OnSheetItemClickListener listener;

    public interface OnSheetItemClickListener {
        void onClick(String key);
    }

    public ActionSheetDialog(Context context, boolean arrive, boolean contact, boolean transfer) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_action_sheet);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        setItem(R.id.tv_sbdd, arrive, "sbdd");
        setItem(R.id.tv_lxkh, contact, "lxkh");
        setItem(R.id.tv_zddd, transfer, "zddd");
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    private void setItem(int id, boolean shown, String key) {
        View item = findViewById(id);
        item.setVisibility(shown ? View.VISIBLE : View.GONE);
        item.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(key);
            }
        });
    }

    public void setOnSheetItemClickListener(OnSheetItemClickListener listener) {
        this.listener = listener;
    }
}
