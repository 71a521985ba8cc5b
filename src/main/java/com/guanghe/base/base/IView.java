package com.guanghe.base.base;

import com.guanghe.base.net.DefaultObserver;

/**
 * What every screen offers its presenter: the loading dialog, a message, and the retry after a
 * lost connection.
 */
public interface IView {
    void showLoading();

    void hideLoading();

    void showMsg(String msg);

    default void onNoNetRefresh() {
    }

    default void onExceptionReason(DefaultObserver.ExceptionReason reason) {
    }
}
