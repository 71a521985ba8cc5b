/*
 * Holds the leaderboard screen's view, cast to LeaderBoardContract.View, and the rider network
 * service, both given by injection; a view of any other type fails the cast when the presenter is
 * built.
 */
package com.sellaren.psb.mine.leaderboard;

import com.guanghe.base.base.BasePresenter;
import com.guanghe.base.base.IView;
import com.sellaren.psb.net.RiderNetService;

import javax.inject.Inject;

/**
 * Presenter of the leaderboard screen, which makes no calls.
 */
public class LeaderBoardPresenter extends BasePresenter implements LeaderBoardContract.Model {
    private LeaderBoardContract.View view;
    private RiderNetService service;

    @Inject
    public LeaderBoardPresenter(IView view, RiderNetService service) {
        this.view = (LeaderBoardContract.View) view;
        this.service = service;
    }
}
