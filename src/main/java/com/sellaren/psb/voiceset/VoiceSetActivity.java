/*
 * init sets each switch from its extra and gives it a listener. The listener saves the new value
 * through MessageSetPresenter.setMess under that switch's own key. The result message is shown as
 * a toast. getSet belongs to the shared contract but does nothing on this screen.
 */
package com.sellaren.psb.voiceset;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.view.SlideSwitch;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.ShopSetBean;
import com.sellaren.psb.dagger.DaggerRiderComponent;
import com.sellaren.psb.messset.MessageSetContract;
import com.sellaren.psb.messset.MessageSetPresenter;

/**
 * Three voice reminder switches (extras first, second, third: 1 on). Each toggle is saved at once.
 */
public class VoiceSetActivity extends BaseActivity<MessageSetPresenter> implements MessageSetContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sw_first)
    SlideSwitch sw_first;
    @BindView(R.id.sw_second)
    SlideSwitch sw_second;
    @BindView(R.id.sw_third)
    SlideSwitch sw_third;

    @Override
    public void setupActivityComponent() {
        DaggerRiderComponent
                .builder()
                .appComponent(getAppComponent())
                .prensterModule(new PrensterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_voice_set;
    }

    @Override
    protected void init() {
        initToolBar(toolbar, getResources().getString(R.string.voice_set_title));
        setStateBarWhite(toolbar);
        // A missing extra defaults to 2, so the switch starts off. Each switch is tied to its own
        // key.
        bind(sw_first, getIntent().getIntExtra("first", 2), "open_txtime");
        bind(sw_second, getIntent().getIntExtra("second", 2), "open_txtime120");
        bind(sw_third, getIntent().getIntExtra("third", 2), "open_txtime600");
    }

    /**
     * The switch is set before the listener is attached, so setting the starting state cannot
     * reach setMess through this listener.
     */
    private void bind(SlideSwitch slideSwitch, int value, String key) {
        slideSwitch.update(value == 1);
        slideSwitch.setSlideListener(new SlideSwitch.SlideListener() {
            @Override
            public void open() {
                // "1" saves on and "2" below saves off, the same values that are read from the
                // extras.
                mPresenter.setMess(key, "1");
            }

            @Override
            public void close() {
                mPresenter.setMess(key, "2");
            }
        });
    }

    @Override
    public void getSet(ShopSetBean shopSet) {
    }

    @Override
    public void setMessResult(String msg) {
        ToastUtils(msg);
    }
}
