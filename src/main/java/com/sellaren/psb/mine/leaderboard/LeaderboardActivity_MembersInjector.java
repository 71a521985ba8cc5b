/*
 * Injects a LeaderboardActivity: each time injectMembers is called, a LeaderBoardPresenter and a
 * ProgressDialogHelper are pulled from the providers stored by the constructor. Both are then
 * passed, with the activity, to BaseActivity_MembersInjector.
 */
package com.sellaren.psb.mine.leaderboard;

import com.guanghe.base.base.BaseActivity_MembersInjector;
import com.guanghe.base.dialog.ProgressDialogHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaderboardActivity_MembersInjector implements MembersInjector<LeaderboardActivity> {
    private final Provider<LeaderBoardPresenter> mPresenterProvider;
    private final Provider<ProgressDialogHelper> progressDialogHelperProvider;

    /**
     * Stores the providers without calling them, so no presenter or helper is obtained until
     * injection.
     */
    public LeaderboardActivity_MembersInjector(Provider<LeaderBoardPresenter> mPresenterProvider, Provider<ProgressDialogHelper> progressDialogHelperProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.progressDialogHelperProvider = progressDialogHelperProvider;
    }

    public static MembersInjector<LeaderboardActivity> create(Provider<LeaderBoardPresenter> mPresenterProvider, Provider<ProgressDialogHelper> progressDialogHelperProvider) {
        return new LeaderboardActivity_MembersInjector(mPresenterProvider, progressDialogHelperProvider);
    }

    @Override
    public void injectMembers(LeaderboardActivity instance) {
        // The presenter goes first; the helper provider is reached only if this call completes.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseActivity_MembersInjector.injectProgressDialogHelper(instance, progressDialogHelperProvider.get());
    }
}
