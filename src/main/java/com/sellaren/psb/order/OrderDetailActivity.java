/*
 * Shows one delivery order to a rider and lets them grab, accept, reject, report arrival, pick up,
 * complete, transfer, call, chat or navigate. The intent's id and state decide what is loaded, and
 * onResume plus a 60-second repeating timer ask the presenter for the detail. getOrderDetailResult
 * then redraws every section, button and map overlay. Taps store a code in the shared orderType
 * field before calling order_operation, and order_operation_result and onOrderFail read that same
 * field to choose whether to update state and reload, open another screen or close. The map draws
 * a rider-to-shop ride route followed by a shop-to-buyer route through two chained asynchronous
 * searches, or a radius circle for nearby orders.
 */
package com.sellaren.psb.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.dialog.ChoseMapDialog;
import com.guanghe.base.dialog.CompleteDialog;
import com.guanghe.base.dialog.PhoneDialog;
import com.guanghe.base.dialog.QKDialog;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.ActionSheetDialog;
import com.guanghe.base.utils.ArithUtil;
import com.guanghe.base.utils.CheckSecondAppUtil;
import com.guanghe.base.utils.DateUtils;
import com.guanghe.base.utils.EmptyUtils;
import com.guanghe.base.utils.RouteUtil;
import com.guanghe.base.utils.SPUtils;
import com.guanghe.base.utils.UiUtils;
import com.guanghe.base.utils.amaputil.AMapLocationUtil;
import com.guanghe.base.utils.amaputil.AMapUtil;
import com.guanghe.base.view.SpacesItemDecoration;
import com.guanghe.common.FlexboxAdapter;
import com.guanghe.common.bean.FlexboxBean;
import com.hjq.toast.ToastUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.OrderDetail;
import com.sellaren.psb.dagger.DaggerRiderComponent;
import com.sellaren.psb.dialog.CompleteTaskDialog;
import com.sellaren.psb.task.taskzhuan.ZhuanDanChooseActivity;
import com.sellaren.psb.task.upphoto.UpPhotoActivity;
import com.sellaren.psb.web.WebActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 订单详情页
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View, AMap.OnMyLocationChangeListener, RouteSearch.OnRouteSearchListener, AMap.InfoWindowAdapter, PhoneDialog.OnJifenItemClickListener, CompleteDialog.onNoOnclickListener, CompleteTaskDialog.onNoOnclickListener {

    /**
     * Shown only when contact is the single enabled icon action; otherwise contact is offered
     * inside the tv_arrive_gd menu or not at all.
     */
    @BindView(R.id.tv_contact)
    TextView tv_contact;

    /**
     * 抢单
     */
    @BindView(R.id.tv_qd)
    TextView tv_qd;
    /**
     * 拒绝接单
     */
    @BindView(R.id.tv_jj)
    TextView tv_jj;
    /**
     * 接受订单
     */
    @BindView(R.id.tv_js)
    TextView tv_js;

    /**
     * 抢单/接受订单时文案
     */
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    /**
     * 取件时间
     */
    @BindView(R.id.tv_time_q)
    TextView tv_time_q;

    /**
     * 建议送达时间
     */
    @BindView(R.id.tv_time_limit)
    TextView tv_time_limit;

    /**
     * Filled with every pscost_info entry except the last one, which is left out of the list.
     */
    CostAdapter costAdapter;

    /**
     * Shows bottom_time in a four-column grid; for pttype 4 and 5 the entry at index 2 also
     * decides whether the map is drawn or the sheet is expanded.
     */
    OrderTimeAdapter orderTimeAdapter;

    @BindView(R.id.recycle_images)
    RecyclerView recycle_images;


    @BindView(R.id.recycle_good)
    RecyclerView recycle_good;


    /**
     * Shows goodsinfo; its list is visible for ordertype 1 and 2, and for ordertype 3 only when
     * is_third is 1.
     */
    GoodsAdapter goodsAdapter;


    /**
     * Shows imgs in a three-column grid; a tap opens the viewer with the whole list from
     * resultDetail and the tapped index.
     */
    ImageAdapter imageAdapter;

    @BindView(R.id.recycle_cost)
    RecyclerView recyclerView;

    @BindView(R.id.recycle_time)
    RecyclerView recyclerViewTime;

    /**
     * 标签
     */
    @BindView(R.id.recycle_view_label)
    RecyclerView recycle_view_label;

    /**
     * 标签适配器
     */
    private FlexboxAdapter mFlexboxAdapter;

    /**
     * 标签集合
     */
    private List<FlexboxBean> mFlexboxlist = new ArrayList<>();

    /**
     * 距离
     */
    @BindView(R.id.tv_one)
    TextView tv_one;

    /**
     * 时效
     */
    @BindView(R.id.tv_sd)
    TextView tv_sd;

    /**
     * 剩余存活时间
     */
    @BindView(R.id.tv_sd_time)
    TextView tv_sd_time;

    /**
     * 顶部标题
     */
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * 价格
     */
    @BindView(R.id.tv_price)
    TextView tv_price;

    /**
     * Its text is replaced only for pttype 4; other types keep the layout's text.
     */
    @BindView(R.id.tv_time_title)
    TextView tv_time_title;

    /**
     * First step badge. Its text and background change with pttype, the nearby flag and the state,
     * both on load and after each successful operation.
     */
    @BindView(R.id.tv_mai)
    TextView tv_mai;

    /**
     * Title over tv_time, replaced for pttype 4 and 5 only.
     */
    @BindView(R.id.tv_over_title)
    TextView tv_over_title;

    /**
     * 商家名称
     */
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;

    /**
     * For pttype 4 it holds pttimelong seconds formatted by DateUtils; for every other pttype it
     * holds hope_arrive.
     */
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * 取件距离
     */
    @BindView(R.id.tv_qjjl)
    TextView tv_qjjl;

    /**
     * 取件地址
     */
    @BindView(R.id.tv_qjdz)
    TextView tv_qjdz;

    /**
     * Used only by pttype 6: visible outside state 1, showing buyer name and phone separated by
     * two spaces.
     */
    @BindView(R.id.tv_sjdz)
    TextView tv_sjdz;

    @BindView(R.id.tv_to_address)
    TextView tv_to_address;

    /**
     * Money sign plus psyincome, passed through subZeroAndDot as one string.
     */
    @BindView(R.id.tv_cost)
    TextView tv_cost;
    /**
     * Holds dno and is also what the copy button puts on the clipboard.
     */
    @BindView(R.id.tv_order)
    TextView tv_order;

    /**
     * 是否是周边任务
     */
    private boolean isnear;

    /**
     * Shown for pttype 3, 4 and 6, hidden for 5; other types leave it as the layout sets it.
     */
    @BindView(R.id.ll_qj)
    LinearLayout ll_qj;

    /**
     * 跑腿需要物品信息
     */
    @BindView(R.id.ll_imgs)
    LinearLayout ll_imgs;


    /**
     * 任务进行中
     */
    @BindView(R.id.ll_wait)
    LinearLayout ll_wait;

    /**
     * 退款原因
     */
    @BindView(R.id.tv_reason)
    TextView tv_reason;

    /**
     * 退款信息
     */
    @BindView(R.id.ll_reback)
    LinearLayout ll_reback;

    /**
     * 转单信息
     */
    @BindView(R.id.rl_z)
    RelativeLayout rl_z;
    /**
     * Shows zhuan_info statusname while the transfer box is visible.
     */
    @BindView(R.id.tv_z_name)
    TextView tv_z_name;
    /**
     * Shows the transfer countdown each second, then a fixed text when it ends; hidden when no
     * countdown runs.
     */
    @BindView(R.id.tv_z_time)
    TextView tv_z_time;
    /**
     * Visible only while zhuan_status is "1"; a tap stops the transfer countdown and sends
     * orderType "9".
     */
    @BindView(R.id.tv_cancel_zd)
    TextView tv_cancel_zd;
    @BindView(R.id.tv_zd)
    TextView tv_zd;
    /**
     * Shown only when transfer is the single enabled icon action; a tap sends orderType "11".
     */
    @BindView(R.id.tv_zd_menu)
    TextView tv_zd_menu;

    @BindView(R.id.iv_alarm)
    ImageView iv_alarm; //定时订单标识
    /**
     * Visible for any is_bookorder other than "0", together with the other icon on iv_alarm.
     */
    @BindView(R.id.tv_alarm)
    TextView tv_alarm;
    /**
     * 导航
     */
    @BindView(R.id.iv_nvi)
    ImageView iv_nvi;

    /**
     * 送手给买手 顾客显示
     */
    @BindView(R.id.iv_to_nvi)
    ImageView iv_to_nvi;


    /**
     * 客服
     */
    @BindView(R.id.iv_kefu)
    ImageView iv_kefu;

    @BindView(R.id.tv_pt)
    TextView tv_pt;

    /**
     * 顾客电话
     */
    @BindView(R.id.tv_buy_phone)
    TextView tv_buy_phone;
    /**
     * 备注
     */
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    /**
     * Shown only when arrive-shop is the single enabled icon action, and always hidden for
     * ordertype 3.
     */
    @BindView(R.id.tv_arrive_shop)
    TextView tv_arrive_shop;

    /**
     * 距离顾客
     */
    @BindView(R.id.tv_sjjl)
    TextView tv_sjjl;

    /**
     * Made visible only by onOrderDetailFail in state 1, just before the delayed close.
     */
    @BindView(R.id.tv_map)
    TextView tv_map;

    /**
     * toolbar
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Hidden for pttype 4 and 5, shown for every other pttype.
     */
    @BindView(R.id.ll_to_address)
    LinearLayout ll_to_address;


    /**
     * 商品详情
     */
    @BindView(R.id.tv_detail)
    TextView tv_detail;

    /**
     * Main progress button outside state 1. Its label comes from the first normal button, and the
     * stored doType and shopType decide what a tap sends.
     */
    @BindView(R.id.tv_get)
    TextView tv_get;

    @BindView(R.id.tv_takeout)
    TextView tv_takeout;

    /**
     * Visible only in states 2 and 3 when imset allows chat; a tap opens WebActivity with the
     * stored url.
     */
    @BindView(R.id.ll_chat)
    LinearLayout ll_chat;

    /**
     * Hidden for pttype 4 and 5, shown otherwise.
     */
    @BindView(R.id.ll_arrive)
    LinearLayout ll_arrive;

    /**
     * Combined menu shown whenever two or more of the three icon actions are enabled; it opens an
     * ActionSheetDialog with the current flags.
     */
    @BindView(R.id.tv_arrive_gd)
    TextView tv_arrive_gd;

    /**
     * 送手信息与导航
     */
    @BindView(R.id.tv_song)
    TextView tv_song;

    /**
     * Taken once from mMapView in init; addPosition clears it before each redraw of the rider
     * marker.
     */
    AMap aMap;
    @BindView(R.id.mapview)
    MapView mMapView;
    /**
     * Inflated on the first getInfoWindow call and then reused for every marker, so only one info
     * window view exists.
     */
    View infoWindow = null;
    /**
     * Ride-route search whose results arrive in onRideRouteSearched.
     */
    private RouteSearch mRouteSearch;
    /**
     * Every point the camera is fitted to: rider and buyer for a nearby order, or both route legs
     * otherwise. iv_refresh fits to it again.
     */
    List<LatLng> latLngs = new ArrayList<>();
    /**
     * First-leg points. Index 0 is where addPosition and iv_refresh place the rider marker, so the
     * list must hold a point before either runs.
     */
    List<LatLng> latLngs1 = new ArrayList<>();
    /**
     * Second-leg points, from the shop to the buyer.
     */
    List<LatLng> latLngs2 = new ArrayList<>();
    /**
     * lat, lng and name are the navigation target set by iv_nvi or iv_to_nvi and read by the map
     * chooser callbacks; message is the rider marker snippet; slat, slng, blat and blng are the
     * shop and buyer coordinates copied from the detail and parsed when drawing.
     */
    private String orderType, lat, lng, name, message,slat,slng,blat,blng;
    /**
     * 1 or 2, stored by searchRoute. It is read when a result arrives, so the most recent
     * searchRoute call decides how that result is drawn.
     */
    private int type;
    private ChoseMapDialog choseMapDialog;
    /**
     * Transfer countdown; disposed on each reload, on cancel and in onDestroy.
     */
    private Disposable subscribe;
    /**
     * subjj is the button countdown, and its completion sends a reject code; pageCount is the
     * 60-second refresh loop.
     */
    private Disposable subjj,pageCount;
    /**
     * Latest detail, set by getOrderDetailResult; click handlers, countdown completions and
     * dialogs read order id, phones, addresses and buttons from it.
     */
    private OrderDetail resultDetail;
    /**
     * orderid and state come from the intent. neworder_type goes with each detail request and is
     * forced to "4" in state 2 and "5" in state 3. shopType copies ordertype, url is the chat
     * page, and radius is the nearby radius in kilometres, "0" until loaded.
     */
    private String orderid, neworder_type, shopType, url,state,radius="0";
    private PhoneDialog dialog;
    /**
     * dotype of the first normal button, set only outside state 1; "9" sends a tv_get tap down the
     * completion path.
     */
    private String doType;
    /**
     * Controls the bottom sheet over the map; getOrderDetailResult can raise its peek height to
     * nearly full screen for pttype 4 and 5.
     */
    private BottomSheetBehavior mBehavior;

    @BindView(R.id.rl_map)
    RelativeLayout rl_map;

    @BindView(R.id.ll_content_bottom_sheet)
    RelativeLayout mCLContentBottomSheet;

    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.view)
    View viewLine;

    /**
     * Shown when the order has a finishcode; its callback completeWrite sends orderType "10" with
     * the entered text.
     */
    CompleteDialog completeDialog;
    /**
     * Shown when there is no finishcode; confirming calls sureClick, which completes with an empty
     * code.
     */
    CompleteTaskDialog completeTaskDialog;
    /**
     * These three flags come from btnarr.iconbtnarr on each load and are passed to the action
     * sheet when the combined menu opens.
     */
    private boolean showArriveShop = false;
    private boolean showContact = false;
    private boolean showTransfer = false;

    /**
     * Dagger builds the component from the app component and a PrensterModule holding this view;
     * injection supplies mPresenter, which every request here goes through.
     */
    @Override
    public void setupActivityComponent() {
        DaggerRiderComponent.builder()
                .appComponent(getAppComponent())
                .prensterModule(new PrensterModule(this))
                .build()
                .inject(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs its lifecycle forwarded: onCreate here, and onResume, onPause,
        // onSaveInstanceState and onDestroy below.
        mMapView.onCreate(savedInstanceState);
    }

    /**
     * Builds the dialogs, lists, map and bottom sheet and reads the intent, then starts the
     * refresh timer. The first detail request comes from onResume, not from here.
     */
    @Override
    protected void init() {
        setStateBarTranslucent(toolbar);
        choseMapDialog = new ChoseMapDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true);
        // Both chooser callbacks build their URI from the lat, lng and name fields at tap time, so
        // the navigation buttons set those fields before showing the dialog.
        choseMapDialog.setOnChooseMap(new ChoseMapDialog.onChooseMap() {
            @Override
            public void onBDClick() {
                // The name is URI-encoded so that spaces and symbols in it don't break the query
                // string.
                Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + Uri.encode(name) + "&mode=driving");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
            @Override
            public void onGDClick()  {
//高德地图导航
                Uri uri = Uri.parse("amapuri://route/plan/?dlat="+lat+"&dlon="+lng+"&dname="+Uri.encode(name)+"&dev=0&t=0");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // The map starts at half the screen height; initBottomSheet replaces these params with
        // half the available height.
        int screenHeight = UiUtils.getScreenHeight(this);
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, screenHeight / 2);
        rl_map.setLayoutParams(layoutParams);
        orderid = getIntent().getStringExtra("id");
        state=getIntent().getStringExtra("state");
        neworder_type=getIntent().getStringExtra("neworder_type");
        // The state picks which progress views show. State 2 forces neworder_type to "4" and state
        // 3 to "5", while state 1 keeps the intent's value; any other value changes nothing here.
        switch (state){
            case "1":
                ll_wait.setVisibility(View.GONE);
                iv_kefu.setVisibility(View.GONE);
                tv_buy_phone.setVisibility(View.GONE);

                break;
            case "2":
                tv_song.setBackground(getResources().getDrawable(R.drawable.shape_circle_cccccc));
                neworder_type="4";
                ll_wait.setVisibility(View.VISIBLE);
                iv_kefu.setVisibility(View.VISIBLE);
                iv_nvi.setVisibility(View.VISIBLE);
                iv_to_nvi.setVisibility(View.VISIBLE);
                tv_buy_phone.setVisibility(View.VISIBLE);
                break;
            case "3":
                tv_mai.setBackground(getResources().getDrawable(R.drawable.shape_circle_cccccc));
                tv_song.setBackground(getResources().getDrawable(R.drawable.shape_circle_green));
                ll_wait.setVisibility(View.VISIBLE);
                iv_kefu.setVisibility(View.VISIBLE);
                iv_nvi.setVisibility(View.VISIBLE);
                iv_to_nvi.setVisibility(View.VISIBLE);
                tv_buy_phone.setVisibility(View.VISIBLE);
                neworder_type="5";
                break;
        }
        // The phone dialog reports the chosen number through onClick(String), which dials it.
        dialog = new PhoneDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true);
        dialog.setOnDialogClickListener(this);
        // completeDialog and completeTaskDialog both end in completeWrite, with either the typed
        // code or an empty string.
        completeDialog = new CompleteDialog(this);
        completeDialog.setNoOnclickListener(this);
        completeTaskDialog=new CompleteTaskDialog(this);
        completeTaskDialog.setOnclickListener(this);


        //设置图片展示
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recycle_images.setLayoutManager(gridLayoutManager);
        imageAdapter = new ImageAdapter(R.layout.baselib_item_image, new ArrayList<>());
        recycle_images.addItemDecoration(new SpacesItemDecoration(10));
        recycle_images.setAdapter(imageAdapter);

        // The viewer gets the image list from resultDetail at tap time, so it always matches the
        // last load.
        imageAdapter.setOnItemClickListener((BaseQuickAdapter baseQuickAdapter, View view, int i) -> {
                    ARouter.getInstance().build("/common/lookimg")
                            .withInt("currentPosition", i)
                            .withStringArrayList("image", resultDetail.getImgs())
                            .navigation();

                }
        );


        // 地图
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        aMap.setInfoWindowAdapter(this);
        UiSettings uiSettings = aMap.getUiSettings();  //获取UI配置类
        uiSettings.setZoomControlsEnabled(false);  //通过UI配置类隐藏地图默认缩放按钮
        // Starts at zoom level 17; later route and nearby drawings move the camera to fit their
        // points instead.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));

        // The location dot is shown without an accuracy ring and updates every 1000 ms; each
        // update goes to onMyLocationChange, which stores the coordinates for later drawings.
        aMap.setMyLocationEnabled(true);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeWidth(0);// 设置定位蓝点精度圆圈的边框宽度的方法。
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置定位蓝点精度圆圈的填充颜色的方法。
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        myLocationStyle.interval(1000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setOnMyLocationChangeListener(this);

        initBottomSheet();


        costAdapter = new CostAdapter(R.layout.item_ps_cost, new ArrayList<>());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(costAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        orderTimeAdapter = new OrderTimeAdapter(R.layout.item_order_time, new ArrayList<>());
        GridLayoutManager timeLayoutManager = new GridLayoutManager(this, 4);
        recyclerViewTime.setLayoutManager(timeLayoutManager);
        recyclerViewTime.setAdapter(orderTimeAdapter);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycle_good.setLayoutManager(linearLayoutManager);

        goodsAdapter = new GoodsAdapter(R.layout.item_goods, new ArrayList<>());
        recycle_good.setAdapter(goodsAdapter);


        // The listener is this activity, and only the ride callback does anything.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);


        // Labels wrap in rows from the start edge, and the adapter shares mFlexboxlist with
        // getOrderDetailResult.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recycle_view_label.setLayoutManager(flexboxLayoutManager);
        mFlexboxAdapter = new FlexboxAdapter(mFlexboxlist);
        recycle_view_label.setAdapter(mFlexboxAdapter);
        // Starts the 60-second reload loop, which keeps restarting until onDestroy disposes it.
        pageCountdown();

    }
    /** 绘制定位到商家，商家到达顾客的路线
     * @param point
     */
    private void initMapLine(LatLonPoint point) {
        // All three point lists are emptied first, so a redraw from a reload or a relocate never
        // appends to old route points.
        latLngs1.clear();
        latLngs2.clear();
        latLngs.clear();

        // A nearby order skips the rider-to-shop route. Without state 3 it draws a straight-line
        // distance and a radius circle around the buyer.
        if (isnear) {
            // The rider point comes from the stored preference coordinates, not from the point
            // argument, which is only used for the camera bounds.
            latLngs1.add(new LatLng(Double.parseDouble(SPUtils.getInstance().getString("latitude")),Double.parseDouble(SPUtils.getInstance().getString("longitude"))));
            // In state 3 only the shop-to-buyer leg is searched; latLngs1 then holds just the
            // rider position, which the type 2 callback still includes when fitting the camera.
            if ("3".equals(state)){
                searchRoute(new LatLonPoint(Double.parseDouble(slat),Double.parseDouble(slng)),new LatLonPoint(Double.parseDouble(blat),Double.parseDouble(blng)),2);
            }else {
            LatLng buyerLatLng = new LatLng(Double.parseDouble(blat), Double.parseDouble(blng));
            // Straight-line metres between buyer and rider; the cast drops the fraction, e.g.
            // 1234.9 becomes 1234 before getFriendlyLength formats it.
            float distance = AMapUtils.calculateLineDistance(buyerLatLng, latLngs1.get(0));
            // addPosition clears the map, so the buyer marker and the circle are added after it.
            if ("4".equals(resultDetail.getPttype())){
                message = getResources().getString(R.string.rider_s299) + AMapUtil.getFriendlyLength((int) distance);
                addPosition();
                aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_sort)).position(new LatLng(Double.parseDouble(blat), Double.parseDouble(blng))));
            }else if ("5".equals(resultDetail.getPttype())){
                message = getResources().getString(R.string.rider_s299) + AMapUtil.getFriendlyLength((int) distance);
                addPosition();
                aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_do)).position(new LatLng(Double.parseDouble(blat), Double.parseDouble(blng))));
            }else {
                message = getResources().getString(R.string.rider_s173) + AMapUtil.getFriendlyLength((int) distance);
                addPosition();
                aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_send)).position(new LatLng(Double.parseDouble(blat), Double.parseDouble(blng))));
            }
            // The radius string is in kilometres, so "1.5" draws a 1500 m circle and the default
            // "0" draws one with no radius. The fill alpha is 75 out of 255.
            aMap.addCircle(new CircleOptions().center(new LatLng(Double.parseDouble(blat), Double.parseDouble(blng)))
                    .radius(Double.parseDouble(radius)*1000) // 单位是米
                    .strokeColor(getResources().getColor(R.color.color_FE5722))
                    .fillColor(Color.argb(75,254,87,34))
                    .strokeWidth(1));
            // The camera fits the passed point and the buyer with 200 px padding.
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                latLngs.add(new LatLng(point.getLatitude(), point.getLongitude()));
                latLngs.add(new LatLng(Double.parseDouble(blat), Double.parseDouble(blng)));

            for (int i = 0; i < latLngs.size(); i++) {
                boundsBuilder.include(latLngs.get(i)); //把所有的点都包含在内
            }
            final LatLngBounds bounds = boundsBuilder.build(); // 根据传入的点，包括最大的最小的进行计算
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
            }
        } else {
            // Not nearby: the ride route from the point to the shop is searched as type 1, and its
            // callback chains the type 2 search from shop to buyer.
            searchRoute(point,new LatLonPoint(Double.parseDouble(slat),Double.parseDouble(slng)),1);
        }

    }

    /**
     * @param start 计算路线的起点
     * @param end 计算路线的终点
     * @param type 定位到商家 1  商家到顾客 2
     */
    private void searchRoute(LatLonPoint start, LatLonPoint end,int type) {

            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
            RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);

            // The search runs asynchronously and reports to onRideRouteSearched.
            mRouteSearch.calculateRideRouteAsyn(query);
            // Stored after the request starts, which still comes before the result callback runs.
            this.type = type;

    }

    private void initBottomSheet() {
        mBehavior = BottomSheetBehavior.from(mCLContentBottomSheet);
        // Peek height is 51% of the available height, e.g. 1800 px gives 918 px. The integer
        // division truncates.
        int peekHeight = UiUtils.getAvailableScreenHeight(this) * 51 / 100;
        // Logs the available height and a dimension value for debugging only, with no effect on
        // layout.
        Log.d("height", "屏幕高度" + UiUtils.getAvailableScreenHeight(this) + " 地图高度" + UiUtils.dip2px(getResources().getDimension(R.dimen.dp_354)));
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, UiUtils.getAvailableScreenHeight(this) / 2);
        rl_map.setLayoutParams(layoutParams);
        mBehavior.setPeekHeight(peekHeight);
        // Starts collapsed, so the map above stays visible.
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returns null because getInfoWindow supplies the whole custom window.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Inflated once and reused; render rewrites its text for whichever marker asks.
        if (null == infoWindow) {
            infoWindow = LayoutInflater.from(this).inflate(R.layout.amap_info_window, null);
        }
        render(marker, infoWindow);
        return infoWindow;
    }

    private void render(Marker marker, View view) {
        // Shows the marker snippet, which addPosition and iv_refresh set to the current message.
        TextView info_window_content = view.findViewById(R.id.info_window_content);
        info_window_content.setText(marker.getSnippet());
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {


    }

    @OnClick({R.id.tv_contact, R.id.tv_copy,R.id.rl_back,R.id.iv_position, R.id.tv_qd, R.id.ll_chat,R.id.tv_get, R.id.tv_jj, R.id.tv_js, R.id.tv_arrive_shop, R.id.tv_cancel_zd,R.id.tv_zd_menu, R.id.tv_arrive_gd,R.id.iv_nvi,R.id.iv_to_nvi,R.id.iv_kefu,R.id.iv_refresh})
    public void onClick(View v) {
        // Most branches store a code in orderType and call order_operation with the order id from
        // resultDetail; the result callbacks read orderType back to decide what follows.
        switch (v.getId()) {

            /**
             * 拨打客服电话
             */
            case R.id.iv_kefu:
                // Dials the support number carried in btnarr.
                callPhone(resultDetail.getBtnarr().getKefu_phone());
                break;
            case R.id.rl_back:
                finish();
                break;
            /**
             * 通话
             */

            case R.id.tv_contact:
                // Nearby orders pass an empty shop phone, so the dialog offers only the buyer.
                if (isnear) {
                    dialog.show("", resultDetail.getBuyerphone());
                } else {
                    dialog.show(resultDetail.getShopphone(), resultDetail.getBuyerphone());
                }
                break;

            /**
             * 转单，联系，上报到店
             */
            case R.id.tv_arrive_gd:
                // The sheet gets the three icon flags from the last load, so it offers only the
                // actions enabled then.
                ActionSheetDialog sheetDialog = new ActionSheetDialog(this,showArriveShop,showContact,showTransfer);
                sheetDialog.setOnSheetItemClickListener(new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(String msg) {
                        // The three item keys map to orderType "6", the phone dialog and orderType
                        // "11"; any other key does nothing.
                        if ("sbdd".equals(msg)){
                            orderType = "6";
                            mPresenter.order_operation(orderType, "", "", "", "", "", resultDetail.getOrderid(),"");
                        }else if ("lxkh".equals(msg)){
                            if (isnear) {
                                dialog.show("", resultDetail.getBuyerphone());
                            } else {
                                dialog.show(resultDetail.getShopphone(), resultDetail.getBuyerphone());
                            }
                        }else if ("zddd".equals(msg)){
                            orderType = "11";
                            mPresenter.order_operation(orderType, "", "", "", "", "", resultDetail.getOrderid(),"");
                        }
                    }
                });
                sheetDialog.show();
                break;

            /**
             * 复制
             */
            case R.id.tv_copy:
                // Copies the order number text shown in tv_order, not a value from resultDetail.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", tv_order.getText());
                cm.setPrimaryClip(clipData);
                showMsg(getString(R.string.baselib_copy_success));
                break;
            /**
             * 取消转单
             */
            case R.id.tv_cancel_zd:
                // The transfer countdown is stopped first so that its completion can't send "9" a
                // second time.
                if (subscribe != null && !subscribe.isDisposed()) {
                    subscribe.dispose();
                }
                orderType = "9";
                mPresenter.order_operation(orderType, "", "", "", "", "", resultDetail.getOrderid(),"");
                break;


            /**
             * 抢单
             */
            case R.id.tv_qd:
                // When the stored userStatus is "2", only a notice is shown; its button does
                // nothing and no grab request is sent.
                if ("2".equals(SPUtils.getInstance().getString("userStatus"))) {
                    new QKDialog(this)
                            .builder()
                            .setMsg(getResources().getString(R.string.baselib_s074))
                            .setMsgColor(R.color.color_333333)
                            .setMsgSize(R.dimen.sp_16)
                            .setPositiveButton(getResources().getString(R.string.baselib_s075), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .setPositiveButtonColor(R.color.color_01CD88)
                            .setPositiveButtonSize(R.dimen.sp_16)
                            .show();
                } else {
                    orderType = "1";
                    mPresenter.order_operation(orderType, "", "", "", "", "", resultDetail.getOrderid(),"");
                }

                break;
            /**
             * 到店
             */
            case R.id.tv_arrive_shop:
                orderType = "6";
                mPresenter.order_operation(orderType, "", "", "", "", "", resultDetail.getOrderid(),"");
                break;
            /**
             * 取餐
             */
            case R.id.tv_get:
                // doType "9" means the first normal button leads to completion; any other dotype
                // leads to pickup with orderType "7".
                if ("9".equals(doType)) {
                    // shopType "1" and "2" complete at once with "10"; "3" asks for confirmation
                    // first; any other value does nothing.
                    switch (shopType) {
                        case "1":
                        case "2":
                            orderType = "10";
                            mPresenter.order_operation("10", "", "", "", "", "", resultDetail.getOrderid(),"");
                            break;
                        case "3":
                            // With a finishcode the rider must enter it in completeDialog; without
                            // one, completeTaskDialog only asks for confirmation.
                            if (EmptyUtils.isNotEmpty(resultDetail.getFinishcode())) {
                                completeDialog.show();
                            }else {
                                completeTaskDialog.show();
                                // For pttype 4 and 5 the confirmation names the shop address;
                                // every other pttype names the buyer address.
                                if ("4".equals(resultDetail.getPttype()) || "5".equals(resultDetail.getPttype())) {
                                    completeTaskDialog.setTitle(UiUtils.getResStr(this,R.string.rider_s361)+"\n"+resultDetail.getShopaddress(), UiUtils.getResStr(this,R.string.rider_s362));
                                }else{
                                    completeTaskDialog.setTitle(UiUtils.getResStr(this,R.string.rider_s359)+"\n"+resultDetail.getBuyeraddress(), UiUtils.getResStr(this,R.string.rider_s360));
                                }
                            }
                            break;
                    }

                } else {
                    // orderType is set before the photo screen opens because onActivityResult
                    // sends whatever orderType holds when the photos come back.
                    orderType = "7";
                    if ("3".equals(shopType)) {
                        // Request code 1000 is the only one onActivityResult handles.
                        startActivityForResult(new Intent(this, UpPhotoActivity.class).putExtra("orderid", resultDetail.getOrderid()).putExtra("type", orderType), 1000);
                    } else {
                        mPresenter.order_operation(orderType, "", "", "", "", "", resultDetail.getOrderid(),"");
                    }
                }

                break;
            /**
             * 聊天
             */
            case R.id.ll_chat:
                // Opens the chat page at url, which getOrderDetailResult sets only when imset
                // allows chat.
                Intent webIntent = new Intent(this, WebActivity.class);
                webIntent.putExtra("url", url);
                startActivity(webIntent);
                break;
            case R.id.tv_zd_menu:
                orderType = "11";
                mPresenter.order_operation(orderType, "", "", "", "", "", resultDetail.getOrderid(),"");
                break;

            /**
             * 接受订单
             */
            case R.id.tv_js:
                // With two or more normal buttons, a second dotype of "4" sends "4" and anything
                // else sends "2"; with one button or none, "1" is sent.
                if (resultDetail.getBtnarr().getNormalbtnarr().size() > 1){
                    if ("4".equals(resultDetail.getBtnarr().getNormalbtnarr().get(1).getDotype())){
                        orderType="4";  //同意转单
                    }else {
                        orderType="2";
                    }
                }else {
                    orderType = "1";
                }
                mPresenter.order_operation(orderType, "", "", "", "", "", resultDetail.getOrderid(),"");
                break;
            /**
             * 拒绝
             */
            case R.id.tv_jj:
                // The reject countdown is stopped so it can't send its own reject code after this
                // tap.
                if (EmptyUtils.isNotEmpty(subjj)) {
                    subjj.dispose();
                    subjj = null;
                }

                // A first dotype of "1" sends "3"; every other value sends "5".
                if ("1".equals(resultDetail.getBtnarr().getNormalbtnarr().get(0).getDotype())){
                    orderType="3";
                }else {
                    orderType = "5";  //拒绝转单
                }
                mPresenter.order_operation(orderType, "", "", "", "", "", resultDetail.getOrderid(),"");
                break;
            /**
             * 重新定位
             */
            case R.id.iv_position:
                // Asks for a fresh single location and redraws the routes from it.
                AMapLocationUtil.initLocate(this, new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        initMapLine(new LatLonPoint(aMapLocation.getLatitude(),aMapLocation.getLongitude()));
                    }
                });
                break;
            case R.id.iv_refresh:
                // Re-fits the camera to the last drawn route and adds another rider marker at its
                // first point. Before a route is drawn latLngs is empty and nothing is done.
                if (latLngs.size() == 0) {
                    return;
                }
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                for (int i = 0; i < latLngs.size(); i++) {
                    boundsBuilder.include(latLngs.get(i)); //把所有的点都包含在内
                }
                final LatLngBounds bounds = boundsBuilder.build(); // 根据传入的点，包括最大的最小的进行计算
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
                MarkerOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_navi)).position(latLngs1.get(0)).snippet(message).draggable(true);

                Marker marker = aMap.addMarker(markerOptions);
                marker.showInfoWindow();

                getInfoWindow(marker);
                break;
            /**
             * 导航
             */
            case R.id.iv_nvi:
                // Shop coordinates and name become the navigation target read by the chooser
                // callbacks.
                lat = resultDetail.getShoplat();
                lng = resultDetail.getShoplng();
                name=resultDetail.getShopname();
                // If either external map app is installed by package name, the chooser opens;
                // otherwise RouteUtil plans a route from the stored rider location.
                if (CheckSecondAppUtil.isMapAvilible(this,"com.baidu.BaiduMap")||CheckSecondAppUtil.isMapAvilible(this,"com.autonavi.minimap")){
                    choseMapDialog.show();
                }else {
                    RouteUtil.planRoute(this,SPUtils.getInstance().getString("latitude"),SPUtils.getInstance().getString("longitude"),lat,lng,name);
                }
                break;
            case R.id.iv_to_nvi:
                // Buyer coordinates, with the buyer address used as the target name.
                lat = resultDetail.getBuyerlat();
                lng = resultDetail.getBuyerlng();
                name = resultDetail.getBuyeraddress();
                if (CheckSecondAppUtil.isMapAvilible(this,"com.baidu.BaiduMap")||CheckSecondAppUtil.isMapAvilible(this,"com.autonavi.minimap")){
                    choseMapDialog.show();
                }else {
                    RouteUtil.planRoute(this,SPUtils.getInstance().getString("latitude"),SPUtils.getInstance().getString("longitude"),lat,lng,name);
                }

                break;

        }
    }

    @Override
    public void onNoNetRefresh() {
        // Retries the same detail request, with the current neworder_type, after a network
        // failure.
        mPresenter.getOrderDetail(orderid, neworder_type);
    }

    @Override
    public void onExceptionReason(DefaultObserver.ExceptionReason reason) {
        showNetBadDialog(reason);
    }

    /**
     * Rebuilds the screen from a new detail: sections by pttype and ordertype, refund and transfer
     * boxes, labels, lists, buttons and their countdowns, and finally the map. It runs on every
     * load, so each part sets both visible and hidden states, or depends on an earlier reset.
     */
    @Override
    public void getOrderDetailResult(OrderDetail orderDetail) {
        // Labels are rebuilt from scratch each time, so repeated loads don't stack duplicates.
        mFlexboxlist.clear();
        resultDetail = orderDetail;
        // pttype 4 and 5 hide the shop-side rows and show the buyer address where the shop name
        // usually goes.
        if ("5".equals(orderDetail.getPttype()) || "4".equals(orderDetail.getPttype())) {
            if ("4".equals(orderDetail.getPttype())){
                tv_mai.setText(UiUtils.getResStr(this,R.string.rider_s300));
                tv_time_title.setText(UiUtils.getResStr(this,R.string.rider_s303));
                tv_over_title.setText(UiUtils.getResStr(this,R.string.rider_s304));
                // pttimelong must be a whole number of seconds, or parseLong throws.
                tv_time.setText(DateUtils.secondToTimeLong(Long.parseLong(orderDetail.getPttimelong()),this));
            }else {
                tv_over_title.setText(UiUtils.getResStr(this,R.string.rider_s305));
                tv_mai.setText(UiUtils.getResStr(this,R.string.rider_s301));
                tv_time.setText(orderDetail.getHope_arrive());
            }

            tv_mai.setBackground(getResources().getDrawable(R.drawable.shape_circle_fe5722));
            tv_sjjl.setVisibility(View.GONE);
            tv_qjjl.setVisibility(View.GONE);
            tv_song.setVisibility(View.GONE);
            ll_to_address.setVisibility(View.GONE);
            tv_buy_phone.setVisibility(View.GONE);
            tv_remark.setVisibility(View.GONE);
            tv_shop_name.setText(orderDetail.getBuyeraddress());
            // Before acceptance the buyer's name and phone are shown; after it, the map address.
            if ("1".equals(state)){
                tv_qjdz.setText(orderDetail.getBuyername()+" "+orderDetail.getBuyerphone());
            }else {
                tv_qjdz.setText(orderDetail.getMapAddress());
            }

            ll_arrive.setVisibility(View.GONE);
        } else {
            ll_arrive.setVisibility(View.VISIBLE);
            tv_mai.setText(UiUtils.getResStr(this,R.string.rider_s163));
            tv_sjjl.setVisibility(View.VISIBLE);
            tv_qjjl.setVisibility(View.VISIBLE);
            tv_song.setVisibility(View.VISIBLE);
            tv_buy_phone.setVisibility(View.VISIBLE);
            ll_to_address.setVisibility(View.VISIBLE);

            // An empty shop name hides both the name and shop navigation; a non-empty one shows
            // the name but leaves navigation as it was.
            if (EmptyUtils.isEmpty(orderDetail.getShopname())) {
                tv_shop_name.setVisibility(View.GONE);
                iv_nvi.setVisibility(View.GONE);
            } else {
                tv_shop_name.setVisibility(View.VISIBLE);

            }
            tv_shop_name.setText(orderDetail.getShopname());
            tv_qjdz.setText(orderDetail.getShopaddress());

            if (EmptyUtils.isNotEmpty(orderDetail.getRemark())) {
                tv_remark.setVisibility(View.VISIBLE);
                tv_remark.setText(orderDetail.getRemark());
            } else {
                tv_remark.setVisibility(View.GONE);
            }
            tv_time.setText(orderDetail.getHope_arrive());

        }
        if ("6".equals(orderDetail.getPttype())){
            tv_buy_phone.setVisibility(View.GONE);
        }
        // The chat url is stored only when chat may show; the chat row appears only in states 2
        // and 3.
        if (EmptyUtils.isNotEmpty(orderDetail.getImset()) && orderDetail.getImset().isCanshow()) {
            url = orderDetail.getImset().getUrl();
            if ("2".equals(state)||"3".equals(state)){
                ll_chat.setVisibility(View.VISIBLE);
            }else {
                ll_chat.setVisibility(View.GONE);
            }
        }
        // Copied before any map drawing, because initMapLine and the route callback parse these
        // strings.
        slat=resultDetail.getShoplat();
        slng=resultDetail.getShoplng();
        blat=resultDetail.getBuyerlat();
        blng=resultDetail.getBuyerlng();
        //是否有退款信息
        if ("0".equals(orderDetail.getRefund_status()) || "2".equals(orderDetail.getRefund_status())) {
            ll_reback.setVisibility(View.GONE);
        } else {
            ll_reback.setVisibility(View.VISIBLE);
            if ("4".equals(orderDetail.getRefund_status())) {
                // finish only schedules the close, so the rest of this method still runs with the
                // same detail.
                ToastUtils(getResources().getString(R.string.rider_s260));
                finish();
            }
            tv_reason.setText(orderDetail.getRefund_text());
        }
        //转单信息
        // A reload stops the countdown of the earlier load, whether or not a new one starts.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        // zhuan_info must be present with is_show 1 for the transfer box to appear.
        if (EmptyUtils.isNotEmpty(orderDetail.getZhuan_info()) && orderDetail.getZhuan_info().getIs_show() == 1) {
            rl_z.setVisibility(View.VISIBLE);
            tv_z_name.setText(orderDetail.getZhuan_info().getStatusname());
            if ("1".equals(orderDetail.getZhuan_info().getZhuan_status())) {
                tv_cancel_zd.setVisibility(View.VISIBLE);
            } else {
                tv_cancel_zd.setVisibility(View.GONE);
            }
            // daojishi is parsed even when no countdown will run, so it must hold a number
            // whenever the box is shown.
            long zdTime = Long.parseLong(orderDetail.getZhuan_info().getDaojishi());
            if ("1".equals(orderDetail.getZhuan_info().getOpen_daojishi()) && zdTime > 0) {
                // 转单的倒计时
                subscribe = Flowable.interval(0, 1, TimeUnit.SECONDS)
                        .take(zdTime + 1)
                        .map((aLong) -> zdTime - aLong)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(t -> {
                            // The remaining seconds become milliseconds and are formatted with the
                            // mm:ss pattern into the countdown text.
                            String date = DateUtils.millis2String(t * 1000, new SimpleDateFormat("mm:ss"));
                            tv_z_time.setText(String.format(getResources().getString(R.string.baselib_s261), date));
                        })
                        .doOnComplete(() -> {
                            // When the countdown reaches zero it sends orderType "9" by itself,
                            // the same code as the cancel-transfer button.
                            tv_z_time.setText(getResources().getString(R.string.baselib_s262));
                            orderType = "9";
                            mPresenter.order_operation(orderType, "", "", "", "", "", resultDetail.getOrderid(),"");
                        })
                        .subscribe();
            } else {
                tv_z_time.setVisibility(View.GONE);
            }
        } else {
            rl_z.setVisibility(View.GONE);
        }

        // is_bookorder "0" shows one icon and hides the text; any other value shows the text and a
        // second icon.
        if ("0".equals(orderDetail.getIs_bookorder())) {
            iv_alarm.setImageResource(R.mipmap.iv_alarm);
            tv_alarm.setVisibility(View.GONE);
        } else {
            tv_alarm.setVisibility(View.VISIBLE);
            iv_alarm.setImageResource(R.mipmap.iv_yd);

        }
        tv_one.setText(EmptyUtils.isNotEmpty(orderDetail.getSurplus_before()) ? orderDetail.getSurplus_before() : "");
        tv_sd.setText(EmptyUtils.isNotEmpty(orderDetail.getSurplus_after()) ? orderDetail.getSurplus_after() : "");

        // A remaining-minutes value of "0" shows a fixed string instead of the number.
        if (orderDetail.getSurplus_min().equals("0")) {
            tv_sd_time.setText(getResources().getString(R.string.baselib_s091));
        } else {
            tv_sd_time.setText(orderDetail.getSurplus_min());
        }


        // Any value other than "0" counts as nearby; this flag drives the contact dialog, the map
        // branch and the shop marker.
        isnear = !"0".equals(orderDetail.getIs_near());
        if (isnear) {
            iv_nvi.setVisibility(View.GONE);
            tv_qjdz.setVisibility(View.GONE);
            tv_mai.setText(getResources().getString(R.string.rider_s078));
        } else if ("3".equals(orderDetail.getOrdertype()) && "1".equals(orderDetail.getPttype())) {
            tv_mai.setText(getResources().getString(R.string.rider_s078));
            iv_nvi.setVisibility(View.VISIBLE);
            tv_qjdz.setVisibility(View.VISIBLE);
        }
        // Stored for the nearby circle, which multiplies it by 1000 to get metres.
        radius=orderDetail.getNear_radius();

        // Before acceptance the rider's income is shown in red; for ordertype 1 or pttype 6 the
        // day code is shown instead; otherwise the price text is left as it was.
        if ("1".equals(state)) {
            tv_price.setText(new SpannableString(SPUtils.getInstance().getString("moneysign") + orderDetail.getPsyincome()));
            tv_price.setTextColor(ContextCompat.getColor(this, R.color.color_FF0000));
        }else if ("1".equals(orderDetail.getOrdertype()) || "6".equals(orderDetail.getPttype())){

            tv_price.setTextSize(24);
            // The "#" prefix is drawn at half size, so daycode 12 shows as a small "#" followed by
            // a full-size "12".
            SpannableString s = new SpannableString("#"+orderDetail.getDaycode());
            s.setSpan(new RelativeSizeSpan(0.5f), 0,1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_price.setText(s);
            tv_price.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        }
        tv_qjjl.setText(orderDetail.getJuli());
        tv_sjjl.setText(orderDetail.getJuli_dw());
        tv_to_address.setText(orderDetail.getBuyeraddress());
        tv_buy_phone.setText(orderDetail.getBuyername()+" "+orderDetail.getBuyerphone());
        // Kept for tv_get, which branches on it after load.
        shopType = orderDetail.getOrdertype();
        // One bean serves as the order-type label; its style and text are set in the ordertype
        // switch below.
        FlexboxBean flexboxBean = new FlexboxBean();
        // ordertype "1", "2" and "3" each set the title, goods list and labels; any other value
        // adds no label and leaves the buttons as they were.
        switch (orderDetail.getOrdertype()) {
            case "1":
                tv_title.setText(getResources().getString(R.string.rider_s088));
                tv_title.setPadding(UiUtils.dip2px(15), UiUtils.dip2px(20), UiUtils.dip2px(15), 0);
                recycle_good.setVisibility(View.VISIBLE);
                flexboxBean.setLablestyle("1");
                flexboxBean.setLabletext(orderDetail.getOrdertypename());
                mFlexboxlist.add(flexboxBean);
                // is_pai "0" shows only grab; "1" adds a label and shows reject and accept
                // instead.
                switch (orderDetail.getIs_pai()) {
                    case "0":
                        tv_jj.setVisibility(View.GONE);
                        tv_js.setVisibility(View.GONE);
                        tv_qd.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        FlexboxBean paiLabel = new FlexboxBean();
                        paiLabel.setLablestyle("3");
                        paiLabel.setLabletext(getResources().getString(R.string.baselib_s028));
                        mFlexboxlist.add(paiLabel);
                        tv_jj.setVisibility(View.VISIBLE);
                        tv_js.setVisibility(View.VISIBLE);
                        tv_qd.setVisibility(View.GONE);
                        break;
                }

                break;
            case "2":
                tv_title.setPadding(UiUtils.dip2px(20), UiUtils.dip2px(15), UiUtils.dip2px(15), 0);
                tv_title.setText(getResources().getString(R.string.rider_s088));
                recycle_good.setVisibility(View.VISIBLE);
                flexboxBean.setLablestyle("5");
                flexboxBean.setLabletext(orderDetail.getOrdertypename());
                mFlexboxlist.add(flexboxBean);
                switch (orderDetail.getIs_pai()) {
                    case "0":
                        tv_jj.setVisibility(View.GONE);
                        tv_js.setVisibility(View.GONE);
                        tv_qd.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        FlexboxBean paiLabel = new FlexboxBean();
                        paiLabel.setLablestyle("3");
                        paiLabel.setLabletext(getResources().getString(R.string.baselib_s028));
                        mFlexboxlist.add(paiLabel);
                        tv_jj.setVisibility(View.VISIBLE);
                        tv_js.setVisibility(View.VISIBLE);
                        tv_qd.setVisibility(View.GONE);
                        break;
                }
                break;
            case "3":
                // For errand orders the goods list shows only when is_third is 1.
                if (orderDetail.getIs_third()==1){
                    recycle_good.setVisibility(View.VISIBLE);
                }else {
                    recycle_good.setVisibility(View.GONE);
                }
                tv_detail.setVisibility(View.VISIBLE);
                flexboxBean.setLablestyle("6");
                // pttype picks the title, detail text and label text. Each pttype from "1" to "6"
                // sets its own set of views.
                switch (orderDetail.getPttype()) {
                    case "1":
                        tv_tips.setVisibility(View.VISIBLE);
                        tv_title.setText(getResources().getString(R.string.rider_s089));
                        flexboxBean.setLabletext(getResources().getString(R.string.rider_s057));
                        mFlexboxlist.add(flexboxBean);
                        // A second label shows the goods cost, or a fixed string when no cost is
                        // given.
                        FlexboxBean costLabel = new FlexboxBean();
                        costLabel.setLablestyle("7");
                        if (EmptyUtils.isNotEmpty(orderDetail.getPtgoodscost())) {
                            costLabel.setLabletext(orderDetail.getPtgoodscost());
                        } else {
                            costLabel.setLabletext(getResources().getString(R.string.rider_s062));
                        }
                        mFlexboxlist.add(costLabel);

                        tv_detail.setText(orderDetail.getPtgoodsinfo());
                        tv_detail.setBackgroundResource(R.drawable.bg_txt_f5f6f8_r5);
                        break;
                    case "2":
                        tv_tips.setVisibility(View.GONE);
                        tv_title.setText(getResources().getString(R.string.rider_s090));
                        tv_detail.setText(orderDetail.getPtgoodstandw());
                        tv_detail.setBackground(null);
                        flexboxBean.setLabletext(getResources().getString(R.string.rider_s058));
                        mFlexboxlist.add(flexboxBean);
                        break;

                    case "3":
                        ll_qj.setVisibility(View.VISIBLE);
                        tv_tips.setVisibility(View.GONE);
                        tv_title.setText(getResources().getString(R.string.rider_s090));
                        tv_detail.setText(orderDetail.getPtgoodstandw());
                        tv_detail.setBackground(null);
                        flexboxBean.setLabletext(getResources().getString(R.string.rider_s059));
                        mFlexboxlist.add(flexboxBean);
                        break;
                    /**
                     * 买手买
                     */
                    case "4":
                        ll_qj.setVisibility(View.VISIBLE);
                        tv_tips.setVisibility(View.GONE);
                        tv_detail.setPadding(0,5,0,0);
                        tv_title.setText(getResources().getString(R.string.rider_s302));
                        tv_detail.setText(orderDetail.getRemark());
                        tv_detail.setBackground(null);
                        flexboxBean.setLabletext(getResources().getString(R.string.rider_s296));
                        mFlexboxlist.add(flexboxBean);
                        switch (orderDetail.getIs_pai()) {
                            case "0":
                                tv_jj.setVisibility(View.GONE);
                                tv_js.setVisibility(View.GONE);
                                tv_qd.setVisibility(View.VISIBLE);
                                break;
                            case "1":
                                FlexboxBean paiLabel = new FlexboxBean();
                                paiLabel.setLablestyle("3");
                                paiLabel.setLabletext(getResources().getString(R.string.baselib_s028));
                                mFlexboxlist.add(paiLabel);
                                tv_jj.setVisibility(View.VISIBLE);
                                tv_js.setVisibility(View.VISIBLE);
                                tv_qd.setVisibility(View.GONE);
                                break;
                        }
                        break;
                    /**
                     * 送手送
                     */
                    case "5":
                        ll_qj.setVisibility(View.GONE);
                        tv_tips.setVisibility(View.GONE);
                        tv_detail.setPadding(0,5,0,0);
                        tv_title.setText(getResources().getString(R.string.rider_s302));
                        tv_detail.setText(orderDetail.getRemark());
                        tv_detail.setBackground(null);
                        flexboxBean.setLabletext(getResources().getString(R.string.rider_s297));
                        mFlexboxlist.add(flexboxBean);
                        switch (orderDetail.getIs_pai()) {
                            case "0":
                                tv_jj.setVisibility(View.GONE);
                                tv_js.setVisibility(View.GONE);
                                tv_qd.setVisibility(View.VISIBLE);
                                break;
                            case "1":
                                FlexboxBean paiLabel = new FlexboxBean();
                                paiLabel.setLablestyle("3");
                                paiLabel.setLabletext(getResources().getString(R.string.baselib_s028));
                                mFlexboxlist.add(paiLabel);
                                tv_jj.setVisibility(View.VISIBLE);
                                tv_js.setVisibility(View.VISIBLE);
                                tv_qd.setVisibility(View.GONE);
                                break;
                        }
                        break;
                     case "6":
                        ll_qj.setVisibility(View.VISIBLE);
                        tv_tips.setVisibility(View.GONE);
                        tv_title.setText(getResources().getString(R.string.rider_s090));
                        tv_detail.setText(orderDetail.getPtgoodstandw());
                        tv_detail.setBackground(null);
                        // In pttype 6, acceptance reveals the buyer row and swaps the pickup line
                        // to the map address.
                        if (!"1".equals(state)){
                            tv_sjdz.setVisibility(View.VISIBLE);
                            tv_qjdz.setText(orderDetail.getMapAddress());
                        }else {
                            tv_sjdz.setVisibility(View.GONE);
                        }
                        tv_shop_name.setText(orderDetail.getShopname()+"("+orderDetail.getShopaddress()+")");
                        tv_sjdz.setText(orderDetail.getBuyername()+"  "+orderDetail.getBuyerphone());
                        break;
                }

                // This repeats the is_pai rule for every errand pttype, so it overrides any button
                // visibility chosen inside the pttype switch.
                switch (orderDetail.getIs_pai()) {
                    case "0":
                        tv_jj.setVisibility(View.GONE);
                        tv_js.setVisibility(View.GONE);
                        tv_qd.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        tv_jj.setVisibility(View.VISIBLE);
                        tv_js.setVisibility(View.VISIBLE);
                        tv_qd.setVisibility(View.GONE);
                        break;
                }

                if (orderDetail.getIs_near().equals("1")) {

                }
                break;

        }

        // The adapter gets the rebuilt list, so removed labels disappear as well.
        mFlexboxAdapter.setNewData(mFlexboxlist);
        goodsAdapter.setNewData(orderDetail.getGoodsinfo());

        // imgs must not be null; an empty list hides the image section.
        if (orderDetail.getImgs().size() > 0) {
            ll_imgs.setVisibility(View.VISIBLE);
            imageAdapter.setNewData(orderDetail.getImgs());
        } else {
            ll_imgs.setVisibility(View.GONE);
        }
        tv_time_q.setText(orderDetail.getTime_qu());

        tv_order.setText(orderDetail.getDno());
        // All but the last cost entry are listed, so three entries show the first two.
        costAdapter.setNewData(orderDetail.getPscost_info().subList(0, orderDetail.getPscost_info().size() - 1));
        tv_cost.setText(ArithUtil.subZeroAndDot(SPUtils.getInstance().getString("moneysign") + orderDetail.getPsyincome()));
        orderTimeAdapter.setNewData(orderDetail.getBottom_time());
        tv_time_limit.setText(orderDetail.getDemand_arrive());


        OrderDetail.Btnarr btnarr = orderDetail.getBtnarr();
        // The support icon shows only when show_kefu is exactly 1.
        if (btnarr.getShow_kefu() == 1) {
            iv_kefu.setVisibility(View.VISIBLE);
        } else {
            iv_kefu.setVisibility(View.GONE);
        }
        if (btnarr.getIconbtnarr().getContact() == 1) {
            showContact = true;
        } else {
            showContact = false;
        }
        if (btnarr.getIconbtnarr().getZhuan() == 1) {
            showTransfer = true;
        } else {
            showTransfer = false;
        }
        if (btnarr.getIconbtnarr().getArriveshop() == 1) {
            showArriveShop = true;
        } else {
            showArriveShop = false;
        }
        // Two or more enabled actions collapse into the single tv_arrive_gd menu; exactly one
        // shows its own button; none hides all four.
        if (showContact && showTransfer && showArriveShop) {
            tv_contact.setVisibility(View.GONE);
            tv_zd_menu.setVisibility(View.GONE);
            tv_arrive_shop.setVisibility(View.GONE);
            tv_arrive_gd.setVisibility(View.VISIBLE);
        } else if (showContact && showTransfer ) {
            tv_contact.setVisibility(View.GONE);
            tv_zd_menu.setVisibility(View.GONE);
            tv_arrive_shop.setVisibility(View.GONE);
            tv_arrive_gd.setVisibility(View.VISIBLE);
        } else if (showContact && showArriveShop ) {
            tv_contact.setVisibility(View.GONE);
            tv_zd_menu.setVisibility(View.GONE);
            tv_arrive_shop.setVisibility(View.GONE);
            tv_arrive_gd.setVisibility(View.VISIBLE);
        } else if (showTransfer  && showArriveShop ) {
            tv_contact.setVisibility(View.GONE);
            tv_zd_menu.setVisibility(View.GONE);
            tv_arrive_shop.setVisibility(View.GONE);
            tv_arrive_gd.setVisibility(View.VISIBLE);
        } else {
            if (showContact) {
                tv_contact.setVisibility(View.VISIBLE);
                tv_zd_menu.setVisibility(View.GONE);
                tv_arrive_shop.setVisibility(View.GONE);
                tv_arrive_gd.setVisibility(View.GONE);
            } else if (showArriveShop) {
                tv_contact.setVisibility(View.GONE);
                tv_zd_menu.setVisibility(View.GONE);
                tv_arrive_shop.setVisibility(View.VISIBLE);
                tv_arrive_gd.setVisibility(View.GONE);
            } else if (showTransfer) {
                tv_contact.setVisibility(View.GONE);
                tv_zd_menu.setVisibility(View.VISIBLE);
                tv_arrive_shop.setVisibility(View.GONE);
                tv_arrive_gd.setVisibility(View.GONE);
            } else {
                tv_contact.setVisibility(View.GONE);
                tv_zd_menu.setVisibility(View.GONE);
                tv_arrive_shop.setVisibility(View.GONE);
                tv_arrive_gd.setVisibility(View.GONE);
            }

        }

        // A pending transfer with two normal buttons shows accept and reject, and accept takes the
        // second button's text. A detail without zhuan_info has no pending transfer, as above.
        if (EmptyUtils.isNotEmpty(orderDetail.getZhuan_info()) && "1".equals(orderDetail.getZhuan_info().getZhuan_status())){
            // With a pending transfer and exactly two normal buttons, reject and accept show, and
            // accept takes the second button's text.
            if (orderDetail.getBtnarr().getNormalbtnarr().size()==2){
                tv_jj.setVisibility(View.VISIBLE);
                tv_js.setVisibility(View.VISIBLE);
                tv_qd.setVisibility(View.GONE);
                tv_js.setText(btnarr.getNormalbtnarr().get(1).getText());


            }
        }


        // Before acceptance, only the first normal button's show_time matters: positive starts a
        // reject countdown, zero or less closes the screen, and empty leaves the buttons as set
        // above.
        if ("1".equals(state)) {


            if (EmptyUtils.isNotEmpty(btnarr.getNormalbtnarr())) {
                if (!EmptyUtils.isEmpty(btnarr.getNormalbtnarr().get(0).getShow_time())) {
                    // A show_time of "30" runs a 30-second countdown on tv_jj; "0" or a negative
                    // value finishes the activity at once.
                    if (Long.parseLong(btnarr.getNormalbtnarr().get(0).getShow_time()) > 0){
                        tv_jj.setVisibility(View.VISIBLE);
                        // Any earlier countdown is stopped first so two timers never write to the
                        // button or send two codes.
                        if (subjj != null && !subjj.isDisposed()) {
                            subjj.dispose();
                        }
                        countdown(Long.parseLong(btnarr.getNormalbtnarr().get(0).getShow_time()), tv_jj, btnarr.getNormalbtnarr().get(0).getText());
                        // With exactly two normal buttons, accept is shown with the second
                        // button's text and grab is hidden.
                        if (btnarr.getNormalbtnarr().size() == 2){
                            tv_js.setText(btnarr.getNormalbtnarr().get(1).getText());
                            tv_js.setVisibility(View.VISIBLE);
                            tv_qd.setVisibility(View.GONE);
                        }
                    }else {
                        finish();
                    }

                }

            } else {
                // Without normal buttons the whole bottom bar is hidden.
                tv_jj.setVisibility(View.GONE);
                tv_js.setVisibility(View.GONE);
                tv_qd.setVisibility(View.GONE);
                rl_bottom.setVisibility(View.GONE);
            }

        }else {
            if (EmptyUtils.isNotEmpty(btnarr.getNormalbtnarr())) {
                // After acceptance, the first button's dotype is stored for tv_get, and its
                // show_time decides between a plain label, a countdown or closing.
                doType = btnarr.getNormalbtnarr().get(0).getDotype();
                if (EmptyUtils.isEmpty(btnarr.getNormalbtnarr().get(0).getShow_time())) {
                    tv_get.setText(btnarr.getNormalbtnarr().get(0).getText());
                } else {
                    // Note that the completion of this countdown on tv_get also sends a reject
                    // code, through the shared countdown method.
                    if (Long.parseLong(btnarr.getNormalbtnarr().get(0).getShow_time()) > 0) {
                        tv_get.setVisibility(View.VISIBLE);
                        if (subjj != null && !subjj.isDisposed()) {
                            subjj.dispose();
                        }
                        countdown(Long.parseLong(btnarr.getNormalbtnarr().get(0).getShow_time()), tv_get, btnarr.getNormalbtnarr().get(0).getText());
                    } else {
                        finish();
                    }
                }

            } else {
                tv_get.setVisibility(View.GONE);
            }
        }

        // Applied after the menu decision above, so it changes only what the action sheet offers,
        // not which buttons were chosen.
        if ("3".equals(orderDetail.getOrdertype())) {
            tv_arrive_shop.setVisibility(View.GONE);
            showArriveShop = false;
        }


        // pttype 4 and 5 skip the map when the third bottom_time entry has a time; the sheet then
        // grows to fill the screen below the bars.
        if ("5".equals(orderDetail.getPttype()) || "4".equals(orderDetail.getPttype())) {
                // bottom_time must have at least three entries here, or get(2) throws.
                if (EmptyUtils.isNotEmpty(orderDetail.getBottom_time().get(2).getTime())) {
                    // Peek height becomes the screen height minus the action bar and the status
                    // bar, leaving no map visible.
                    mBehavior.setPeekHeight(UiUtils.getScreenHeight(this) - UiUtils.getActionBarHeight(this) - UiUtils.getStatusBarHeight(this));
                    viewLine.setVisibility(View.GONE);
                    toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.color_FFFFFF));
                }else {
                    // For pttype 4 and 5 the stored coordinates are parsed without an emptiness
                    // check, unlike the branch below.
                    initMapLine(new LatLonPoint(Double.parseDouble(SPUtils.getInstance().getString("latitude")), Double.parseDouble(SPUtils.getInstance().getString("longitude"))));
                }


        } else {
            // Other order types draw routes only when a location has been stored; otherwise a
            // toast asks the rider to retry.
            if (EmptyUtils.isNotEmpty(SPUtils.getInstance().getString("latitude"))) {
                initMapLine(new LatLonPoint(Double.parseDouble(SPUtils.getInstance().getString("latitude")), Double.parseDouble(SPUtils.getInstance().getString("longitude"))));
            }else {
                ToastUtils("获取定位失败，请刷新重试");
            }

        }


    }

    private void countdown(long time, TextView tv, String s) {

        // take(time + 1) with time - n counts down to zero inclusive: time 3 shows "text(3s)",
        // "(2s)", "(1s)", "(0s)" over about three seconds, then completes.
        subjj = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .take(time + 1)
                .map((aLong) -> time - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(t -> {
                    tv.setText(s + "(" + t + "s)");
                })
                .doOnComplete(() -> {
                    // The plain label is restored before the reject code is sent.
                    tv.setText(s);
                    // zhuan_status must parse as an integer, or completion throws. No zhuan_info or
                    // a status of 0 sends orderType "3"; any other number sends "5". This does not
                    // depend on which view the countdown was running on.
                    if (EmptyUtils.isEmpty(resultDetail.getZhuan_info()) || Integer.parseInt(resultDetail.getZhuan_info().getZhuan_status())==0){
                        orderType="3";
                    }else {
                        orderType="5";
                    }
                    // The code goes to the order id from the latest detail, which the completion
                    // reads when it fires.
                    mPresenter.order_operation(orderType, "", "", "", "", "", resultDetail.getOrderid(),"");
                })
                //消耗资源的Disposable对象，在activity销毁的时候，要及时关闭。防止内存泄露
                .doOnSubscribe(subscription -> {
                })
                .subscribe();
    }

    private void pageCountdown() {

        // Clearing the field does not dispose anything; it only drops the earlier reference before
        // reassigning.
        pageCount=null;
        // take(61) with 60 - n counts 60 down to 0 over 60 seconds; the completion then reloads
        // the detail and starts a fresh loop, whose Disposable replaces this one in pageCount.
        pageCount = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map((aLong) -> 60 - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(t -> {

                })
                .doOnComplete(() -> {
                    mPresenter.getOrderDetail(orderid, neworder_type);
                    pageCountdown();

                })
                //消耗资源的Disposable对象，在activity销毁的时候，要及时关闭。防止内存泄露
                .doOnSubscribe(subscription -> {

                })
                .subscribe();
    }
    @Override
    public void order_operation_result(JsonElement jsonElement) {

        // A plain answer to orderType "11" opens the transfer target chooser with the order id,
        // pttype and buyer address.
        if ("11".equals(orderType) && jsonElement.isJsonPrimitive()){
                Intent intent = new Intent(this, ZhuanDanChooseActivity.class);
                intent.putExtra("orderid",resultDetail.getOrderid());
                intent.putExtra("pttype",resultDetail.getPttype());
                intent.putExtra("address",resultDetail.getBuyeraddress());
                startActivity(intent);

        }else {
            // A JSON primitive is a success message; a JSON object carries a windowinfo dialog
            // instead.
            if (jsonElement.isJsonPrimitive()) {
                ToastUtils.show(jsonElement.getAsString());
                // The stored orderType tells which request this answers: "1", "2" and "4" move to
                // state 2, "7" to state 3, "10" and "3" close the screen, and "5" only stops the
                // button countdown.
                switch (orderType) {
                    case "1":
                    case "2":
                    case "4":
                        state = "2";
                        break;
                    case "10":
                        finish();
                        return;
                    case "3":
                        if (EmptyUtils.isNotEmpty(subjj)) {
                            subjj.dispose();
                        }
                        finish();
                        return;
                    case "5":
                        if (EmptyUtils.isNotEmpty(subjj)) {
                            subjj.dispose();
                        }
                        break;
                    case "7":
                        state = "3";
                        break;

                }
                // Mirrors init's state switch so the progress views and neworder_type match the
                // new state before reloading.
                switch (state){
                    case "1":
                        ll_wait.setVisibility(View.GONE);
                        iv_kefu.setVisibility(View.GONE);
                        tv_buy_phone.setVisibility(View.GONE);
                        break;
                    case "2":
                        tv_song.setBackground(getResources().getDrawable(R.drawable.shape_circle_cccccc));
                        ll_wait.setVisibility(View.VISIBLE);
                        iv_kefu.setVisibility(View.VISIBLE);
                        iv_nvi.setVisibility(View.VISIBLE);
                        iv_to_nvi.setVisibility(View.VISIBLE);
                        tv_buy_phone.setVisibility(View.VISIBLE);
                        neworder_type="4";
                        break;
                    case "3":
                        tv_mai.setBackground(getResources().getDrawable(R.drawable.shape_circle_cccccc));
                        tv_song.setBackground(getResources().getDrawable(R.drawable.shape_circle_green));
                        ll_wait.setVisibility(View.VISIBLE);
                        iv_kefu.setVisibility(View.VISIBLE);
                        iv_nvi.setVisibility(View.VISIBLE);
                        iv_to_nvi.setVisibility(View.VISIBLE);
                        tv_buy_phone.setVisibility(View.VISIBLE);
                        neworder_type="5";
                        break;
                }
                // Reloads with the possibly changed neworder_type, so the screen reflects the
                // server's new state.
                mPresenter.getOrderDetail(orderid, neworder_type);
            } else {
                // windowinfo must contain buttonarr, logotype, maintitle, subtitle and content, or
                // these lookups throw.
                JsonObject jsonObject = jsonElement.getAsJsonObject().getAsJsonObject("windowinfo");
                JsonArray jsonArray = jsonObject.getAsJsonArray("buttonarr");

                // logotype 1 selects the alarm icon; any other value selects the tick icon.
                int logotype = jsonObject.get("logotype").getAsInt();//1是图标是alert 其余是true
                JsonObject firstButton = (JsonObject) jsonArray.get(0);
                // With two buttons the dialog has a positive and a negative button; with one, only
                // a positive button.
                if (jsonArray.size() > 1) {
                    JsonObject secondButton = (JsonObject) jsonArray.get(1);
                    new QKDialog(this)
                            .builder()
                            .setIcon(logotype == 1 ? R.mipmap.icon_alarm : R.mipmap.icon_true)
                            .setTitleSize(R.dimen.sp_16)
                            .setTitleColor(R.color.color_333333)
                            .setTitle(jsonObject.get("maintitle").getAsString() + "\n" +
                                    jsonObject.get("subtitle").getAsString())
                            .setMsg(jsonObject.get("content").getAsString())
                            .setMsgColor(R.color.color_333333)
                            .setMsgSize(R.dimen.sp_15)
                            .setPositiveButton(firstButton.get("name").getAsString(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A positive dotype of 1 sends orderType "10" with "1" as the
                                    // last argument; any other dotype just closes the dialog.
                                    if (firstButton.get("dotype").getAsInt() == 1) {
                                        orderType = "10";
                                        mPresenter.order_operation(orderType, "", "", "", "", "", resultDetail.getOrderid(),"1");
                                    }
                                }
                            })
                            .setPositiveButtonColor(R.color.color_333333)
                            .setPositiveButtonSize(R.dimen.sp_16)
                            .setNegativeButtonSize(R.dimen.sp_16)
                            .setNegativeButton(secondButton.get("name").getAsString(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .setNegativeButtonColor(R.color.color_333333)
                            .show();
                } else {
                    new QKDialog(this)
                            .builder()
                            .setIcon(logotype == 1 ? R.mipmap.icon_alarm : R.mipmap.icon_true)
                            .setTitleSize(R.dimen.sp_16)
                            .setTitleColor(R.color.color_333333)
                            .setTitle(jsonObject.get("maintitle").getAsString() + "\n" +
                                    jsonObject.get("subtitle").getAsString())
                            .setMsg(jsonObject.get("content").getAsString())
                            .setMsgColor(R.color.color_333333)
                            .setMsgSize(R.dimen.sp_15)
                            .setPositiveButton(firstButton.get("name").getAsString(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    firstButton.get("dotype").getAsInt();
                                }
                            })
                            .setPositiveButtonColor(R.color.color_01CD88)
                            .setPositiveButtonSize(R.dimen.sp_16)
                            .show();
                }
            }
        }


    }

    @Override
    public void onOrderFail() {
        // Failed grab, accept or transfer-accept closes the screen; every other failure leaves it
        // open.
        switch (orderType) {
            case "1"://抢单失败
            case "2"://接单失败
            case "4"://同意转单
                finish();
                break;
        }
    }

    @Override
    public void onOrderDetailFail() {

        // Before acceptance the screen greys out its main views, hides the bottom bar and closes
        // after 3000 ms; in any other state it closes at once.
        if ("1".equals(state)){
            tv_sd.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F1F1F6));
            tv_shop_name.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F1F1F6));
            tv_to_address.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F1F1F6));
            tv_mai.setBackgroundResource(R.drawable.shape_circle_cccccc);
            tv_mai.setText("");
            tv_song.setText("");
            tv_song.setBackgroundResource(R.drawable.shape_circle_cccccc);
            iv_alarm.setBackgroundResource(R.drawable.shape_circle_cccccc);
            tv_map.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.GONE);
            // The handler is built on the current thread's looper, so the delayed finish runs
            // there.
            Handler handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    finish();
                    return false;
                }
            });
            handler.sendEmptyMessageDelayed(0, 3000);
        }else {
            finish();
        }


    }

    @Override
    public void showLoading() {
        // The loading dialog is skipped once the activity is destroyed, since results can arrive
        // after that.
        if (!isDestroyed()) showDialog();
    }

    @Override
    public void hideLoading() {
        if (!isDestroyed()) hideDialog();
    }

    @Override
    public void showMsg(String message) {
        ToastUtils(message);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void onDestroy() {
        // All three countdowns are disposed so none can call the presenter or touch views after
        // destruction.
        super.onDestroy();
        mMapView.onDestroy();
        if (EmptyUtils.isNotEmpty(subscribe)) {
            subscribe.dispose();
            subscribe = null;
        }
        if (EmptyUtils.isNotEmpty(subjj)) {
            subjj.dispose();
            subjj = null;
        }
        if (EmptyUtils.isNotEmpty(pageCount)) {
            pageCount.dispose();
            pageCount = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Every resume reloads the detail, including returning from the photo, chat or transfer
        // screens.
        mPresenter.getOrderDetail(orderid, neworder_type);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Coordinates are stored as strings such as "31.2304"; initMapLine, the navigation
        // fallback and getOrderDetailResult parse them back with parseDouble.
        SPUtils.getInstance().put("latitude", location.getLatitude() + "");
        SPUtils.getInstance().put("longitude", location.getLongitude() + "");

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {
        //解析result获取距离、途经点信息
        if (errorCode == 1000) {
            //骑行路径规划Result不为空且有规划结果则可获取起终点距离等信息
            if (rideRouteResult != null && rideRouteResult.getPaths() != null && rideRouteResult.getPaths().size() > 0) {
                List<RidePath> rideList = rideRouteResult.getPaths();
                //取第0条方案
                RidePath ridePath = rideList.get(0);
                //计算骑行路径的总长度
                float dis = ridePath.getDistance();
                // The message uses the first path's length, while the polyline below collects
                // points from every returned path.
                String distance = AMapUtil.getFriendlyLength((int) dis);
                // Type 1 is the rider-to-shop leg and type 2 is the shop-to-buyer leg; type 1
                // always chains into type 2.
                switch (type) {
                    case 1:
                        for (RidePath path : rideList) {
                            List<RideStep> steps = path.getSteps();
                            for (RideStep step : steps) {
                                List<LatLonPoint> latLonPoints = step.getPolyline();
                                for (LatLonPoint point : latLonPoints) {
                                    latLngs1.add(new LatLng(point.getLatitude(), point.getLongitude()));

                                }
                            }
                        }
                        // States 1 and 2 draw the first leg in orange with a pickup marker; state
                        // 3 draws no first-leg line and marks the shop only for non-nearby orders.
                        // Other states draw nothing here.
                        switch (state){
                            case "1":
                            case "2":
                                if ("3".equals(resultDetail.getOrdertype())) {
                                    if ("1".equals(resultDetail.getPttype())) {
                                        //名媛如果是周边任务，距离商家就是定位商家
                                        if ("1".equals(resultDetail.getIs_near())) {
                                            message = getResources().getString(R.string.rider_s173) + distance;
                                        } else {
                                            message = getResources().getString(R.string.rider_s176) + distance;
                                        }
                                        // addPosition clears the map first, so the shop marker and
                                        // polyline must be added after it.
                                        addPosition();
                                    } else {
                                        message = getResources().getString(R.string.rider_s175) + distance;
                                        addPosition();
                                    }
                                } else {
                                    message = getResources().getString(R.string.rider_s175) + distance;

                                    addPosition();
                                }
                                aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_qu)).position(new LatLng(Double.parseDouble(slat), Double.parseDouble(slng))));
                                // The polyline needs latLngs1 filled by the loop above;
                                // addPosition also relies on its first point.
                                aMap.addPolyline(new PolylineOptions().addAll(latLngs1).width(10).color(getResources().getColor(R.color.color_FE5722)));

                                break;
                            case "3":
                                if ("3".equals(resultDetail.getOrdertype())) {
                                    if ("1".equals(resultDetail.getPttype())) {
                                        //名媛如果是周边任务，距离商家就是定位商家
                                        if ("1".equals(resultDetail.getIs_near())) {
                                            message = getResources().getString(R.string.rider_s173) + distance;

                                        } else {
                                            message = getResources().getString(R.string.rider_s174) + distance;

                                        }
                                        addPosition();
                                    } else if ("2".equals(resultDetail.getPttype())) {
                                        message = getResources().getString(R.string.rider_s174) + distance;
                                        addPosition();
                                    }else{
                                        message = getResources().getString(R.string.rider_s299) + distance;
                                        addPosition();
                                    }
                                } else {
                                    message = getResources().getString(R.string.rider_s174) + distance;

                                    addPosition();
                                }

                                if (!isnear) {
                                    aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_get)).position(new LatLng(Double.parseDouble(slat), Double.parseDouble(slng))));
                                }

                                break;

                        }
                        // Chains the second search from shop to buyer, which resets type to 2 for
                        // the next callback.
                        searchRoute(new LatLonPoint(Double.parseDouble(slat),Double.parseDouble(slng)),new LatLonPoint(Double.parseDouble(blat),Double.parseDouble(blng)),2);

                        break;
                    case 2:

                        for (RidePath path : rideList) {
                            List<RideStep> steps = path.getSteps();
                            for (RideStep step : steps) {
                                List<LatLonPoint> latLonPoints = step.getPolyline();
                                for (LatLonPoint point : latLonPoints) {
                                    latLngs2.add(new LatLng(point.getLatitude(), point.getLongitude()));

                                }
                            }
                        }

                        // State 2 draws the second leg in grey and every other state in green; the
                        // buyer marker icon depends on pttype in both cases.
                        if ("2".equals(state)) {
                            if ("4".equals(resultDetail.getPttype())){
                                aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_sort)).position(new LatLng(Double.parseDouble(blat), Double.parseDouble(blng))));
                            }else if ("5".equals(resultDetail.getPttype())){
                                aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_do)).position(new LatLng(Double.parseDouble(blat), Double.parseDouble(blng))));
                            }else {
                                aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_send)).position(new LatLng(Double.parseDouble(blat), Double.parseDouble(blng))));
                            }

                            aMap.addPolyline(new PolylineOptions().addAll(latLngs2).width(10).color(getResources().getColor(R.color.color_CCCCCC)));

                        } else {
                            if ("4".equals(resultDetail.getPttype())){
                                aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_sort)).position(new LatLng(Double.parseDouble(blat), Double.parseDouble(blng))));
                            }else if ("5".equals(resultDetail.getPttype())){
                                aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_do)).position(new LatLng(Double.parseDouble(blat), Double.parseDouble(blng))));
                            }else {
                                aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_send)).position(new LatLng(Double.parseDouble(blat), Double.parseDouble(blng))));
                            }
                            aMap.addPolyline(new PolylineOptions().addAll(latLngs2).width(10).color(getResources().getColor(R.color.color_01CD88)));
                        }
                        // Both legs are joined so the camera fits the whole trip with 200 px
                        // padding.
                        latLngs.addAll(latLngs1);
                        latLngs.addAll(latLngs2);
                        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                        for (int i = 0; i < latLngs.size(); i++) {
                            boundsBuilder.include(latLngs.get(i)); //把所有的点都包含在内
                        }
                        final LatLngBounds bounds = boundsBuilder.build(); // 根据传入的点，包括最大的最小的进行计算
                        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));

                        break;
                }

            }
        }
    }

    /**
     * Draws the rider marker at the first point of latLngs1 with message as its info window text.
     */
    private void addPosition() {
        // Clears every marker, line and circle, so callers add their other overlays after this
        // call.
        aMap.clear();
        MarkerOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_navi)).position(latLngs1.get(0)).snippet(message).draggable(true);

        Marker marker = aMap.addMarker(markerOptions);
        marker.showInfoWindow();

        // Renders the shared info window view again for this marker.
        getInfoWindow(marker);

    }

    /*
     * 电话点击确定
     * */
    @Override
    public void onClick(String phone) {
        // Dials whichever number the rider chose in the phone dialog.
        callPhone(phone);
    }
    @Override
    public void completeWrite(String str) {
        // The entered code goes in the sixth argument with orderType "10"; confirming without a
        // code passes an empty string.
        orderType = "10";
        mPresenter.order_operation(orderType, "", "", "", "", str, resultDetail.getOrderid(),"");
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the photo screen with request code 1000 sends anything.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            List<String> list = data.getStringArrayListExtra("images");
            if (EmptyUtils.isNotEmpty(list) && list.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (String img : list) {
                    sb.append(img).append(",");
                }
                // Image paths are joined with commas and the trailing comma is cut: ["a", "b"]
                // becomes "a,b," and then "a,b".
                String res = sb.substring(0, sb.toString().length() - 1);
                // Uses the stored orderType, which is "7" when tv_get opened the photo screen, and
                // the intent's order id.
                mPresenter.order_operation(orderType, res, "", "", "", "",orderid,"");
            }else {
                ToastUtils.show(UiUtils.getResStr(this,R.string.baselib_s269));
            }

        }
    }

    @Override
    public void sureClick() {
        // Completion without a code goes through the same path as completion with one.
        completeWrite("");
    }

}
