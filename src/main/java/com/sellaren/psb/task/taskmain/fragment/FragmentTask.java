/*
 * Shows one tab of the rider's orders and lets the rider act on each row; the tab is picked by the
 * state string given to newInstance. init builds the dialogs and the TaskAdapter and wires its
 * callbacks. Each action stores an operation code in type and the order id in orderid, then calls
 * the presenter's order_operation. order_operation_result reads those fields back and then toasts
 * and reloads, opens the transfer chooser, or shows a dialog the server describes. refreshList and
 * load-more feed getOrderList, which fills or appends rows and, on tab "1", sets the status panels
 * from the account status. EventBus events for order removal, online changes and list refresh
 * drive the same paths.
 */
package com.sellaren.psb.task.taskmain.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.guanghe.base.base.BaseFragment;
import com.guanghe.base.bean.DialogBean;
import com.guanghe.base.bean.UserBean;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.dialog.ChoseMapDialog;
import com.guanghe.base.dialog.CompleteDialog;
import com.guanghe.base.dialog.PhoneDialog;
import com.guanghe.base.dialog.PositionPermissionDialog;
import com.guanghe.base.dialog.QKDialog;
import com.guanghe.base.eventbean.DeleterOrderEventBean;
import com.guanghe.base.eventbean.RefreshBean;
import com.guanghe.base.eventbean.RefreshList;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.CheckSecondAppUtil;
import com.guanghe.base.utils.EmptyUtils;
import com.guanghe.base.utils.PermissionUtil;
import com.guanghe.base.utils.RouteUtil;
import com.guanghe.base.utils.SPUtils;
import com.guanghe.base.utils.UiUtils;
import com.hjq.toast.ToastUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.DatalistBean;
import com.sellaren.psb.bean.OrderList;
import com.sellaren.psb.bean.StopBean;
import com.sellaren.psb.dagger.DaggerRiderComponent;
import com.sellaren.psb.dialog.CompleteTaskDialog;
import com.sellaren.psb.order.GoogleOrderDetailActivity;
import com.sellaren.psb.order.OrderDetailActivity;
import com.sellaren.psb.task.idcard.IdAuthenticationActivity;
import com.sellaren.psb.task.taskmain.adapter.TaskAdapter;
import com.sellaren.psb.task.taskzhuan.ZhuanDanChooseActivity;
import com.sellaren.psb.task.upphoto.UpPhotoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the listener for the phone dialog and both completion
 * dialogs, so results and dialog choices all return to methods of this class.
 */
public class FragmentTask extends BaseFragment<TaskFragmentPresenter> implements TaskFragmentContract.View, PhoneDialog.OnJifenItemClickListener, CompleteDialog.onNoOnclickListener, CompleteTaskDialog.onNoOnclickListener {

    /**
     * tv_title, tv_content, iv_error and ll_pass are set together as the status or empty panel.
     * ll_bottom carries the tv_rz and iv_online actions, and ll_refresh_bottom is the
     * tap-to-refresh strip; most status branches show at most one of the two.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.ll_f_bottom)
    RelativeLayout ll_refresh_bottom;

    @BindView(R.id.iv_error)
    ImageView iv_error;
    @BindView(R.id.ll_bottom)
    RelativeLayout ll_bottom;
    @BindView(R.id.tv_rz)
    TextView tv_rz;
    @BindView(R.id.ll_f_pass)
    LinearLayout ll_pass;

    @BindView(R.id.iv_online)
    ImageView iv_online;


    /**
     * Shows the shop and buyer numbers of one order; the number the rider picks comes back through
     * onClick.
     */
    private PhoneDialog phoneDialog;
    /**
     * Code of the last operation sent. order_operation_result reads it to decide what to do, so
     * every path sets it before calling order_operation, and a later call overwrites it. orderid
     * is set with it to that operation's order, which a window dialog's confirmation repeats.
     */
    private String type;
    private String orderid;
    /**
     * 1-based page of the list. refreshList resets it to 1 and onLoadMore increments it before
     * requesting, and getOrderList replaces the rows on page 1 and appends them on later pages.
     */
    private int page = 1;
    private TaskAdapter taskAdapter;
    /**
     * Tab code read from the arguments in init. It is sent with every list request and stamped on
     * each loaded row, and only "1" turns on the status panels and the removal events.
     */
    private String state;
    /**
     * Destination for the map chooser callbacks, set by the navigation buttons just before the
     * chooser is shown.
     */
    private String lat, lng, name;
    private CompleteDialog completeDialog;
    ChoseMapDialog choseMapDialog;
    PositionPermissionDialog positionPermissionDialog;
    /**
     * The confirm-delivery and transfer paths set this. completeWrite and the transfer chooser
     * read the order at this index later, so a reload in between makes it point at whatever order
     * now sits there.
     */
    private int position;//弹出框选中的坐标
    /**
     * Account status from the last list response; tv_rz opens identity verification when it is "1"
     * or "3" and the rider is offline.
     */
    private String rzState;
    private CompleteTaskDialog completeTaskDialog;


