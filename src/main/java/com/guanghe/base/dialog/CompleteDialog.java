package com.guanghe.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;

import com.sellaren.psb.R;

/**
 * Asks for the delivery code that the customer gives the rider. Confirm with a code closes the
 * dialog and hands the code to completeWrite; an empty code is refused on the field.
 */
public class CompleteDialog extends Dialog {
    private onNoOnclickListener listener;

    public interface onNoOnclickListener {
        void completeWrite(String code);
    }

    public CompleteDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_complete);
        EditText et_code = findViewById(R.id.et_code);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            String code = et_code.getText().toString().trim();
            if (code.isEmpty()) {
                et_code.setError(context.getString(R.string.base_complete_hint));
                return;
            }
            et_code.setText("");
            dismiss();
            if (listener != null) {
                listener.completeWrite(code);
            }
        });
    }

    public void setNoOnclickListener(onNoOnclickListener listener) {
        this.listener = listener;
    }
}
