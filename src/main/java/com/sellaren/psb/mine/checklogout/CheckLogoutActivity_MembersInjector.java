/*
 * Injects a CheckLogoutActivity through Dagger's MembersInjector. The constructor stores a
 * CheckPresenter provider and a ProgressDialogHelper provider, and injectMembers reads each once
 * and assigns the results via BaseActivity_MembersInjector.
 */
package com.sellaren.psb.mine.checklogout;

import com.guanghe.base.base.BaseActivity_MembersInjector;
import com.guanghe.base.dialog.ProgressDialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckLogoutActivity_MembersInjector implements MembersInjector<CheckLogoutActivity> {
    /**
     * Final and set once, so every injection by this object draws from the same provider.
     */
    private final Provider<CheckPresenter> mPresenterProvider;
    private final Provider<ProgressDialogHelper> progressDialogHelperProvider;

    public CheckLogoutActivity_MembersInjector(Provider<CheckPresenter> mPresenterProvider, Provider<ProgressDialogHelper> progressDialogHelperProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.progressDialogHelperProvider = progressDialogHelperProvider;
    }

    public static MembersInjector<CheckLogoutActivity> create(Provider<CheckPresenter> mPresenterProvider, Provider<ProgressDialogHelper> progressDialogHelperProvider) {
        return new CheckLogoutActivity_MembersInjector(mPresenterProvider, progressDialogHelperProvider);
    }

    @Override
    public void injectMembers(CheckLogoutActivity instance) {
        // The presenter is resolved before the helper provider is touched; if this throws, nothing
        // is assigned.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, progressDialogHelperProvider.get());
    }
}
