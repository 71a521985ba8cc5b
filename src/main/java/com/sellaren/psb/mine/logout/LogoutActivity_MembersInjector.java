/*
 * Supplies a LogoutActivity with a LogoutPresenter and a ProgressDialogHelper through Dagger. It
 * draws both from providers fixed at construction and hands them to BaseActivity_MembersInjector's
 * static setters.
 */
package com.sellaren.psb.mine.logout;

import com.guanghe.base.base.BaseActivity_MembersInjector;
import com.guanghe.base.dialog.ProgressDialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutActivity_MembersInjector implements MembersInjector<LogoutActivity> {
    private final Provider<LogoutPresenter> mPresenterProvider;
    private final Provider<ProgressDialogHelper> progressDialogHelperProvider;

    public LogoutActivity_MembersInjector(Provider<LogoutPresenter> mPresenterProvider, Provider<ProgressDialogHelper> progressDialogHelperProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.progressDialogHelperProvider = progressDialogHelperProvider;
    }

    /**
     * Static entry point that just calls the constructor with the same two providers.
     */
    public static MembersInjector<LogoutActivity> create(Provider<LogoutPresenter> mPresenterProvider, Provider<ProgressDialogHelper> progressDialogHelperProvider) {
        return new LogoutActivity_MembersInjector(mPresenterProvider, progressDialogHelperProvider);
    }

    @Override
    public void injectMembers(LogoutActivity instance) {
        // Each call asks the provider again; whether the same presenter comes back depends on its
        // binding.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, progressDialogHelperProvider.get());
    }
}
