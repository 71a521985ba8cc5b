/*
 * Builds the help centre screen. On init it titles the toolbar and asks the presenter for the
 * entries. The answer comes back through getHelp, which joins every entry into one block of text
 * for a single TextView.
 */
package com.sellaren.psb.mine.help;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.utils.UiUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.HelpBean;
import com.sellaren.psb.dagger.DaggerRiderComponent;

/**
 * The help centre: each entry's question and answer.
 */
public class HelpActivity extends BaseActivity<HelpPresenter> implements HelpContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    public void setupActivityComponent() {
        // PrensterModule gets this activity, which HelpPresenter casts to HelpContract.View, so
        // the activity must keep implementing that interface.
        DaggerRiderComponent.builder()
                .appComponent(getAppComponent())
                .prensterModule(new PrensterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void init() {
        initToolBar(toolbar, UiUtils.getResStr(this, R.string.help_title));
        setStateBarWhite(toolbar);
        mPresenter.getHelp();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_help;
    }

    @Override
    public void getHelp(HelpBean bean) {
        StringBuilder text = new StringBuilder();
        for (HelpBean.DatalistBean item : bean.getDatalist()) {
            // Each entry adds title, newline, content and a blank line: entries A/a and B/b give
            // "A\na\n\nB\nb\n\n", and trim then drops the final two newlines.
            text.append(item.getTitle()).append("\n").append(item.getContent()).append("\n\n");
        }
        tv_content.setText(text.toString().trim());
    }
}
