/*
 * Supplies an AccountListActivity with its presenter and progress dialog helper through Dagger.
 * The two providers kept at construction are read on each injectMembers call, and their values go
 * to the shared setters in BaseActivity_MembersInjector.
 */
package com.sellaren.psb.mine.accountlist;

import com.guanghe.base.base.BaseActivity_MembersInjector;
import com.guanghe.base.dialog.ProgressDialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountListActivity_MembersInjector implements MembersInjector<AccountListActivity> {
    /**
     * Kept as a provider rather than an instance, so its binding decides whether repeated
     * injections share one presenter.
     */
    private final Provider<AccountListPresenter> mPresenterProvider;
    private final Provider<ProgressDialogHelper> progressDialogHelperProvider;

    public AccountListActivity_MembersInjector(Provider<AccountListPresenter> mPresenterProvider, Provider<ProgressDialogHelper> progressDialogHelperProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.progressDialogHelperProvider = progressDialogHelperProvider;
    }

    public static MembersInjector<AccountListActivity> create(Provider<AccountListPresenter> mPresenterProvider, Provider<ProgressDialogHelper> progressDialogHelperProvider) {
        return new AccountListActivity_MembersInjector(mPresenterProvider, progressDialogHelperProvider);
    }

    @Override
    public void injectMembers(AccountListActivity instance) {
        // Runs before the helper is set, so an exception from this get leaves both members unset.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, progressDialogHelperProvider.get());
    }
}
