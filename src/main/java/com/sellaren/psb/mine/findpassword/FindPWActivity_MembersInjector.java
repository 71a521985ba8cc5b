/*
 * Wires a FindPWActivity with a FindPWDPresenter and a ProgressDialogHelper. The values come from
 * the providers captured when the injector is built and are assigned, presenter first, through the
 * generic setters in BaseActivity_MembersInjector.
 */
package com.sellaren.psb.mine.findpassword;

import com.guanghe.base.base.BaseActivity_MembersInjector;
import com.guanghe.base.dialog.ProgressDialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPWActivity_MembersInjector implements MembersInjector<FindPWActivity> {
    private final Provider<FindPWDPresenter> mPresenterProvider;
    private final Provider<ProgressDialogHelper> progressDialogHelperProvider;

    public FindPWActivity_MembersInjector(Provider<FindPWDPresenter> mPresenterProvider, Provider<ProgressDialogHelper> progressDialogHelperProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.progressDialogHelperProvider = progressDialogHelperProvider;
    }

    /**
     * Factory form of the constructor; either one yields an injector bound to the same two
     * providers.
     */
    public static MembersInjector<FindPWActivity> create(Provider<FindPWDPresenter> mPresenterProvider, Provider<ProgressDialogHelper> progressDialogHelperProvider) {
        return new FindPWActivity_MembersInjector(mPresenterProvider, progressDialogHelperProvider);
    }

    @Override
    public void injectMembers(FindPWActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        // The helper provider is queried anew on every injectMembers call.
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, progressDialogHelperProvider.get());
    }
}
