/*
 * Shows the rider's reviews as one block of text: a summary with the review count and average
 * score, then each review. init requests the data once through the presenter, and getComment
 * builds the whole text from the returned bean. Nothing is kept between loads.
 */
package com.sellaren.psb.mine.sun;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.utils.UiUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.CommentBean;
import com.sellaren.psb.dagger.DaggerRiderComponent;

/**
 * The rider's reviews: their number and average score, then each review.
 */
public class MyCommentActivity extends BaseActivity<MyCommentPresenter> implements MyCommentContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    public void setupActivityComponent() {
        // Injection fills the presenter, with this activity given to PrensterModule as its view.
        DaggerRiderComponent.builder()
                .appComponent(getAppComponent())
                .prensterModule(new PrensterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void init() {
        initToolBar(toolbar, UiUtils.getResStr(this, R.string.comment_title));
        setStateBarWhite(toolbar);
        // The only load. The screen does not refresh on its own afterwards.
        mPresenter.getComment();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_comment;
    }

    @Override
    public void getComment(CommentBean bean) {
        // The summary pattern takes the count first and the score second. With a pattern such as
        // "%s reviews, %s avg", 12 and 4.5 give "12 reviews, 4.5 avg".
        StringBuilder text = new StringBuilder(String.format(UiUtils.getResStr(this, R.string.comment_summary), bean.getCount(), bean.getScore()));
        for (CommentBean.DatalistBean item : bean.getDatalist()) {
            // Each review starts with a blank line, so there is no trailing newline to trim. A
            // point of 4 reads "4/5", followed by the time and the content on the next line.
            text.append("\n\n").append(item.getBuyername()).append("  ").append(item.getPoint()).append("/5  ")
                    .append(item.getAddtime()).append("\n").append(item.getContent());
        }
        // With an empty list, only the summary is shown.
        tv_content.setText(text.toString());
    }
}
