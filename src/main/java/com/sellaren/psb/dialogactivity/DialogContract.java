package com.sellaren.psb.dialogactivity;

import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;

/**
 * The push popup shows what the push carries and makes no call.
 */
public interface DialogContract {
    interface Model extends IModel {
    }

    interface View extends IView {
    }
}
