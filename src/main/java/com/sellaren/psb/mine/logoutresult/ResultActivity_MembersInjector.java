/*
 * Injects a ResultActivity by fetching a ResultPresenter and a ProgressDialogHelper from the two
 * providers it was built with. Each value is passed, with the activity, to the matching setter in
 * BaseActivity_MembersInjector.
 */
package com.sellaren.psb.mine.logoutresult;

import com.guanghe.base.base.BaseActivity_MembersInjector;
import com.guanghe.base.dialog.ProgressDialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultActivity_MembersInjector implements MembersInjector<ResultActivity> {
    /**
     * Final, so every injection by this object uses the provider given at construction.
     */
    private final Provider<ResultPresenter> mPresenterProvider;
    private final Provider<ProgressDialogHelper> progressDialogHelperProvider;

    public ResultActivity_MembersInjector(Provider<ResultPresenter> mPresenterProvider, Provider<ProgressDialogHelper> progressDialogHelperProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.progressDialogHelperProvider = progressDialogHelperProvider;
    }

    public static MembersInjector<ResultActivity> create(Provider<ResultPresenter> mPresenterProvider, Provider<ProgressDialogHelper> progressDialogHelperProvider) {
        return new ResultActivity_MembersInjector(mPresenterProvider, progressDialogHelperProvider);
    }

    @Override
    public void injectMembers(ResultActivity instance) {
        // Order is presenter then helper; an exception here skips the helper setter entirely.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, progressDialogHelperProvider.get());
    }
}
