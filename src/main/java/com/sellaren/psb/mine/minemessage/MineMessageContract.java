package com.sellaren.psb.mine.minemessage;

import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;
import com.sellaren.psb.bean.InfoBean;

/**
 * Model fetches the rider's profile. View shows it.
 */
public interface MineMessageContract {
    interface View extends IView {
        void getInfo(InfoBean infoBean);
    }

    interface Model extends IModel {
        void getInfo();
    }
}
