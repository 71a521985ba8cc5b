/*
 * Builds a no-title dialog from dialog_qk and lets callers chain setters before show. builder must
 * come first, because it creates the dialog and looks up every view the setters touch. setIcon,
 * setTitle and the two button setters also make their view visible, while setMsg only sets the
 * text. The size setters read a dimension resource and the colour setters resolve a colour
 * resource, so they take resource ids, not raw sizes or colours.
 */
package com.guanghe.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sellaren.psb.R;

/**
 * A confirm dialog: an optional icon and title, a message and one or two buttons. Sizes are dimen
 * ids and colours colour ids. Each button runs its listener and closes the dialog.
 */
public class QKDialog {
    private final Context context;
    private Dialog dialog;
    private ImageView iv_icon;
    private TextView tv_title, tv_msg, tv_negative, tv_positive;

    public QKDialog(Context context) {
        this.context = context;
    }

    public QKDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_qk, null);
        iv_icon = view.findViewById(R.id.iv_icon);
        tv_title = view.findViewById(R.id.tv_title);
        tv_msg = view.findViewById(R.id.tv_msg);
        tv_negative = view.findViewById(R.id.tv_negative);
        tv_positive = view.findViewById(R.id.tv_positive);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return this;
    }

    public QKDialog setIcon(int resId) {
        iv_icon.setImageResource(resId);
        iv_icon.setVisibility(View.VISIBLE);
        return this;
    }

    public QKDialog setTitle(String title) {
        tv_title.setText(title);
        tv_title.setVisibility(View.VISIBLE);
        return this;
    }

    public QKDialog setTitleSize(int dimenId) {
        setSize(tv_title, dimenId);
        return this;
    }

    public QKDialog setTitleColor(int colorId) {
        setColor(tv_title, colorId);
        return this;
    }

    public QKDialog setMsg(String msg) {
        tv_msg.setText(msg);
        return this;
    }

    public QKDialog setMsgSize(int dimenId) {
        setSize(tv_msg, dimenId);
        return this;
    }

    public QKDialog setMsgColor(int colorId) {
        setColor(tv_msg, colorId);
        return this;
    }

    public QKDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(tv_positive, text, listener);
        return this;
    }

    public QKDialog setPositiveButtonSize(int dimenId) {
        setSize(tv_positive, dimenId);
        return this;
    }

    public QKDialog setPositiveButtonColor(int colorId) {
        setColor(tv_positive, colorId);
        return this;
    }

    public QKDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(tv_negative, text, listener);
        return this;
    }

    public QKDialog setNegativeButtonSize(int dimenId) {
        setSize(tv_negative, dimenId);
        return this;
    }

    public QKDialog setNegativeButtonColor(int colorId) {
        setColor(tv_negative, colorId);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Every button closes the dialog before running its listener. A null listener, as for
     * showNetBadDialog's cancel button, just closes it.
     */
    private void setButton(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    private void setSize(TextView textView, int dimenId) {
        // getDimension already converts the resource to pixels for this screen, so the size is
        // applied in COMPLEX_UNIT_PX to avoid scaling it twice. For example, a 16sp dimen with a
        // scale of 2 gives 32 px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(dimenId));
    }

    private void setColor(TextView textView, int colorId) {
        // ContextCompat.getColor turns the id into an ARGB value, so passing a raw colour instead
        // of an id would fail the resource lookup.
        textView.setTextColor(ContextCompat.getColor(context, colorId));
    }
}
