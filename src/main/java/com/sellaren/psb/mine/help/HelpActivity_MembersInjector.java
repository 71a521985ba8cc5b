/*
 * Gives a HelpActivity its HelpPresenter and ProgressDialogHelper via Dagger. Both are read from
 * providers held since construction and passed to the static setters of
 * BaseActivity_MembersInjector in that order.
 */
package com.sellaren.psb.mine.help;

import com.guanghe.base.base.BaseActivity_MembersInjector;
import com.guanghe.base.dialog.ProgressDialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
    /**
     * A provider rather than a value, so obtaining the presenter waits until injectMembers runs.
     */
    private final Provider<HelpPresenter> mPresenterProvider;
    private final Provider<ProgressDialogHelper> progressDialogHelperProvider;

    public HelpActivity_MembersInjector(Provider<HelpPresenter> mPresenterProvider, Provider<ProgressDialogHelper> progressDialogHelperProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.progressDialogHelperProvider = progressDialogHelperProvider;
    }

    public static MembersInjector<HelpActivity> create(Provider<HelpPresenter> mPresenterProvider, Provider<ProgressDialogHelper> progressDialogHelperProvider) {
        return new HelpActivity_MembersInjector(mPresenterProvider, progressDialogHelperProvider);
    }

    @Override
    public void injectMembers(HelpActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        // Runs only after the presenter has been fetched and passed on without an exception.
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, progressDialogHelperProvider.get());
    }
}
