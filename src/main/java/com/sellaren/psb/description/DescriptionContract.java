package com.sellaren.psb.description;

import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;
import com.sellaren.psb.bean.MessageBean;

/**
 * View shows one message. Model fetches it by id.
 */
public interface DescriptionContract {
    interface View extends IView {
        void getDetail(MessageBean messageBean);
    }

    interface Model extends IModel {
        void getMessageDetail(String id);
    }
}
