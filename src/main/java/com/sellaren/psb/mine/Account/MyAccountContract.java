package com.sellaren.psb.mine.Account;

import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;
import com.sellaren.psb.bean.MyAccountBean;

/**
 * Model fetches the account summary. View shows it.
 */
public interface MyAccountContract {
    interface View extends IView {
        void getAccount(MyAccountBean bean);
    }

    interface Model extends IModel {
        void getAccount();
    }
}
