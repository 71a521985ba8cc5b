/*
 * Completes a BindPhoneActivity after creation by asking two stored providers for a BindPresenter
 * and a ProgressDialogHelper. It passes them to the matching static setters of
 * BaseActivity_MembersInjector.
 */
package com.sellaren.psb.mine.bindphone;

import com.guanghe.base.base.BaseActivity_MembersInjector;
import com.guanghe.base.dialog.ProgressDialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneActivity_MembersInjector implements MembersInjector<BindPhoneActivity> {
    /**
     * Same presenter type as the BindNewActivity injector uses; each provider call may yield a
     * fresh or shared instance, depending on its binding.
     */
    private final Provider<BindPresenter> mPresenterProvider;
    private final Provider<ProgressDialogHelper> progressDialogHelperProvider;

    public BindPhoneActivity_MembersInjector(Provider<BindPresenter> mPresenterProvider, Provider<ProgressDialogHelper> progressDialogHelperProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.progressDialogHelperProvider = progressDialogHelperProvider;
    }

    public static MembersInjector<BindPhoneActivity> create(Provider<BindPresenter> mPresenterProvider, Provider<ProgressDialogHelper> progressDialogHelperProvider) {
        return new BindPhoneActivity_MembersInjector(mPresenterProvider, progressDialogHelperProvider);
    }

    @Override
    public void injectMembers(BindPhoneActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        // Set second, after the presenter has been fetched and passed on.
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, progressDialogHelperProvider.get());
    }
}
