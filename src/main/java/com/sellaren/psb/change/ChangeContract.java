/*
 * Pairs a model call that submits one typed profile change with a view callback for its result.
 */
package com.sellaren.psb.change;

import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;

public interface ChangeContract {
    interface Model extends IModel {
        void change(String type, String content);
    }

    interface View extends IView {
        void result(String msg);
    }
}
