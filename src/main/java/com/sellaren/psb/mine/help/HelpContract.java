package com.sellaren.psb.mine.help;

import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;
import com.sellaren.psb.bean.HelpBean;

/**
 * Model fetches the help centre. View shows its entries.
 */
public interface HelpContract {
    interface View extends IView {
        void getHelp(HelpBean bean);
    }

    interface Model extends IModel {
        void getHelp();
    }
}
