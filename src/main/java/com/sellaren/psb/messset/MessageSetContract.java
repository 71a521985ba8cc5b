/*
 * Links the settings screen to its presenter. getShopSet loads settings that return through
 * getSet. setMess writes one setting by key, and the server's reply text returns through
 * setMessResult.
 */
package com.sellaren.psb.messset;

import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;
import com.sellaren.psb.bean.ShopSetBean;

public interface MessageSetContract {
    interface View extends IView {
        void getSet(ShopSetBean shopSet);
        void setMessResult(String msg);
    }

    interface Model extends IModel {
        void getShopSet();
        void setMess(String tmkey, String content);
    }
}
