/*
 * Pairs the ID card screen with its requests: Model uploads a photo for a side and submits the
 * identity data, and View receives the upload result for that side and the submit message.
 */
package com.sellaren.psb.task.idcard;

import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;
import com.sellaren.psb.bean.IdUpResult;

import java.io.File;

public interface IdAuthenticationContract {
    interface View extends IView {
        void upResult(IdUpResult result, int side);

        void authResult(String msg);
    }

    interface Model extends IModel {
        void upImage(File file, int side);

        void ID_Auth(String realname, String idcardnum, String frontimg, String backimg);
    }
}
