/*
 * Builds a no-title dialog that offers Baidu Maps and Gaode navigation plus cancel, and reports
 * the choice through the onChooseMap callback. builder must be called first, because it creates
 * the dialog and finds the rows that setCancelable, setCanceledOnTouchOutside and show use. Which
 * rows appear is decided again at each show.
 */
package com.guanghe.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.guanghe.base.utils.CheckSecondAppUtil;
import com.sellaren.psb.R;

/**
 * Lets the rider navigate with Baidu Maps or Gaode (AMap); only the installed ones are offered.
 */
public class ChoseMapDialog {
    private final Context context;
    private Dialog dialog;
    private View tv_baidu, tv_gaode;
    private onChooseMap onChooseMap;

    public interface onChooseMap {
        void onBDClick();

        void onGDClick();
    }

    public ChoseMapDialog(Context context) {
        this.context = context;
    }

    public ChoseMapDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_chose_map, null);
        tv_baidu = view.findViewById(R.id.tv_baidu);
        tv_gaode = view.findViewById(R.id.tv_gaode);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // The dialog is dismissed before the callback, so it closes even when no listener is set
        // or when the callback opens another screen.
        tv_baidu.setOnClickListener(v -> {
            dialog.dismiss();
            if (onChooseMap != null) {
                onChooseMap.onBDClick();
            }
        });
        tv_gaode.setOnClickListener(v -> {
            dialog.dismiss();
            if (onChooseMap != null) {
                onChooseMap.onGDClick();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        return this;
    }

    public ChoseMapDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ChoseMapDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void setOnChooseMap(onChooseMap onChooseMap) {
        this.onChooseMap = onChooseMap;
    }

    public void show() {
        // Visibility comes from CheckSecondAppUtil.isMapAvilible for each package name on every
        // show, so a later show picks up changes. When both checks fail, only cancel remains.
        tv_baidu.setVisibility(CheckSecondAppUtil.isMapAvilible(context, "com.baidu.BaiduMap") ? View.VISIBLE : View.GONE);
        tv_gaode.setVisibility(CheckSecondAppUtil.isMapAvilible(context, "com.autonavi.minimap") ? View.VISIBLE : View.GONE);
        dialog.show();
    }
}
