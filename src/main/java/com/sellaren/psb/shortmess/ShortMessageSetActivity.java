/*
 * Quick-reply settings screen: init wires the list, the switch and the add button to the
 * presenter, then loads the list. Server answers come back through getList, which sets the switch
 * and replaces the rows, and through result, which shows a toast, clears the input and loads the
 * list again. In this way every change ends with the screen showing the server's state.
 */
package com.sellaren.psb.shortmess;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.utils.UiUtils;
import com.guanghe.base.view.SlideSwitch;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.ShortMessageBean;
import com.sellaren.psb.dagger.DaggerRiderComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Quick replies: the list, its switch, adding, moving one up and deleting.
 */
public class ShortMessageSetActivity extends BaseActivity<ShortMessagePresenter> implements ShortMessageContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sw_replay)
    SlideSwitch sw_replay;
    @BindView(R.id.rv_replay)
    RecyclerView rv_replay;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_add)
    TextView tv_add;
    ShortMessageAdapter shortMessageAdapter;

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
        return R.layout.activity_short_message_set;
    }

    @Override
    protected void init() {
        initToolBar(toolbar, getResources().getString(R.string.short_message_title));
        setStateBarWhite(toolbar);
        // Starts empty; getList fills it through setNewData.
        shortMessageAdapter = new ShortMessageAdapter(new ArrayList<>());
        rv_replay.setAdapter(shortMessageAdapter);
        // Any child click other than delete is treated as move-up, because tv_up is the only other
        // button the adapter registers.
        shortMessageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<ShortMessageBean.Replaylist> data = shortMessageAdapter.getData();
            if (view.getId() == R.id.tv_del) {
                mPresenter.delMess(data.get(position).getId());
            } else if (position > 0) {
                // Moves the row one place up and sends the new order of ids.
                List<ShortMessageBean.Replaylist> sorted = new ArrayList<>(data);
                // Example: with ids 7, 8, 9, tapping up on position 2 gives 7, 9, 8, which is sent
                // as "7,9,8". At position 0 the row is already first, so nothing is sent.
                sorted.add(position - 1, sorted.remove(position));
                StringBuilder ids = new StringBuilder();
                for (ShortMessageBean.Replaylist replay : sorted) {
                    // A comma goes before every id except the first.
                    ids.append(ids.length() > 0 ? "," : "").append(replay.getId());
                }
                mPresenter.sortMess(ids.toString());
            }
        });
        sw_replay.setSlideListener(new SlideSwitch.SlideListener() {
            @Override
            public void open() {
                // open_replay is sent as 1 for on and 2 for off; getList reads 1 back as on.
                mPresenter.setMess("open_replay", "1");
            }

            @Override
            public void close() {
                mPresenter.setMess("open_replay", "2");
            }
        });
        tv_add.setOnClickListener(v -> {
            if (et_content.getText().toString().trim().length() <= 0) {
                ToastUtils(UiUtils.getResStr(this, R.string.short_message_empty));
            } else {
                // The trimmed text is sent, since blank input was refused just above.
                mPresenter.addMess(et_content.getText().toString().trim());
            }
        });
        mPresenter.getShortMess();
    }

    @Override
    public void getList(ShortMessageBean shortMessageBean) {
        // Any value other than 1 shows the switch as off.
        sw_replay.update(shortMessageBean.getOpen_replay() == 1);
        shortMessageAdapter.setNewData(shortMessageBean.getReplaylist());
    }

    @Override
    public void result(String msg) {
        ToastUtils(msg);
        // The input is cleared after every send result, including delete and the switch, not only
        // after add.
        et_content.setText("");
        mPresenter.getShortMess();
    }
}
