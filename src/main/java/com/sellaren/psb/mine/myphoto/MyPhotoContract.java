package com.sellaren.psb.mine.myphoto;

import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;
import com.sellaren.psb.bean.IdUpResult;

import java.io.File;
import java.util.List;

/**
 * Model fetches the album, uploads a picked image and saves the album's images. View shows the
 * album, takes the uploaded address and the server's message after a save.
 */
public interface MyPhotoContract {
    interface View extends IView {
        void getPhoto(List<String> imgs);

        void upResult(IdUpResult result);

        void saveResult(String msg);
    }

    interface Model extends IModel {
        void getPhoto();

        void upImage(File file);

        void savePhoto(List<String> imgs);
    }
}
