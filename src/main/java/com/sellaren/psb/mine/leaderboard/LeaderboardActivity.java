/*
 * Sets up the leaderboard screen's view fields and its presenter by injection, then fills only the
 * toolbar title on init. No field is given data, a listener or an adapter, so the podium, the type
 * switch and the list stay as the layout draws them.
 */
package com.sellaren.psb.mine.leaderboard;

import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gcssloop.widget.RCImageView;
import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.utils.UiUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.dagger.DaggerRiderComponent;

/**
 * The riders' ranking: the top three on a podium, the rest in a list. Nothing in the app opens it;
 * its fields and layout follow LeaderboardActivity_ViewBinding, and it shows its title only.
 */
public class LeaderboardActivity extends BaseActivity<LeaderBoardPresenter> implements LeaderBoardContract.View {
    /**
     * The fields are package-private rather than private because the Butter Knife binding class
     * writes them directly.
     */
    @BindView(R.id.iv_one)
    RCImageView iv_one;
    @BindView(R.id.iv_two)
    RCImageView iv_two;
    @BindView(R.id.iv_three)
    RCImageView iv_three;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name_one)
    TextView tv_name_one;
    @BindView(R.id.tv_name_three)
    TextView tv_name_three;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_number_one)
    TextView tv_number_one;
    @BindView(R.id.tv_number_three)
    TextView tv_number_three;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;

    @Override
    public void setupActivityComponent() {
        // The module is given this activity, which LeaderBoardPresenter casts to
        // LeaderBoardContract.View.
        DaggerRiderComponent.builder()
                .appComponent(getAppComponent())
                .prensterModule(new PrensterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_leaderboard;
    }

    @Override
    protected void init() {
        // The title comes from R.string.leaderboard_title; unlike the other screens here,
        // setStateBarWhite is not called.
        initToolBar(toolbar, UiUtils.getResStr(this, R.string.leaderboard_title));
    }
}
