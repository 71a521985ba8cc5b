package com.sellaren.psb.shortmess;

import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;
import com.sellaren.psb.bean.ShortMessageBean;

/**
 * View shows the quick replies and the server's answer to a change. Model lists, adds, orders and
 * deletes them and saves their switch.
 */
public interface ShortMessageContract {
    interface View extends IView {
        void getList(ShortMessageBean shortMessageBean);
        void result(String msg);
    }

    interface Model extends IModel {
        void getShortMess();
        void addMess(String content);
        void sortMess(String ids);
        void delMess(String id);
        void setMess(String tmkey, String content);
    }
}
