package com.guanghe.base.base;

/**
 * Base of every presenter. The screen calls onDestory when it is destroyed.
 */
public class BasePresenter {
    public void onStart() {
    }

    public void onDestroy() {
    }

    public void onDestory() {
    }
}
