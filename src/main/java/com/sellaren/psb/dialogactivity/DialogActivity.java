package com.sellaren.psb.dialogactivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.sellaren.psb.R;
import com.sellaren.psb.dagger.DaggerRiderComponent;
import com.sellaren.psb.task.taskmain.TaskActivity;

/**
 * Popup opened by a push: its icon and content, with one button, or two for an order offered to
 * the rider. The confirming button opens the task screen on the tab the push type concerns.
 */
public class DialogActivity extends BaseActivity<DialogPresenter> implements DialogContract.View {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_sure)
    Button btSure;

    @Override
    public void setupActivityComponent() {
        DaggerRiderComponent.builder()
                .appComponent(getAppComponent())
                .prensterModule(new PrensterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void init() {
        boolean isShowTwo = getIntent().getBooleanExtra("isShowTwo", false);
        ivIcon.setImageResource(getIntent().getIntExtra("icon", 0));
        tvContent.setText(getIntent().getStringExtra("content"));
        btCancel.setVisibility(isShowTwo ? View.VISIBLE : View.GONE);
        btCancel.setOnClickListener(v -> finish());
        btSure.setOnClickListener(v -> {
            startActivity(taskIntent(this, getIntent().getStringExtra("type")));
            finish();
        });
    }

    /**
     * Opens the task screen (a running one through onNewIntent) on the tab that the push type
     * concerns: "1" for an order offered to the rider (the types NotifyService shows with two
     * buttons), "4" for the returned-orders list that shangmenpush19 refreshes, else "2" for the
     * orders in hand.
     */
    public static Intent taskIntent(Context context, String type) {
        String state = "2";
        switch (String.valueOf(type)) {
            case "valetpush2":
            case "shangmenpush2":
            case "ord_pai1":
            case "valetpush4":
            case "shangmenpush4":
            case "ord_zhuan":
                state = "1";
                break;
            case "shangmenpush19":
                state = "4";
                break;
        }
        Intent intent = new Intent(context, TaskActivity.class);
        intent.putExtra("state", state);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dialog;
    }
}