    /**
     * Puts the tab code in the arguments, which Android keeps when it recreates the fragment; init
     * reads it back.
     */
    public static FragmentTask newInstance(String state) {
        FragmentTask fragment = new FragmentTask();
        Bundle args = new Bundle();
        args.putString("state", state);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the three @Subscribe handlers
        // active for the fragment's whole life, not only while it is visible.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // refreshList also calls stopSub before each reload; this call covers the last loaded
        // list.
        taskAdapter.stopSub();
    }

    /**
     * Sends a removal operation for the order named in the event, and its result reaches
     * order_operation_result like any button action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrderList(DeleterOrderEventBean deleterOrderEventBean) {
        // Only the New tab's rows count down, so only that tab answers; the other tabs keep the
        // type and orderid of their own pending operation.
        if (!"1".equals(state)) {
            return;
        }
        orderid = deleterOrderEventBean.getId();
        // zhuan_status 0 gives code 3 and any other value gives 5, the same two codes the reject
        // button chooses between.
        if (deleterOrderEventBean.getZhuan_status() == 0) {
            type = "3";
        } else {
            type = "5";
        }
        mPresenter.order_operation(type, "", "", "", "", "", orderid,
                "");
    }

    /**
     * Switches to the online panel (refresh strip and online text) or to the offline panel (tv_rz,
     * stop icon and the online toggle), then reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshBean bean) {
        if (bean.isOnline()) {
            ll_bottom.setVisibility(View.GONE);
            ll_refresh_bottom.setVisibility(View.VISIBLE);
            tv_content.setText(getResources().getString(R.string.baselib_s054));

        } else {
            ll_bottom.setVisibility(View.VISIBLE);
            ll_refresh_bottom.setVisibility(View.GONE);
            tv_rz.setText(getResources().getString(R.string.baselib_s043));
            iv_error.setImageResource(R.mipmap.iv_stop);
            tv_title.setText(getResources().getString(R.string.baselib_s044));
            tv_content.setText(getResources().getString(R.string.baselib_s045));
            iv_online.setVisibility(View.VISIBLE);
        }
        refreshList();
    }

    /**
     * Any RefreshList event reloads page 1, whichever tab this is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshList refreshList) {
        refreshList();
    }

    @Override
    public int getContentViewID() {
        return R.layout.fragment_task_list;
    }

    @Override
    public void setupFragmentComponent() {
        // Builds the Dagger component around a PrensterModule that holds this fragment, then
        // injects the fields, mPresenter among them.
        DaggerRiderComponent.builder().appComponent(getAppComponent()).prensterModule(new PrensterModule(this)).build().inject(this);
    }

    /**
     * Uses the bound views, so it has to run after binding. It reads state first because the list
     * callbacks and requests below depend on it.
     */
    @Override
    public void init() {
        if (getArguments() != null) {
            state = getArguments().getString("state");
        }
        // Built once and reused. Its callbacks read lat, lng and name when they are clicked, so
        // they route to whatever the last navigation button stored.
        choseMapDialog = new ChoseMapDialog(getContext()).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        choseMapDialog.setOnChooseMap(new ChoseMapDialog.onChooseMap() {
            @Override
            public void onBDClick() {
                // Baidu route request: the destination is a lat,lng pair plus the URL-encoded
                // name, in driving mode.
                Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + Uri.encode(name) + "&mode=driving");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

            @Override
            public void onGDClick() {
                // Amap route request with the destination lat, lon and encoded name; dev=0 and t=0
                // are passed unchanged.
                Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(name) + "&dev=0&t=0");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // The confirm button opens the app's permission settings; the other button does nothing.
        positionPermissionDialog = new PositionPermissionDialog(getContext());
        positionPermissionDialog.setNoOnclickListener(new PositionPermissionDialog.onNoOnclickListener() {
            @Override
            public void onSureClick() {//前往设置
                PermissionUtil.gotoPermission(getContext());
            }

            @Override
            public void onQxClick() {//暂不设置

            }
        });

        phoneDialog = new PhoneDialog(getContext())
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        phoneDialog.setOnDialogClickListener(this);
        // Both completion dialogs report to this fragment. completeWrite and sureClick then send
        // code 10 for the order at position.
        completeTaskDialog=new CompleteTaskDialog(getContext());
        completeTaskDialog.setOnclickListener(this);
        completeDialog = new CompleteDialog(getContext());
        completeDialog.setNoOnclickListener(this);
        // Starts empty; getOrderList fills it through setNewData and addData.
        taskAdapter = new TaskAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(taskAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Opens order detail for the tapped row, using the Google variant when
        // CheckSecondAppUtil.isExist is true. It passes the order id, the shop and buyer
        // coordinates, this tab's state and neworder_type. Unlike the row's buttons, it is not
        // blocked while offline.
        taskAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent;
            if (CheckSecondAppUtil.isExist(getContext())) {
                 intent = new Intent(getActivity(), GoogleOrderDetailActivity.class);
            }else {
                 intent = new Intent(getActivity(), OrderDetailActivity.class);
            }
            intent.putExtra("id", taskAdapter.getData().get(position).getOrderid());
            intent.putExtra("slat", taskAdapter.getData().get(position).getShoplat());
            intent.putExtra("slng", taskAdapter.getData().get(position).getShoplng());
            intent.putExtra("blat", taskAdapter.getData().get(position).getBuyerlat());
            intent.putExtra("blng", taskAdapter.getData().get(position).getBuyerlng());
            intent.putExtra("state", state);
            intent.putExtra("neworder_type", taskAdapter.getData().get(position).getNeworder_type());
            startActivity(intent);
        });
        // Every row button is ignored while offline, that is while the stored userStatus is "2".
        // orderid is set before the switch so a server dialog confirmed later repeats the
        // operation for this row.
        taskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(checkOffline()){
                return;
            }
            orderid = taskAdapter.getData().get(position).getOrderid();
            switch (view.getId()) {
                // With the Google variant, navigation goes to the buyer's coordinates through
                // startNaviGoogle. Otherwise the chooser opens if the Baidu or Amap package is
                // installed; if neither is, RouteUtil plans the route from the saved latitude and
                // longitude.
                case R.id.iv_to_nvi://用户导航
                    if (CheckSecondAppUtil.isExist(getContext())) {
                        startNaviGoogle(taskAdapter.getData().get(position).getBuyerlat(), taskAdapter.getData().get(position).getBuyerlng());
                    }else {
                        lat = taskAdapter.getData().get(position).getBuyerlat();
                        lng = taskAdapter.getData().get(position).getBuyerlng();
                        name = taskAdapter.getData().get(position).getBuyeraddress();
                        if (CheckSecondAppUtil.isMapAvilible(getContext(), "com.baidu.BaiduMap")
                                || CheckSecondAppUtil.isMapAvilible(getContext(), "com.autonavi.minimap")) {
                            choseMapDialog.show();
                        } else {
                            RouteUtil.planRoute(getContext(), SPUtils.getInstance().getString("latitude"), SPUtils.getInstance().getString("longitude"), lat, lng, name);

                        }
                    }

                    break;
                // Same flow as buyer navigation, but the shop's coordinates are the target and the
                // shop name is the label.
                case R.id.iv_nvi://去店铺导航
                    if (CheckSecondAppUtil.isExist(getContext())) {
                        startNaviGoogle(taskAdapter.getData().get(position).getShoplat(), taskAdapter.getData().get(position).getShoplng());
                    }else {
                        lat = taskAdapter.getData().get(position).getShoplat();
                        lng = taskAdapter.getData().get(position).getShoplng();
                        name = taskAdapter.getData().get(position).getShopname();
                        if (CheckSecondAppUtil.isMapAvilible(getContext(), "com.baidu.BaiduMap")
                                || CheckSecondAppUtil.isMapAvilible(getContext(), "com.autonavi.minimap")) {
                            choseMapDialog.show();
                        } else {
                            RouteUtil.planRoute(getContext(), SPUtils.getInstance().getString("latitude"), SPUtils.getInstance().getString("longitude"), lat, lng, name);

                        }
                    }

                    break;
                // Reads the row's first button. Dotype "1" sends code 3 and anything else sends 5,
                // so btnarr needs at least one entry here.
                case R.id.tv_jj://拒绝接单
                    if ("1".equals(taskAdapter.getData().get(position).getBtnarr().get(0).getDotype())) {
                        type = "3";
                    } else {

                        type = "5";
                    }
                    mPresenter.order_operation(type, "", "", "", "", "", taskAdapter.getData().get(position).getOrderid(),
                            "");
                    break;
                // A single button sends code 1. With two buttons, a second dotype of "4" sends 4
                // and anything else sends 2. Example: btnarr [{..}, {dotype:"4"}] sends 4, and a
                // one-element btnarr sends 1.
                case R.id.tv_js:
                    if (taskAdapter.getData().get(position).getBtnarr().size() > 1) {
                        if ("4".equals(taskAdapter.getData().get(position).getBtnarr().get(1).getDotype())) {
                            type = "4";
                        } else {

                            type = "2";
                        }
                    } else {

                        type = "1";
                    }
                    mPresenter.order_operation(type, "", "", "", "", "", taskAdapter.getData().get(position).getOrderid(),
                            "");
                    break;
                case R.id.tv_zd://转单
                    // On success order_operation_result opens the transfer chooser for the order at
                    // this position instead of reloading.
                    FragmentTask.this.position = position;
                    type = "11";
                    mPresenter.order_operation(type, "", "", "", "", "", taskAdapter.getData().get(position).getOrderid(), "");
                    break;
                case R.id.tv_qrsd://确认送达
                    // Ordertypes "1" and "2" send code 10 at once. "3" opens a completion dialog,
                    // the code-entry one when finishcode is non-empty, and the dialog answers
                    // through completeWrite or sureClick using position. Any other ordertype does
                    // nothing.
                    FragmentTask.this.position = position;
                    switch (taskAdapter.getData().get(position).getOrdertype()){

                        case "1":

                        case "2":

                            type = "10";
                            mPresenter.order_operation(type, "", "", "", "", "", taskAdapter.getData().get(position).getOrderid(), "");
                            break;
                        case "3":
                            if (EmptyUtils.isNotEmpty(taskAdapter.getData().get(position).getFinishcode())){
                                completeDialog.show();
                            }else {
                                completeTaskDialog.show();
                                // Pttype "4" or "5" titles the dialog with the shop address and
                                // rider_s361/rider_s362; any other pttype uses the buyer address
                                // and rider_s359/rider_s360.
                                if("4".equals(taskAdapter.getData().get(position).getPttype())||"5".equals(taskAdapter.getData().get(position).getPttype())) {
                                    completeTaskDialog.setTitle(UiUtils.getResStr(getContext(), R.string.rider_s361)+ "\n"+  taskAdapter.getData().get(position).getShopaddress(), UiUtils.getResStr(getContext(), R.string.rider_s362));
                                }else {
                                    completeTaskDialog.setTitle(UiUtils.getResStr(getContext(), R.string.rider_s359)+ "\n"+  taskAdapter.getData().get(position).getBuyeraddress(), UiUtils.getResStr(getContext(), R.string.rider_s360));
                                }
                            }
                            break;

                    }

                    break;
                default:
                    break;
            }

        });

