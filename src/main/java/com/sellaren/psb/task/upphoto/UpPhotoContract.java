/*
 * Declares the two sides that meet here: View receives upload results, submit results and
 * failures, which the presenter delivers on the main thread, and Model starts an image upload.
 */
package com.sellaren.psb.task.upphoto;

import com.google.gson.JsonElement;
import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;
import com.guanghe.base.net.DefaultObserver;
import com.sellaren.psb.bean.IdUpResult;

import java.io.File;

public interface UpPhotoContract {
    interface View extends IView {
        void upResult(IdUpResult result);
        void order_operation_result(JsonElement result);
        void on_operation_Fail(String msg);
        void onExceptionReason(DefaultObserver.ExceptionReason exceptionReason);
    }

    interface Model extends IModel {
        void up_image(File file);
    }
}
