/*
 * Each static method assigns one injected field of a BaseFragment, the presenter or the
 * loading-dialog helper, directly; sharing BaseFragment's package lets it write those protected
 * fields.
 */
package com.guanghe.base.base;

import com.guanghe.base.dialog.ProgressDialogHelper;

/**
 * Sets the members that BaseFragment declares for injection.
 */
public final class BaseFragment_MembersInjector {
    private BaseFragment_MembersInjector() {
    }

    public static <P extends BasePresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectProgressDialogHelper(BaseFragment<?> instance, ProgressDialogHelper progressDialogHelper) {
        instance.progressDialogHelper = progressDialogHelper;
    }
}
