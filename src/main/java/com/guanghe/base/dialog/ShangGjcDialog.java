/*
 * A no-title dialog showing the dialog_shang_gjc layout; its tv_sure button only dismisses it, and
 * nothing is reported back to the caller.
 */
package com.guanghe.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.sellaren.psb.R;

/**
 * The on-duty check notice with a close button.
 */
public class ShangGjcDialog extends Dialog {

    public ShangGjcDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_shang_gjc);
        findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
    }
}
