package com.sellaren.psb.task.taskmain.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanghe.base.eventbean.DeleterOrderEventBean;
import com.guanghe.base.utils.SPUtils;
import com.guanghe.base.utils.UiUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.DatalistBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * One row per order: shop and buyer with their addresses, the distances (new orders) or the time
 * left (taken orders), and the order's buttons. New orders (type "1") show their buttons as
 * reject (tv_jj) and accept (tv_js); a timed reject counts down and refuses the order when it runs
 * out. Taken orders get the call icon, transfer (tv_zd, tab 2), confirm delivery (tv_qrsd, tab 3)
 * and a line with their other buttons, whose dotype says what they do: 6 arrived at the shop,
 * 7 picked up (with photos for ordertype 3), 8 cancel the transfer, 9 delivered.
 */
public class TaskAdapter extends BaseQuickAdapter<DatalistBean, BaseViewHolder> {
    private OnButtonClick onButtonClick;
    private final List<Disposable> subs = new ArrayList<>();
    /** When each running reject countdown ends, by orderid, so a rebound row goes on counting. */
    private final Map<String, Long> ends = new HashMap<>();

    public interface OnButtonClick {
        void onNext(String orderId, String type);

        void onOver(int position);

        void onGet(String orderid, String type);

        void onCall(String shopPhone, String buyerPhone);

        void cancelOrder(String id, String type);

        void arrived(String orderid, String type);
    }

    public TaskAdapter(List<DatalistBean> data) {
        super(R.layout.item_task, data);
    }

    public void setOnClickOperate(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, DatalistBean item) {
        boolean isNew = "1".equals(item.getType());
        helper.setText(R.id.tv_type, item.getOrdertypename())
                .setText(R.id.tv_daycode, "#" + item.getDaycode())
                .setText(R.id.tv_income, SPUtils.getInstance().getString("moneysign") + item.getPsyincome())
                .setText(R.id.tv_shop_name, item.getShopname())
                .setText(R.id.tv_shop_address, item.getShopaddress())
                .setText(R.id.tv_buyer_name, item.getBuyername())
                .setText(R.id.tv_buyer_address, item.getBuyeraddress())
                .setText(R.id.tv_info, isNew
                        ? String.format(UiUtils.getResStr(mContext, R.string.task_item_distance), item.getJuli(), item.getJuli_dw())
                        : item.getSurplus_before() + " " + item.getSurplus_min() + " " + item.getSurplus_after())
                .setGone(R.id.tv_jj, false)
                .setGone(R.id.tv_js, false)
                .setGone(R.id.tv_zd, false)
                .setGone(R.id.tv_qrsd, false)
                .setGone(R.id.iv_phone, !isNew)
                .addOnClickListener(R.id.iv_nvi, R.id.iv_to_nvi, R.id.tv_jj, R.id.tv_js, R.id.tv_zd, R.id.tv_qrsd);
        TextView tv_jj = helper.getView(R.id.tv_jj);
        Object old = tv_jj.getTag(R.id.tv_jj);
        if (old instanceof Disposable) {
            ((Disposable) old).dispose();
        }
        LinearLayout ll_btn = helper.getView(R.id.ll_btn);
        ll_btn.removeAllViews();
        List<DatalistBean.BtnarrBean> btns = item.getBtnarr() == null ? new ArrayList<>() : item.getBtnarr();
        if (isNew) {
            // One button is accept; two are reject then accept.
            if (btns.size() > 1) {
                helper.setGone(R.id.tv_jj, true).setText(R.id.tv_jj, btns.get(0).getText())
                        .setGone(R.id.tv_js, true).setText(R.id.tv_js, btns.get(1).getText());
                String showTime = btns.get(0).getShow_time();
                if (showTime != null && !showTime.isEmpty() && Long.parseLong(showTime) > 0) {
                    countdown(tv_jj, item, btns.get(0).getText(), Long.parseLong(showTime));
                }
            } else if (btns.size() == 1) {
                helper.setGone(R.id.tv_js, true).setText(R.id.tv_js, btns.get(0).getText());
            }
            return;
        }
        helper.getView(R.id.iv_phone).setOnClickListener(v -> onButtonClick.onCall(item.getShopphone(), item.getBuyerphone()));
        boolean transferring = item.getZhuan_info() != null && "1".equals(item.getZhuan_info().getZhuan_status());
        helper.setGone(R.id.tv_zd, "2".equals(item.getType()) && !transferring);
        for (DatalistBean.BtnarrBean btn : btns) {
            if ("9".equals(btn.getDotype()) && "3".equals(item.getType())) {
                helper.setGone(R.id.tv_qrsd, true).setText(R.id.tv_qrsd, btn.getText());
                continue;
            }
            TextView button = (TextView) View.inflate(mContext, R.layout.item_task_button, null);
            button.setText(btn.getText());
            button.setOnClickListener(v -> onButton(btn.getDotype(), item, helper.getAdapterPosition()));
            ll_btn.addView(button);
        }
    }

    private void onButton(String dotype, DatalistBean item, int position) {
        switch (dotype) {
            case "6":
                onButtonClick.arrived(item.getOrderid(), "6");
                break;
            case "7":
                // Errands (ordertype 3) are picked up with photos of the goods.
                if ("3".equals(item.getOrdertype())) {
                    onButtonClick.onGet(item.getOrderid(), "7");
                } else {
                    onButtonClick.onNext(item.getOrderid(), "7");
                }
                break;
            case "8":
                onButtonClick.cancelOrder(item.getOrderid(), "9");
                break;
            case "9":
                onButtonClick.onOver(position);
                break;
            default:
                onButtonClick.onNext(item.getOrderid(), dotype);
                break;
        }
    }

    /**
     * Counts the reject button down once a second; at zero the order is refused through
     * DeleterOrderEventBean (a transfer offer with zhuan_status 1, a new order with 0).
     */
    private void countdown(TextView tv, DatalistBean item, String text, long seconds) {
        Long end = ends.get(item.getOrderid());
        if (end == null) {
            end = System.currentTimeMillis() + seconds * 1000;
            ends.put(item.getOrderid(), end);
        }
        long left = Math.max(0, (end - System.currentTimeMillis()) / 1000);
        int zhuanStatus = item.getZhuan_info() != null && "1".equals(item.getZhuan_info().getZhuan_status()) ? 1 : 0;
        Disposable sub = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .take(left + 1)
                .map(t -> left - t)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> tv.setText(text + "(" + t + "s)"), e -> {
                }, () -> {
                    tv.setText(text);
                    ends.remove(item.getOrderid());
                    EventBus.getDefault().post(new DeleterOrderEventBean(item.getOrderid(), zhuanStatus));
                });
        tv.setTag(R.id.tv_jj, sub);
        subs.add(sub);
    }

    /** Stops every countdown, before the list is replaced or the page goes away. */
    public void stopSub() {
        for (Disposable sub : subs) {
            sub.dispose();
        }
        subs.clear();
        ends.clear();
    }
}
