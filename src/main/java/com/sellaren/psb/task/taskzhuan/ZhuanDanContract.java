/*
 * The getPSList request is answered by the getPSList callback. zhuanDan sends the transfer and is
 * answered by zhuanResult.
 */
package com.sellaren.psb.task.taskzhuan;

import com.google.gson.JsonElement;
import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;
import com.sellaren.psb.bean.ZhuanDanBean;

public interface ZhuanDanContract {
    interface View extends IView {
        void getPSList(ZhuanDanBean bean);

        void zhuanResult(JsonElement msg);
    }

    interface Model extends IModel {
        void getPSList(String orderid);

        void zhuanDan(String orderid, String zhuanuid);
    }
}
