package com.sellaren.psb.mine.sun;

import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;
import com.sellaren.psb.bean.CommentBean;

/**
 * Model fetches the rider's reviews. View shows them.
 */
public interface MyCommentContract {
    interface View extends IView {
        void getComment(CommentBean bean);
    }

    interface Model extends IModel {
        void getComment();
    }
}