        // The adapter's own buttons supply the operation code themselves, so these callbacks store
        // it as given instead of deriving it from btnarr.
        taskAdapter.setOnClickOperate(new TaskAdapter.OnButtonClick() {
            @Override
            public void onNext(String orderId, String type) {
                if(checkOffline()){
                    return;
                }
                FragmentTask.this.type = type;
                FragmentTask.this.orderid = orderId;

                mPresenter.order_operation(FragmentTask.this.type, "", "", "", "", "", orderId,
                        "");
            }

            @Override
            public void onOver(int position) {
                FragmentTask.this.position = position;
                orderid = taskAdapter.getData().get(position).getOrderid();

                switch (taskAdapter.getData().get(position).getOrdertype()){

                    case "1":

                    case "2":

                        type = "10";
                        mPresenter.order_operation(type, "", "", "", "", "", taskAdapter.getData().get(position).getOrderid(), "");
                        break;
                    case "3":
                        if (EmptyUtils.isNotEmpty(taskAdapter.getData().get(position).getFinishcode())){
                            completeDialog.show();
                        }else {
                            completeTaskDialog.show();
                            if("4".equals(taskAdapter.getData().get(position).getPttype())||"5".equals(taskAdapter.getData().get(position).getPttype())) {
                                completeTaskDialog.setTitle(UiUtils.getResStr(getContext(), R.string.rider_s361)+ "\n"+  taskAdapter.getData().get(position).getShopaddress(), UiUtils.getResStr(getContext(), R.string.rider_s362));
                            }else {
                                completeTaskDialog.setTitle(UiUtils.getResStr(getContext(), R.string.rider_s359)+ "\n"+  taskAdapter.getData().get(position).getBuyeraddress(), UiUtils.getResStr(getContext(), R.string.rider_s360));
                            }
                        }
                        break;

                }
            }

            @Override
            public void onGet(String orderid, String type) {
                if(checkOffline()){
                    return;
                }
                FragmentTask.this.type = type;
                FragmentTask.this.orderid = orderid;
                // Request code 1000 is matched in onActivityResult. Type and orderid are kept in
                // fields because the result arrives after this call returns. For usertypes other than
                // "1", UpPhotoActivity submits the pick-up itself and reads both from the extras.
                startActivityForResult(new Intent(getContext(), UpPhotoActivity.class).putExtra("orderid", orderid).putExtra("type", type), 1000);
            }

            // Only shows the dialog; the chosen number comes back through onClick.
            @Override
            public void onCall(String shopPhone, String buyerPhone) {
                phoneDialog.show(shopPhone, buyerPhone);
            }

            @Override
            public void cancelOrder(String id, String type) {
                if(checkOffline()){
                    return;
                }
                FragmentTask.this.type = type;
                FragmentTask.this.orderid = id;

                mPresenter.order_operation(FragmentTask.this.type, "", "", "", "", "", id,
                        "");

            }

            @Override
            public void arrived(String orderid, String type) {
                if(checkOffline()){
                    return;
                }
                FragmentTask.this.type = type;
                FragmentTask.this.orderid = orderid;

                mPresenter.order_operation(FragmentTask.this.type, "", "", "", "", "", orderid,
                        "");
            }


        });
        // Lets the footer follow the content once getOrderList marks the list as complete.
        smart_refresh.setEnableFooterFollowWhenLoadFinished(true);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mPresenter.getOrderList(state, page);
                smart_refresh.finishLoadMore();
                EventBus.getDefault().post("refreshNumber");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshList();
                smart_refresh.setNoMoreData(false);
                smart_refresh.finishRefresh();


            }
        });

        smart_refresh.setEnableNestedScroll(true);
        // Both the refresh strip and the empty panel reload page 1 when tapped.
        ll_refresh_bottom.setOnClickListener(view -> {

            refreshList();
        });
        ll_pass.setOnClickListener(view -> {
            refreshList();
        });
        // Asks the presenter to go online with "1"; on success onlineResult updates the panels and
        // the stored status.
        iv_online.setOnClickListener(view -> {//上下线


            mPresenter.upAndDownLine("1");
        });
        // While offline, rzState "1" or "3" from the last list opens identity verification and any
        // other value requests going online. In every other user status the button opens
        // verification.
        tv_rz.setOnClickListener(view -> {//认证

            if ("2".equals(SPUtils.getInstance().getString("userStatus"))) {
                if ("1".equals(rzState) || "3".equals(rzState)) {
                    startActivity(new Intent(getActivity(), IdAuthenticationActivity.class));
                } else {
                    mPresenter.upAndDownLine("1");
                }


            } else {
                startActivity(new Intent(getActivity(), IdAuthenticationActivity.class));
            }


        });
    }

    /**
     * Returns true and shows the offline notice when the stored userStatus is "2". Callers return
     * on true, so no operation is sent.
     */
    private boolean checkOffline(){
        if ("2".equals(SPUtils.getInstance().getString("userStatus"))){
            showOffline();
            return true;
        }
        return false;
    }

    /**
     * One-button notice whose button click listener is empty.
     */
    private void showOffline(){
        new QKDialog(getContext()).builder().setMsg(getResources().getString(R.string.baselib_s074))
                .setMsgColor(R.color.color_333333)
                .setMsgSize(R.dimen.sp_16)
                .setPositiveButton(getResources().getString(R.string.baselib_s075),new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {

                    }
                }).setPositiveButtonColor(R.color.color_01CD88).setPositiveButtonSize(R.dimen.sp_16).show();

    }


    /**
     * Reloads on every resume, so returning from detail, photo or transfer screens shows fresh
     * rows. The text set here can be replaced when getOrderList runs updateUserState.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshList();
        if ("1".equals(SPUtils.getInstance().getString("userStatus"))) {

            tv_content.setText(getResources().getString(R.string.baselib_s054));
        } else {
            tv_content.setText(getResources().getString(R.string.baselib_s045));
        }
    }

    /**
     * Stops the adapter's subscriptions before the list is replaced, then reloads from page 1 with
     * load-more allowed again.
     */
    public void refreshList() {
        taskAdapter.stopSub();
        page = 1;
        smart_refresh.setNoMoreData(false);
        mPresenter.getOrderList(state, page);

    }


    /**
     * Handles list responses for both page 1 and later pages, told apart by the current page
     * value.
     */
    @Override
    public void getOrderList(OrderList order) {
        // Kept for tv_rz, which checks it later.
        rzState = order.getUser_status().getStatus();

        // Tabs other than "1" hide both bottom bars and skip the status panels. updateUserState
        // runs before the rows below are set, so its size checks see the rows from before this
        // response.
        if (!"1".equals(state)) {
            ll_bottom.setVisibility(View.GONE);
            ll_refresh_bottom.setVisibility(View.GONE);
        } else {
            updateUserState(order.getUser_status());
        }

        if (EmptyUtils.isNotEmpty(order.getDatalist())) {
            if (order.getDatalist().size() > 0) {
                // Stamps each row with this tab's code before the adapter gets it.
                for (DatalistBean data : order.getDatalist()) {
                    data.setType(state);
                }
                // A page with fewer than 10 rows ends load-more. Example: page 2 returning 7 rows
                // appends them and shows no-more-data; page 1 returning 10 replaces the list and
                // leaves load-more on.
                if (page > 1) {
                    if (order.getDatalist().size() < 10) {
                        smart_refresh.finishLoadMoreWithNoMoreData();

                    }
                    taskAdapter.addData(order.getDatalist());
                } else {
                    if (order.getDatalist().size() < 10) {
                        smart_refresh.finishLoadMoreWithNoMoreData();

                    }
                    taskAdapter.setNewData(order.getDatalist());
                }

                // 暂无接单
                ll_pass.setVisibility(View.GONE);
            } else {
                // An empty page 1 clears the list and shows the empty panel, with the empty text
                // and icon on tabs other than "1". An empty later page leaves the list as it is.
                if (page == 1) {
                    taskAdapter.setNewData(null);

                    if (!"1".equals(state)) {
                        tv_content.setText(getResources().getString(R.string.baselib_s211));
                        iv_error.setImageResource(R.mipmap.icon_empty);
                    }

                    // 暂无接单
                    ll_pass.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (page == 1) {
                taskAdapter.setNewData(null);
                if (!"1".equals(state)) {
                    tv_content.setText(getResources().getString(R.string.baselib_s211));
                    iv_error.setImageResource(R.mipmap.icon_empty);

                }


                // 暂无接单
                ll_pass.setVisibility(View.VISIBLE);
            }
        }
        // Posts the user status for other subscribers and stores its describe under
        // "nopassreason".
        EventBus.getDefault().post(order.getUser_status());
        SPUtils.getInstance().put("nopassreason", order.getUser_status().getDescribe());
    }

    /**
     * Sets the panels from the account status. "0" splits on the stored online state; "3" shows
     * the server's describe text with the tv_rz action; "2" hides both bars; "1" shows the tv_rz
     * action with the verification text. Any other value hides both bars and posts a StopBean.
     */
    private void updateUserState(UserBean bean) {
        if ("0".equals(bean.getStatus())) {
            // Offline: the stop panel is shown only when the list is empty, but the tv_rz bar and
            // the online toggle always are.
            if ("2".equals(SPUtils.getInstance().getString("userStatus"))) {

                if (taskAdapter.getData().size() == 0) {
                    ll_pass.setVisibility(View.VISIBLE);
                    ll_refresh_bottom.setVisibility(View.GONE);
                    iv_error.setImageResource(R.mipmap.iv_stop);
                    tv_title.setText(getResources().getString(R.string.baselib_s044));
                    tv_content.setText(getResources().getString(R.string.baselib_s045));
                } else {
                    ll_pass.setVisibility(View.GONE);
                }

                tv_rz.setText(getResources().getString(R.string.baselib_s043));
                ll_bottom.setVisibility(View.VISIBLE);
                iv_online.setVisibility(View.VISIBLE);

            } else {
                // Online: the refresh strip replaces the action bar, and the empty panel gets the
                // online text.
                ll_bottom.setVisibility(View.GONE);
                ll_refresh_bottom.setVisibility(View.VISIBLE);
                if (taskAdapter.getData().size() == 0) {
                    ll_pass.setVisibility(View.VISIBLE);

                    iv_error.setImageResource(R.mipmap.iv_stop);
                    tv_title.setText(getResources().getString(R.string.baselib_s044));
                    tv_content.setText(getResources().getString(R.string.baselib_s054));
                } else {
                    ll_pass.setVisibility(View.GONE);
                }
            }
            // Only status "0" asks for the counts to refresh.
            EventBus.getDefault().post("refreshNumber");
        } else if ("3".equals(bean.getStatus())) {//审核不通过
            ll_pass.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
            ll_refresh_bottom.setVisibility(View.GONE);
            iv_error.setImageResource(R.mipmap.icon_error);
            tv_title.setText(getResources().getString(R.string.baselib_s041));
            tv_content.setText(bean.getDescribe());
            tv_rz.setText(getResources().getString(R.string.baselib_s042));
            iv_online.setVisibility(View.GONE);
        } else if ("2".equals(bean.getStatus())) {//待审核
            ll_pass.setVisibility(View.VISIBLE);
            iv_error.setImageResource(R.mipmap.icon_wite);
            tv_title.setText(getResources().getString(R.string.baselib_s039));
            tv_content.setText(getResources().getString(R.string.baselib_s040));
            ll_bottom.setVisibility(View.GONE);
            ll_refresh_bottom.setVisibility(View.GONE);
        } else if ("1".equals(bean.getStatus())) {//未认证
            ll_pass.setVisibility(View.VISIBLE);
            iv_error.setImageResource(R.mipmap.icon_card);
            tv_title.setText(getResources().getString(R.string.baselib_s094));
            tv_rz.setText(getResources().getString(R.string.baselib_s016));
            tv_content.setText(getResources().getString(R.string.baselib_s018));
            ll_bottom.setVisibility(View.VISIBLE);
            ll_refresh_bottom.setVisibility(View.GONE);


        } else {//锁定账号
            ll_pass.setVisibility(View.VISIBLE);
            iv_error.setImageResource(R.mipmap.iv_user_stop);
            tv_title.setText(getResources().getString(R.string.baselib_s048));
            tv_content.setText(getResources().getString(R.string.baselib_s049));
            ll_bottom.setVisibility(View.GONE);
            ll_refresh_bottom.setVisibility(View.GONE);
            EventBus.getDefault().post(new StopBean());
        }

    }

    /**
     * type and orderid still hold the operation that produced this result, unless another was sent
     * before the response arrived.
     */
    @Override
    public void order_operation_result(JsonElement msg) {
        // Codes 1, 2, 4, 7 and 10 refresh the order counts before any other handling.
        if (type.equals("1") || type.equals("2") || type.equals("4") || type.equals("7") || type.equals("10")) {//刷新订单数字
            EventBus.getDefault().post("refreshNumber");
        }
        // A plain string result means no dialog is needed. For transfer (11) it opens the chooser
        // for the order at position; any other code shows the string and reloads.
        if (msg.isJsonPrimitive()) {
            if("11".equals(type)){//手动转单
                Intent intent = new Intent(getActivity(), ZhuanDanChooseActivity.class);
                intent.putExtra("orderid",taskAdapter.getData().get(position).getOrderid());
                startActivity(intent);
            }else {
                ToastUtils.show(msg.getAsString());
                refreshList();
            }

        } else {

            // An object result must carry windowinfo with at least one entry in buttonarr, because
            // the first button is read without a check.
            DialogBean dialogBean = new Gson().fromJson(msg.getAsJsonObject().getAsJsonObject("windowinfo").toString(), DialogBean.class);
            List<DialogBean.Buttonarr> buttonarr = dialogBean.getButtonarr();
            // Logotype 1 uses the alarm icon and any other value uses the check icon; the title is
            // maintitle and subtitle on two lines.
            int logotype = dialogBean.getLogotype();
            DialogBean.Buttonarr firstButton = buttonarr.get(0);
            // With two buttons, only the first can trigger a follow-up; the second button's
            // listener has an empty branch for each case.
            if (buttonarr.size() > 1) {
                DialogBean.Buttonarr secondButton = buttonarr.get(1);
               new QKDialog(getContext()).builder()
                       .setIcon( logotype==1?R.mipmap.icon_alarm: R.mipmap.icon_true) .setTitleSize(R.dimen.sp_16) .setTitleColor(R.color.color_333333)
                       .setTitle(dialogBean.getMaintitle() + "\n" + dialogBean.getSubtitle())
                       .setMsg(dialogBean.getContent()) .setMsgColor(R.color.color_999999).setMsgSize(R.dimen.sp_15)
                       .setPositiveButton(firstButton.getName(), new View.OnClickListener() {
                           @Override
                           public void onClick(View view) {
                                // Dotype 1 repeats the same operation for the same order, with the
                                // last argument "1".
                                if(firstButton.getDotype()==1){
                                    mPresenter.order_operation(type, "", "", "", "", "", orderid, "1");
                                }
                           }

               }).setPositiveButtonColor(R.color.color_333333)
                       .setPositiveButtonSize(R.dimen.sp_16)
                       .setNegativeButtonSize(R.dimen.sp_16)
                       .setNegativeButton(secondButton.getName(), new View.OnClickListener() {
                           @Override
                           public void onClick(View view) {
                               if (firstButton.getDotype() == 1) {
                               } else {
                               }
                           }
                       }).setNegativeButtonColor(R.color.color_333333).show();

            } else {
              // With one button, the dialog only informs; its listener has an empty branch for
              // each case.
              new QKDialog(getContext()).builder()  .setIcon( logotype==1?R.mipmap.icon_alarm: R.mipmap.icon_true).setTitleSize(R.dimen.sp_16).setTitleColor(R.color.color_333333)
           .setTitle(dialogBean.getMaintitle() + "\n" + dialogBean.getSubtitle())
           .setMsg(dialogBean.getContent()).setMsgColor(R.color.color_999999).setMsgSize(R.dimen.sp_15)
           .setPositiveButton(firstButton.getName(), new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   if (firstButton.getDotype() == 1) {

                   } else {

                   }
               }
           }).setPositiveButtonColor(R.color.color_01CD88).setPositiveButtonSize(R.dimen.sp_16).show();

            }

        }


    }

    /**
     * Reloads after a failed operation so the rows match the server again.
     */
    @Override
    public void onOrderFail() {
        refreshList();
    }

    /**
     * Mirrors the online branch of refresh and persists the state, so checkOffline stops blocking
     * actions.
     */
    @Override
    public void onlineResult(String msg) {
        ToastUtils.show(msg);
        SPUtils.getInstance().put("userStatus", "1");
        ll_bottom.setVisibility(View.GONE);
        ll_refresh_bottom.setVisibility(View.VISIBLE);
        tv_content.setText(getResources().getString(R.string.baselib_s054));
        EventBus.getDefault().post("online");

    }

    /**
     * Exceptions are not handled here; showMsg and onOrderFail cover the reported paths.
     */
    @Override
    public void onExceptionReason(DefaultObserver.ExceptionReason reason) {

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
        ToastUtils.show(msg);
    }

    /**
     * Receives the number picked in the phone dialog.
     */
    @Override
    public void onClick(String phone) {
        callPhone(phone);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call. A
     * null number shows a toast instead.
     */
    private void callPhone(String phone) {
        if (phone != null) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        } else {
            ToastUtils.show(getResources().getString(R.string.baselib_s101));
        }
    }


    /**
     * Results other than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    // Joins the returned image paths with commas and drops the trailing one.
                    // Example: ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg", sent as the second
                    // argument with the type and orderid stored in onGet.
                    List<String> images = data.getStringArrayListExtra("images");
                    if (EmptyUtils.isNotEmpty(images) && images.size() > 0) {

                        StringBuilder sb = new StringBuilder();
                        for (String image : images) {
                            sb.append(image).append(",");
                        }
                        mPresenter.order_operation(type, sb.substring(0, sb.toString().length() - 1), "", "", "", "",
                                orderid, "");
                    } else {
                        // An OK result with no images shows a toast and sends nothing.
                        ToastUtils.show(UiUtils.getResStr(getContext(), R.string.baselib_s269));

                    }


                    break;


            }
        }

    }


    /**
     * Sends confirm delivery (10) for the order at position, with the entered code as the sixth
     * argument.
     */
    @Override
    public void completeWrite(String code) {
        type="10";
        mPresenter.order_operation(type, "", "", "", "", code, taskAdapter.getData().get(position).getOrderid(), "");
    }

    @Override
    public void sureClick() {

        completeWrite("");

    }
}
