package com.sellaren.psb.mine.accountlist;

import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;
import com.sellaren.psb.bean.MyAccountBean;

/**
 * Model loads one page of the account's income and expense entries. View shows it.
 */
public interface AccountListContract {
    interface Model extends IModel {
        void getList(int page);
    }

    interface View extends IView {
        void getList(MyAccountBean bean);
    }
}
