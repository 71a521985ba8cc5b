/*
 * Shows one message. On start it sets the toolbar and asks the presenter for the message named by
 * the id extra. It fills the title and content when the presenter calls getDetail back.
 */
package com.sellaren.psb.description;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.MessageBean;
import com.sellaren.psb.dagger.DaggerRiderComponent;

/**
 * One message: its title and content (extra id).
 */
public class DescriptionActivity extends BaseActivity<DescriptionPresenter> implements DescriptionContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Builds the Dagger component with this activity as the view, which sets mPresenter. init
     * depends on this having run, since it calls mPresenter.
     */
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
        return R.layout.activity_description;
    }

    @Override
    protected void init() {
        initToolBar(toolbar, getResources().getString(R.string.message));
        setStateBarWhite(toolbar);
        // A missing id extra gives null, which is put into the request map unchanged.
        mPresenter.getMessageDetail(getIntent().getStringExtra("id"));
    }

    @Override
    public void getDetail(MessageBean messageBean) {
        // The presenter calls this only with a non-null message.
        tv_title.setText(messageBean.getTitle());
        tv_content.setText(messageBean.getContent());
    }
}
