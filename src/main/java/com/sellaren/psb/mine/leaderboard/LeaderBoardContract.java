package com.sellaren.psb.mine.leaderboard;

import com.guanghe.base.base.IModel;
import com.guanghe.base.base.IView;

/**
 * The screen makes no calls, so both sides are empty.
 */
public interface LeaderBoardContract {
    interface Model extends IModel {
    }

    interface View extends IView {
    }
}
