/*
 * Each static method assigns one injected field of a BaseActivity, the presenter or the
 * loading-dialog helper, directly; sharing BaseActivity's package lets it write those protected
 * fields.
 */
package com.guanghe.base.base;

import com.guanghe.base.dialog.ProgressDialogHelper;

/**
 * Sets the members that BaseActivity declares for injection.
 */
public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static <P extends BasePresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectProgressDialogHelper(BaseActivity<?> instance, ProgressDialogHelper progressDialogHelper) {
        instance.progressDialogHelper = progressDialogHelper;
    }
}
