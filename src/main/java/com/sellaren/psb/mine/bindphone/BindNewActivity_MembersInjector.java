/*
 * Injects a BindNewActivity through Dagger. A BindPresenter and a ProgressDialogHelper are fetched
 * from providers stored at construction and handed, presenter first, to the base activity setters
 * in BaseActivity_MembersInjector.
 */
package com.sellaren.psb.mine.bindphone;

import com.guanghe.base.base.BaseActivity_MembersInjector;
import com.guanghe.base.dialog.ProgressDialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindNewActivity_MembersInjector implements MembersInjector<BindNewActivity> {
    private final Provider<BindPresenter> mPresenterProvider;
    private final Provider<ProgressDialogHelper> progressDialogHelperProvider;

    public BindNewActivity_MembersInjector(Provider<BindPresenter> mPresenterProvider, Provider<ProgressDialogHelper> progressDialogHelperProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.progressDialogHelperProvider = progressDialogHelperProvider;
    }

    /**
     * Static factory with the same effect as the constructor, typed as the MembersInjector
     * interface.
     */
    public static MembersInjector<BindNewActivity> create(Provider<BindPresenter> mPresenterProvider, Provider<ProgressDialogHelper> progressDialogHelperProvider) {
        return new BindNewActivity_MembersInjector(mPresenterProvider, progressDialogHelperProvider);
    }

    @Override
    public void injectMembers(BindNewActivity instance) {
        // get is called once per injection, so injecting two activities makes two provider calls.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, progressDialogHelperProvider.get());
    }
}
