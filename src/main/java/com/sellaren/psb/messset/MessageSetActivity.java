/*
 * Lets the user view and edit shop notification settings: a switch for the order-finish notice,
 * the notice text, and links to the voice and short-message settings screens. Each onResume asks
 * the presenter for the current settings. getSet stores them in shopset and fills in the switch
 * and the text field. Switch changes and saves go to the presenter's setMess as a key and a value,
 * and the server's reply text is shown through setMessResult. The voice screen opens only once a
 * first settings response has set shopset.
 */
package com.sellaren.psb.messset;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.utils.UiUtils;
import com.guanghe.base.view.SlideSwitch;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.ShopSetBean;
import com.sellaren.psb.dagger.DaggerRiderComponent;
import com.sellaren.psb.shortmess.ShortMessageSetActivity;
import com.sellaren.psb.voiceset.VoiceSetActivity;

public class MessageSetActivity extends BaseActivity<MessageSetPresenter> implements MessageSetContract.View{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.over_notice)
    SlideSwitch over_notice;
    @BindView(R.id.et_over)
    EditText et_over;
    @BindView(R.id.tv_save)
    TextView tv_save;
    /**
     * Latest settings from the server. It is null until the first getSet, and the voice button
     * reads it.
     */
    private ShopSetBean.Shopset shopset;
    @Override
    public void setupActivityComponent() {
        DaggerRiderComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(getAppComponent())
                .prensterModule(new PrensterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void init() {
        initToolBar(toolbar, UiUtils.getResStr(this, R.string.rider_s276));
        setStateBarColor(R.color.theme,toolbar);
        over_notice.setSlideListener(new SlideSwitch.SlideListener() {
            @Override
            public void open() {
                // On sends "1" and off sends "2" under open_overorder. The toast appears at once,
                // before the server replies.
                mPresenter.setMess("open_overorder","1");
                ToastUtils(UiUtils.getResStr(MessageSetActivity.this, R.string.rider_s277));
            }

            @Override
            public void close() {
                mPresenter.setMess("open_overorder","2");
                ToastUtils(UiUtils.getResStr(MessageSetActivity.this, R.string.rider_s278));
            }
        });


        //输入框监听
        et_over.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The save label turns green as soon as the field holds any text.
                if (s.toString().length()>0){
                    tv_save.setTextColor(ContextCompat.getColor(MessageSetActivity.this, R.color.color_01CD88));
                }
                // Input is capped at 300 characters: pasting 301 shows a toast and keeps the first
                // 300. That setText runs this watcher again with exactly 300 characters, which
                // passes the check, so the trim happens once.
                if (s.toString().length() > 300) {
                    ToastUtils(UiUtils.getResStr(MessageSetActivity.this, R.string.rider_s279));
                    et_over.setText(s.toString().substring(0, 300));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Settings reload on every resume, so coming back from the voice or short-message screen
        // shows the server's current values.
        mPresenter.getShopSet();
    }
    @OnClick({R.id.tv_save,R.id.tv_voice,R.id.tv_short})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_voice:
                // Nothing to pass until the first settings response has arrived.
                if (shopset == null) {
                    break;
                }
                Intent intent_voice = new Intent(this, VoiceSetActivity.class);
                // The three timing flags go out as the extras "first", "second" and "third", in
                // that order.
                intent_voice.putExtra("first",shopset.getOpen_txtime());
                intent_voice.putExtra("second",shopset.getOpen_txtime120());
                intent_voice.putExtra("third",shopset.getOpen_txtime600());
                startActivity(intent_voice);
                break;
            case R.id.tv_short:
                startActivity(new Intent(MessageSetActivity.this,ShortMessageSetActivity.class));
                break;
            case R.id.tv_save:
                // Empty text is refused with a toast. Otherwise the text is sent under the key
                // open_ordercontent, which getSet reads back.
                if (et_over.getText().toString().length() <= 0){
                    ToastUtils(UiUtils.getResStr(this, R.string.rider_s280));
                }else{
                    mPresenter.setMess("open_ordercontent",et_over.getText().toString());
                }
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message_set;
    }

    @Override
    public void getSet(ShopSetBean shopSet) {
        shopset = shopSet.getShopset();
        // The switch follows the server: on for 1, off for any other value.
        over_notice.update(shopSet.getShopset().getOpen_overorder() == 1);
        // Setting the server text also runs the text watcher. A non-empty value turns save green,
        // and anything over 300 characters is trimmed with a toast.
        et_over.setText(shopSet.getShopset().getOpen_ordercontent());
    }

    @Override
    public void setMessResult(String msg) {
        // The server's reply text is shown as it is.
        ToastUtils(msg);
    }
    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils(msg);
    }

    /**
     * Nothing reloads here; the next onResume fetches the settings again.
     */
    @Override
    public void onNoNetRefresh() {

    }
}
