/*
 * Shows the cancellation agreement HTML passed in the "xieyi" extra in a WebView. If the extra is
 * missing, empty or only a blank paragraph, the WebView stays blank and tv_empty stays visible.
 * Otherwise tv_empty is hidden and the HTML is loaded together with a script and rewritten sizes
 * that make images fit the screen width.
 */
package com.sellaren.psb.mine.logout;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.utils.EmptyUtils;
import com.guanghe.base.utils.UiUtils;
import com.sellaren.psb.R;

/**
 * @Description:注销协议
 */
public class LogoutAgreementActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_xieyi)
    WebView tv_xieyi;

    @BindView(R.id.tv_empty)
    TextView tv_empty;

    @Override
    public void setupActivityComponent() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_logout_agreement;
    }

    @Override
    protected void init() {
        initToolBar(toolbar, UiUtils.getResStr(R.string.rider_s365));
        setStateBarWhite(toolbar);
        String xieyi = getIntent().getStringExtra("xieyi");
        // Removing the blank-paragraph marker first means content made only of "<p><br /></p>"
        // counts as empty.
        if (EmptyUtils.isNotEmpty(xieyi) && EmptyUtils.isNotEmpty(xieyi.replace("<p><br /></p>", ""))) {
            tv_empty.setVisibility(View.GONE);
            // JavaScript must be on for the onload script, which sets every img to full width and
            // automatic height.
            tv_xieyi.getSettings().setJavaScriptEnabled(true);
            String html = "<script type='text/javascript'> \n" +
                    "window.onload = function()\n" +
                    "{" +
                    "var $img = document.getElementsByTagName('img');" +
                    "for(var p in  $img){" +
                    "$img[p].style.width = '100%'; " +
                    "$img[p].style.height ='auto'" +
                    "}" +
                    "}" +
                    "</script>" +
                    xieyi.replaceAll("width:[\\d+\\.]+px", "width=\"100%\"")
                            .replaceAll("height:[\\d+\\.]+px", "height=\"auto\"");
            // A null base URL loads the page as about:blank, so relative resource paths have
            // nothing to resolve against.
            tv_xieyi.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onNoNetRefresh() {

    }
}
