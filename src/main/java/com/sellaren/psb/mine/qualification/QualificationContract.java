package com.sellaren.psb.mine.qualification;

import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;
import com.sellaren.psb.bean.IdUpResult;
import com.sellaren.psb.bean.QualificationBean;

import java.io.File;

/**
 * Model fetches the qualification images, uploads a picked image, submits it and deletes one.
 * View shows the images, takes the uploaded address and the server's message after a change.
 */
public interface QualificationContract {
    interface View extends IView {
        void getQualification(QualificationBean bean);

        void upResult(IdUpResult result);

        void changeResult(String msg);
    }

    interface Model extends IModel {
        void getQualification();

        void upImage(File file);

        void subzizhiimg(String img);

        void delzizhiimg(String id);
    }
}
