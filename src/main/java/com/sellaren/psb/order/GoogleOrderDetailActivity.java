/*
 * Shows a rider one delivery order: its stage, labels, prices, timers and action buttons, plus a
 * Google map of the rider, shop and buyer. Each load of the order runs through
 * getOrderDetailResult, which rebuilds the views, restarts the countdowns and starts map drawing
 * through initMapLine. Loads come from onResume, onNoNetRefresh, pageCountdown (about once a
 * minute) and any successful operation. Map drawing is a chain: getRoute fetches a leg on a worker
 * thread, the main-thread handler parses it, and createRoute passes the points to
 * onRideRouteSearched, where the field type says whether the leg runs from rider to shop (1) or
 * from shop to buyer (2). Clicks, dialogs and timers send operation codes through the presenter,
 * first storing the code in orderType so that order_operation_result and onOrderFail know which
 * action they are answering.
 */
package com.sellaren.psb.order;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.maps.android.PolyUtil;
import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.bean.GoogleRouteBean;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.dialog.CompleteDialog;
import com.guanghe.base.dialog.PhoneDialog;
import com.guanghe.base.dialog.QKDialog;
import com.guanghe.base.net.DefaultObserver;

import com.guanghe.base.utils.ActionSheetDialog;
import com.guanghe.base.utils.ArithUtil;
import com.guanghe.base.utils.DateUtils;
import com.guanghe.base.utils.EmptyUtils;
import com.guanghe.base.utils.SPUtils;
import com.guanghe.base.utils.UiUtils;
import com.guanghe.base.utils.amaputil.AMapUtil;
import com.guanghe.common.FlexboxAdapter;
import com.guanghe.common.bean.FlexboxBean;
import com.hjq.toast.ToastUtils;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.OrderDetail;
import com.sellaren.psb.dagger.DaggerRiderComponent;
import com.sellaren.psb.dialog.CompleteTaskDialog;
import com.sellaren.psb.task.taskzhuan.ZhuanDanChooseActivity;
import com.sellaren.psb.task.upphoto.UpPhotoActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import org.reactivestreams.Subscription;

/**
 * Besides the order view contract, the activity is the phone dialog's listener (onClick(String)),
 * the map-ready callback, and the listener for both completion dialogs. Those dialogs reach
 * completeWrite and sureClick, and both end in operation code 10.
 */
public class GoogleOrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View, PhoneDialog.OnJifenItemClickListener, CompleteDialog.onNoOnclickListener, OnMapReadyCallback, CompleteTaskDialog.onNoOnclickListener {
    @BindView(R.id.mapview)
    MapView mMapView;
    /**
     * The MapView keeps its own state in a separate bundle nested under this key.
     * onSaveInstanceState writes it and initView reads it back.
     */
    private static final String MAPVIEW_BUNDLE_KEY = "MapViewBundleKey";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Assigned only in onMapReady. Every marker, circle, polyline and camera call in this class
     * goes through it.
     */
    GoogleMap aMap; //定义一个地图对象
    @BindView(R.id.view)
    View viewLine;
    @BindView(R.id.tv_cancel_zd)
    TextView tv_cancel_zd;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.iv_alarm)
    ImageView iv_alarm;
    @BindView(R.id.tv_alarm)
    TextView tv_alarm;
    @BindView(R.id.tv_map)
    TextView tv_map;
    @BindView(R.id.tv_pt)
    TextView tv_pt;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_contact)
    TextView tv_contact;
    /**
     * Holds the row shown when zhuan_info has is_show == 1. getOrderDetailResult shows or hides it
     * on each load.
     */
    @BindView(R.id.rl_z)
    RelativeLayout rl_z;//转单的相关属性
    @BindView(R.id.tv_z_name)
    TextView tv_z_name;//转单的相关属性
    /**
     * Shows the remaining seconds of the transfer countdown as mm:ss, then a fixed finished text
     * when the timer completes.
     */
    @BindView(R.id.tv_z_time)
    TextView tv_z_time;//转单的相关属性

    /**
     * Shows the money sign plus the cost of the last entry in pscost_info. The entries before it
     * go to costAdapter.
     */
    @BindView(R.id.tv_cost)
    TextView tv_cost;//成本

    @BindView(R.id.iv_kefu)
    ImageView iv_kefu;

    @BindView(R.id.iv_nvi)
    ImageView iv_nvi;

    @BindView(R.id.tv_to_address)
    TextView tv_to_address;//送达地址

    /**
     * Filled from getJuli. It is hidden for pttype 4 and 5.
     */
    @BindView(R.id.tv_qjjl)
    TextView tv_qjjl;//距离取件地址距离
    /**
     * Filled from getJuli_dw. It is hidden for pttype 4 and 5, like tv_qjjl.
     */
    @BindView(R.id.tv_sjjl)
    TextView tv_sjjl;//距离送达地址距离
    @BindView(R.id.tv_buy_phone)
    TextView tv_buy_phone;
    @BindView(R.id.ll_to_address)
    LinearLayout ll_to_address;

    @BindView(R.id.iv_to_nvi)
    ImageView iv_to_nvi;
    @BindView(R.id.tv_sjdz)
    TextView tv_sjdz;//送达的名称
    @BindView(R.id.tv_price)
    TextView tv_price;//价格
    @BindView(R.id.tv_mai)
    TextView tv_mai;//菜
    @BindView(R.id.tv_arrive_shop)
    TextView tv_arrive_shop;//订单送达商家
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_time_q)
    TextView tv_time_q;
    @BindView(R.id.tv_time_limit)
    TextView tv_time_limit;
    @BindView(R.id.tv_jj)
    TextView tv_jj;
    @BindView(R.id.tv_sd)
    TextView tv_sd;
    @BindView(R.id.tv_song)
    TextView tv_song;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_wait)
    LinearLayout ll_wait;
    @BindView(R.id.tv_arrive_gd)
    TextView tv_arrive_gd;
    @BindView(R.id.tv_time_title)
    TextView tv_time_title;
    @BindView(R.id.tv_over_title)
    TextView tv_over_title;
    @BindView(R.id.ll_qj)
    LinearLayout ll_qj;
    @BindView(R.id.ll_reback)
    LinearLayout ll_reback;
    @BindView(R.id.tv_reason)
    TextView tv_reason;//原因
    @BindView(R.id.recycle_cost)
    RecyclerView recyclerView;//价格花费
    @BindView(R.id.recycle_time)
    RecyclerView recyclerViewTime;//时间顺序
    @BindView(R.id.recycle_good)
    RecyclerView recycle_good;//商品
    @BindView(R.id.recycle_images)
    RecyclerView recycle_images;//图片
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_qjdz)
    TextView tv_qjdz;//地址
    @BindView(R.id.tv_sd_time)
    TextView tv_sd_time;//时间
    @BindView(R.id.tv_get)
    TextView tv_get;//取货
    @BindView(R.id.tv_js)
    TextView tv_js;//接受
    @BindView(R.id.tv_qd)
    TextView tv_qd;
    @BindView(R.id.recycle_view_label)
    RecyclerView recycle_view_label;//标签
    @BindView(R.id.ll_imgs)
    LinearLayout ll_imgs;
    @BindView(R.id.tv_detail)
    TextView tv_detail;//菜品详情
    @BindView(R.id.tv_zd_menu)
    TextView tv_zd_menu;//转单
    @BindView(R.id.tv_zd)
    TextView tv_zd;
    @BindView(R.id.tv_takeout)
    TextView tv_takeout;
    @BindView(R.id.rl_map)
    RelativeLayout rl_map;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    //底部sheet
    @BindView(R.id.ll_content_bottom_sheet)
    RelativeLayout mCLContentBottomSheet;
    /**
     * initBottomSheet sets the peek height to 51% of the available height. For pttype 4/5 orders
     * whose third timeline entry has a time, getOrderDetailResult raises it to the screen height
     * minus the action bar and status bar.
     */
    private BottomSheetBehavior mBehavior;
    /**
     * Copy of the order's ordertype, taken on each load. The tv_get click branches on it.
     */
    private String shopType;
    /**
     * The request, callback and client are built together in requestLocation. Updates start only
     * in requestLocationUpdate and stop after the first result in handleLocation.
     */
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Shows mFlexboxlist as wrapping tags. getOrderDetailResult clears and refills the list, then
     * hands it over with setNewData.
     */
    private FlexboxAdapter mFlexboxAdapter;
    private String is_sure;
    /**
     * Text drawn into the rider marker by getInfoWindow. Each caller sets it just before
     * addPosition, so the marker shows the distance of the leg being drawn.
     */
    private String message;
    CompleteTaskDialog completeTaskDialog;
    CompleteDialog completeDialog;
    /**
     * The most recent order loaded. Click handlers, timers and route drawing all read it, so it
     * stays null until the first getOrderDetailResult.
     */
    private OrderDetail resultDetail;
    /**
     * Shop (s) and buyer (b) coordinates as strings, parsed with Double.parseDouble wherever they
     * are used. For pttype 4/5 orders, slat/slng are replaced by the rider's stored location.
     */
    private String blat, blng, slat, slng;
    /**
     * Order stage from the intent: "1", "2" or "3". order_operation_result moves it to "2" after
     * accept codes 1, 2 or 4, and to "3" after pickup code 7.
     */
    private String state;
    /**
     * Inflated once on first use, then reused for every marker render. Its text is swapped before
     * each snapshot.
     */
    View infoWindow = null;
    //全部的点
    List<LatLng> latLngs = new ArrayList<LatLng>();
    //送达商家的线
    List<LatLng> latLngs1 = new ArrayList<LatLng>();
    //送达顾客的线
    List<LatLng> latLngs2 = new ArrayList<LatLng>();
    /**
     * Phone dialog. It is shown with a shop phone and a buyer phone, or with an empty shop phone
     * when isnear is true.
     */
    private PhoneDialog dialog;
    /**
     * Order id from the intent extra "id". It is used for loading and for the photo upload
     * operation; the other operations send resultDetail.getOrderid().
     */
    private String orderid;
    GoodsAdapter goodsAdapter;
    CostAdapter costAdapter;
    OrderTimeAdapter orderTimeAdapter;
    ImageAdapter imageAdapter;
    /**
     * Near radius in kilometres as a string, taken from near_radius. The map circle multiplies it
     * by 1000, so "1.5" draws a 1500 m circle.
     */
    private String radius = "0";
    /**
     * True unless is_near is "0". It picks the near branch in initMapLine and decides which phone
     * numbers the contact dialog shows.
     */
    private boolean isnear;
    /**
     * Query type passed to getOrderDetail. It starts as the intent extra and is overwritten with
     * "4" in state "2" and with "5" in state "3", both in init and after a state change.
     */
    private String neworder_type;
    /**
     * Transfer countdown started in getOrderDetailResult. It is disposed before each reload's new
     * one, on cancel-transfer and in onDestroy.
     */
    private Disposable subscribe;
    /**
     * Button countdown started by countdown(). It is disposed before a replacement starts, on a
     * manual reject, after reject codes 3 and 5 succeed, and in onDestroy.
     */
    private Disposable subjj;
    /**
     * Reload timer from pageCountdown. Each completion replaces it with a new one.
     */
    private Disposable pageCount;
    /**
     * Tells onRideRouteSearched which leg a route result belongs to: 1 is rider to shop, 2 is shop
     * to buyer. It is set just before each getRoute call.
     */
    private int type;
    /**
     * dotype of the first normal button, set only when state is not "1". A value of "9" turns the
     * tv_get click into the completion path.
     */
    private String doType;
    /**
     * Code of the last operation sent. order_operation_result and onOrderFail switch on it, so it
     * must be set before every order_operation call.
     */
    private String orderType;//请求的标签

    /**
     * Tag list for mFlexboxAdapter, cleared at the start of each load so reloads do not stack
     * duplicate tags.
     */
    private List<FlexboxBean> mFlexboxlist = new ArrayList<>();
    /**
     * These three flags mirror getArriveshop, getContact and getZhuan from the last load. They
     * decide which action buttons show, and the tv_arrive_gd action sheet receives them.
     */
    private boolean showArriveShop = false;
    private boolean showContact = false;
    private boolean showTransfer = false;
    /**
     * Used by the handler to turn the route JSON into GoogleRouteBean.
     */
    private Gson gson;
    /**
     * Created in init with the no-argument constructor, so it is bound to the main thread's
     * looper. Route results from getRoute's worker thread are therefore drawn on the main thread.
     */
    private Handler handler;
    /**
     * Read from the manifest meta-data entry com.google.android.geo.API_KEY in init, and appended
     * to each directions request.
     */
    private String googleKey;

    /**
     * Builds the Dagger component from the app component, with a PrensterModule around this
     * activity, and injects this activity.
     */
    @Override
    public void setupActivityComponent() {
        DaggerRiderComponent.builder()
                .appComponent(getAppComponent())
                .prensterModule(new PrensterModule(this))
                .build()
                .inject(this);
    }

    /**
     * MapView needs its lifecycle calls forwarded. This covers onCreate; the other lifecycle
     * overrides below cover the rest.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Only a restored activity carries the nested map bundle. On first launch MapView.onCreate
        // receives null.
        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY);
        }
        mMapView.onCreate(mapViewBundle);
        // The map arrives later through onMapReady. Until then aMap is null.
        mMapView.getMapAsync(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mMapView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                }
            });
        }

    }

    /**
     * The order of steps matters. gson and handler must exist before any route result arrives, the
     * state switch fixes neworder_type before onResume's first load, and requestLocation must
     * build the client before requestLocationUpdate uses it.
     */
    @Override
    protected void init() {
        setStateBarTranslucent(toolbar);
        gson = new Gson();
        // Gives the map container half the screen height. initBottomSheet below replaces this with
        // half of the available height.
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, UiUtils.getScreenHeight(this) / 2);
        rl_map.setLayoutParams(layoutParams);
        try {
            // If the package lookup throws, googleKey stays unset and init carries on.
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            googleKey = appInfo.metaData.getString("com.google.android.geo.API_KEY");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Each message carries one raw Directions JSON string in obj. Parsing and drawing happen
        // here on the main thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String rep = (String) msg.obj;
                GoogleRouteBean googleRouteBean = gson.fromJson(rep, GoogleRouteBean.class);
                createRoute(googleRouteBean);
            }
        };
        // The stage and query type come from the starting intent. The switch below adjusts both
        // for stages "2" and "3".
        orderid = getIntent().getStringExtra("id");
        state = getIntent().getStringExtra("state");
        neworder_type = getIntent().getStringExtra("neworder_type");
        // Sets the stage-dependent views. For example, state "3" greys one step circle, colours
        // the other green, shows the contact and navigation icons and sets neworder_type to "5".
        // Any other value leaves the layout and neworder_type unchanged. The same switch is
        // repeated in order_operation_result, and the two must stay in step.
        switch (state) {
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
                neworder_type = "4";
                break;
            case "3":
                tv_mai.setBackground(getResources().getDrawable(R.drawable.shape_circle_cccccc));
                tv_song.setBackground(getResources().getDrawable(R.drawable.shape_circle_green));
                ll_wait.setVisibility(View.VISIBLE);
                iv_kefu.setVisibility(View.VISIBLE);
                iv_nvi.setVisibility(View.VISIBLE);
                iv_to_nvi.setVisibility(View.VISIBLE);
                tv_buy_phone.setVisibility(View.VISIBLE);
                neworder_type = "5";

                break;
        }
        initBottomSheet();

        // The three dialogs are built once and reused. Their callbacks land in onClick(String),
        // completeWrite and sureClick.
        dialog = new PhoneDialog(this).builder();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDialogClickListener(this);
        completeDialog = new CompleteDialog(this);
        completeDialog.setNoOnclickListener(this);
        completeTaskDialog = new CompleteTaskDialog(this);
        completeTaskDialog.setOnclickListener(this);
        // Order photos in a three-column grid. Tapping one opens the image viewer route with the
        // whole list and the tapped position.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recycle_images.setLayoutManager(gridLayoutManager);
        imageAdapter = new ImageAdapter(R.layout.baselib_item_image, new ArrayList<>());
        recycle_images.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance().build("/common/lookimg")
                    .withInt("currentPosition", position)
                    .withStringArrayList("image", resultDetail.getImgs())
                    .navigation();
        });
        // The cost list receives every pscost_info entry except the last; the last one goes to
        // tv_cost.
        costAdapter = new CostAdapter(R.layout.item_ps_cost, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(costAdapter);
        recyclerView.setNestedScrollingEnabled(false);//屏蔽滑动效果
        // A horizontal list of timeline entries from getBottom_time.
        orderTimeAdapter = new OrderTimeAdapter(R.layout.item_order_time, new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewTime.setLayoutManager(linearLayoutManager);
        recyclerViewTime.setAdapter(orderTimeAdapter);
        LinearLayoutManager goodsLayoutManager = new LinearLayoutManager(this);
        goodsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_good.setLayoutManager(goodsLayoutManager);
        goodsAdapter = new GoodsAdapter(R.layout.item_goods, new ArrayList<>());
        recycle_good.setAdapter(goodsAdapter);
        //标签
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // The tags run left to right and wrap onto new lines as needed.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recycle_view_label.setLayoutManager(flexboxLayoutManager);
        mFlexboxAdapter = new FlexboxAdapter(mFlexboxlist);
        recycle_view_label.setAdapter(mFlexboxAdapter);
        // Starts the roughly one-minute reload loop.
        pageCountdown();
        // Only prepares location objects. A fix is requested later, when initMapLine finds no
        // stored latitude or the position icon is tapped.
        requestLocation();
    }


    /**
     * Fetches a route from the Directions API on a new thread, since network access is not allowed
     * on the main thread. The arguments are origin latitude, origin longitude, destination
     * latitude and destination longitude. The language comes from the stored LANGUAGE setting and
     * defaults to zh_cn. The service's address is the setting: the system property psb.directions,
     * else the string directions_url.
     */
    private void getRoute(double originLat, double originLng, double destLat, double destLng) {
        // The worker thread touches no views. It only posts the response body to handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BufferedReader reader = null;
                HttpURLConnection connection = null;
                try {
                    //创建一个url对象
                    URL url = new URL(System.getProperty("psb.directions", getString(R.string.directions_url)) + "maps/api/directions/json?origin=" + originLat + "," + originLng + "&destination=" + destLat + "," + destLng + "&key=" + googleKey + "&language=" + SPUtils.getInstance().getString("LANGUAGE", "zh_cn"));
                    // The URL joins the coordinates with commas. For example, origin 22.5,114.0
                    // gives origin=22.5,114.0.
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("POST");
                    //请求超时时间
                    connection.setConnectTimeout(8 * 1000);
                    // With 8-second connect and read timeouts, a slow service ends in the catch
                    // block and no route is drawn for that leg.
                    connection.setReadTimeout(8 * 1000);
                    connection.connect();
                    int code = connection.getResponseCode();
                    // Only an HTTP 200 body is forwarded. Any other code, and any exception, sends
                    // nothing, so that leg's chain stops.
                    if (code == HttpURLConnection.HTTP_OK) {
                        InputStream is = connection.getInputStream();
                        reader = new BufferedReader(new InputStreamReader(is));
                        // Lines are joined without separators, which leaves the JSON content
                        // intact for parsing.
                        StringBuffer result = new StringBuffer();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            result.append(line);
                        }
                        // what is set to 1, but handleMessage treats every message as a route
                        // body.
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result.toString();
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The reader and connection are released whether the request succeeded or not.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Turns one Directions response into points for onRideRouteSearched, which decides from type
     * which leg they belong to.
     */
    private void createRoute(GoogleRouteBean googleRouteBean) {
        // Any status other than "OK" falls back to a straight two-point line from the shop to the
        // buyer, with an empty distance text for the marker.
        if (!"OK".equals(googleRouteBean.getStatus())) {
            List<LatLng> latLngList = new ArrayList<>();
            latLngList.add(new LatLng(Double.parseDouble(slat), Double.parseDouble(slng)));
            latLngList.add(new LatLng(Double.parseDouble(blat), Double.parseDouble(blng)));
            onRideRouteSearched(latLngList, "");
        } else {
            // Only the first route and its first leg are used. The distance text is shown as
            // given, and the overview polyline string is decoded by PolyUtil into LatLng points.
            String distance = googleRouteBean.getRoutes().get(0).getLegs().get(0).getDistance().getText();
            onRideRouteSearched(PolyUtil.decode(googleRouteBean.getRoutes().get(0).getOverview_polyline().getPoints()), distance);
        }
    }

    /**
     * 初始化地图线、点
     *
     * @param lat
     * @param lng
     */
    private void initMapLine(String lat, String lng) {
        // An empty latitude means no rider position is stored yet. One fix is requested, and
        // handleLocation stores it and calls back into this method with real values.
        if (EmptyUtils.isEmpty(lat)) {
            requestLocationUpdate();
        } else {
            // Each run redraws from scratch, so all three point lists are emptied first.
            latLngs1.clear();
            latLngs2.clear();
            latLngs.clear();
            if (isnear) {
                // The near case seeds the first leg with the rider's stored position. The
                // straight-line distance below is measured from this point.
                latLngs1.add(new LatLng(Double.parseDouble(SPUtils.getInstance().getString("latitude")), Double.parseDouble(SPUtils.getInstance().getString("longitude"))));

                // In stage "3" the near case skips the first leg and asks directly for the
                // shop-to-buyer route with type 2.
                if ("3".equals(state)) {
                    type = 2;
                    getRoute(Double.parseDouble(slat), Double.parseDouble(slng), Double.parseDouble(blat), Double.parseDouble(blng));
                } else {
                    // distanceBetween writes the metres between the buyer and the rider into
                    // results[0]. It is truncated to int for the friendly text; for example,
                    // 1234.7 becomes 1234.
                    float[] results = new float[1];
                    Location.distanceBetween(Double.parseDouble(blat), Double.parseDouble(blng), latLngs1.get(0).latitude,
                            latLngs1.get(0).longitude, results);
                    // addPosition clears the map, so the buyer marker and the circle are added
                    // after it.
                    if ("4".equals(resultDetail.getPttype())) {
                        // The three branches differ only in the buyer marker icon: iv_sort for
                        // pttype 4, iv_do for pttype 5 and iv_send for the rest.
                        message = AMapUtil.getFriendlyLength((int) results[0]);
                        addPosition();
                        aMap.addMarker(new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_sort))
                                .position(new LatLng(Double.parseDouble(blat), Double.parseDouble(blng))));
                    } else if ("5".equals(resultDetail.getPttype())) {
                        message = AMapUtil.getFriendlyLength((int) results[0]);
                        addPosition();
                        aMap.addMarker(new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_do))
                                .position(new LatLng(Double.parseDouble(blat), Double.parseDouble(blng))));
                    } else {
                        message = AMapUtil.getFriendlyLength((int) results[0]);
                        addPosition();
                        aMap.addMarker(new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_send))
                                .position(new LatLng(Double.parseDouble(blat), Double.parseDouble(blng))));
                    }
                    // The near-radius circle is centred on the buyer. The fill uses alpha 75 of
                    // 255 over the same orange family as the stroke.
                    aMap.addCircle(new CircleOptions()
                            .center(new LatLng(Double.parseDouble(blat), Double.parseDouble(blng)))
                            .radius(Double.parseDouble(radius) * 1000)
                            .strokeColor(getResources().getColor(R.color.color_FE5722))
                            .fillColor(Color.argb(75, 254, 87, 34))
                            .strokeWidth(1.0f));
                    // In this branch the camera frames just two points, the given location and the
                    // buyer, with 200 px padding.
                    LatLngBounds.Builder b = LatLngBounds.builder();
                    latLngs.add(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)));
                    latLngs.add(new LatLng(Double.parseDouble(blat), Double.parseDouble(blng)));
                    for (int i = 0; i < latLngs.size(); i++) {
                        b.include(latLngs.get(i));//包括全部的点
                    }
                    final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(b.build(), 200);
                    aMap.moveCamera(cu);
                }
            } else {
                // The normal case starts the two-leg chain with the rider-to-shop route.
                // onRideRouteSearched then requests the shop-to-buyer leg.
                type = 1;
                getRoute(Double.parseDouble(lat), Double.parseDouble(lng), Double.parseDouble(slat), Double.parseDouble(slng));
            }
        }
    }


    /**
     * 初始化底部悬浮菜单栏
     */
    private void initBottomSheet() {
        // The behaviour is attached to the sheet view bound from the layout, which makes it a
        // bottom sheet of the CoordinatorLayout.
        mBehavior = BottomSheetBehavior.from(mCLContentBottomSheet);

        // For example, an available height of 2000 px gives a peek height of 2000 * 51 / 100 =
        // 1020 px.
        int peekHeight = UiUtils.getAvailableScreenHeight(this) * 51 / 100;
        Log.d("height", "屏幕高度" + UiUtils.getAvailableScreenHeight(this) + " 地图高度" + UiUtils.dip2px(getResources().getDimension(R.dimen.dp_354)));
        // This replaces the map height set in init. Here it is based on the available height
        // rather than the full screen height.
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, UiUtils.getAvailableScreenHeight(this) / 2);
        rl_map.setLayoutParams(layoutParams);
        // 设置初始高度
        mBehavior.setPeekHeight(peekHeight);
        // 初始为折叠状态
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // 如果需要监听状态的变化
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                //slideOffset 从 0～1 变化的过程是折叠过程中 偏移量从 0～1 变化
            }
        });
    }

    /**
     * One handler serves all listed views. Operation clicks set orderType and send it with an
     * empty string for every other parameter except the order id.
     */
    @OnClick({R.id.tv_get, R.id.tv_qd, R.id.tv_js, R.id.tv_jj, R.id.rl_back, R.id.tv_zd_menu, R.id.iv_to_nvi, R.id.tv_arrive_gd, R.id.iv_refresh, R.id.tv_arrive_shop, R.id.tv_cancel_zd, R.id.tv_contact, R.id.iv_kefu, R.id.iv_nvi, R.id.tv_copy, R.id.iv_position})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_zd://取消转单
                // Disposing the transfer countdown first stops its completion from sending code 9
                // a second time.
                if (subscribe != null) {
                    subscribe.dispose();
                }
                orderType = "9";
                mPresenter.order_operation(orderType, "", "", "", "", "", resultDetail.getOrderid(), "");
                break;
            case R.id.tv_copy://复制单号
                // Copies the order number as plain text to the system clipboard, then confirms
                // with a toast.
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); // 得到系统的剪贴板
                ClipData clipData = ClipData.newPlainText("Label", tv_order.getText()); // 将目标内容加入ClipData
                cm.setPrimaryClip(clipData); //把该ClipData加入到剪贴板上去。
                showMsg(getString(R.string.baselib_copy_success));
                break;
            case R.id.tv_js://接受，转单接受
                // With more than one normal button, the second button's dotype "4" sends code 4
                // and anything else sends code 2. A single button sends code 1.
                if (resultDetail.getBtnarr().getNormalbtnarr().size() > 1) {
                    if ("4".equals(resultDetail.getBtnarr().getNormalbtnarr().get(1).getDotype())) {
                        orderType = "4";//接受
                    } else {
                        orderType = "2";//转单接受
                    }
                } else {
                    orderType = "1";
                }

                mPresenter.order_operation(orderType, "", "", "", "", "", resultDetail.getOrderid(), "");
                break;
            case R.id.tv_arrive_shop://到达商家
                orderType = "6";
                mPresenter.order_operation(orderType, "", "", "", "", "", resultDetail.getOrderid(), "");
                break;
            // A successful code 11 with a plain-string reply opens the transfer choice screen in
            // order_operation_result instead of reloading.
            case R.id.tv_zd_menu://转单
                orderType = "11";
                mPresenter.order_operation(orderType, "", "", "", "", "", resultDetail.getOrderid(), "");
                break;
            case R.id.iv_to_nvi:
                startNaviGoogle(resultDetail.getBuyerlat(), resultDetail.getBuyerlng());
                break;
            // Does nothing until a route has filled latLngs. Because addPosition clears the map,
            // only the rider marker remains after this.
            case R.id.iv_refresh:
                if (latLngs.size() == 0) {
                    return;
                }
                LatLngBounds.Builder b = LatLngBounds.builder();
                for (int i = 0; i < latLngs.size(); i++) {
                    b.include(latLngs.get(i));//包括全部的点
                }
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(b.build(), 200);
                aMap.moveCamera(cu);
                addPosition();
                break;
            // Asks for one fresh location. handleLocation stores it and redraws through
            // initMapLine.
            case R.id.iv_position:
                requestLocationUpdate();
                break;
            case R.id.tv_jj://拒绝
                // Disposing the button countdown stops its completion from sending a reject after
                // this one.
                if (subjj != null) {
                    subjj.dispose();
                }
                // If the first normal button's dotype is "1", the click sends code 3; any other
                // dotype sends code 5.
                if ("1".equals(resultDetail.getBtnarr().getNormalbtnarr().get(0).getDotype())) {
                    orderType = "3";//拒绝
                } else {
                    orderType = "5";//转单拒绝
                }
                mPresenter.order_operation(orderType, "", "", "", "", "", resultDetail.getOrderid(), "");
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_qd:
                // When the stored userStatus is "2", a notice dialog is shown instead of sending
                // code 1.
                if ("2".equals(SPUtils.getInstance().getString("userStatus"))) {
                    QKDialog qkDialog = new QKDialog(GoogleOrderDetailActivity.this);
                    qkDialog.builder().setMsg(getResources().getString(R.string.baselib_s074))
                            .setMsgColor(R.color.color_333333)
                            .setMsgSize(R.dimen.sp_16)
                            .setPositiveButton(getResources().getString(R.string.baselib_s075), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .setPositiveButtonColor(R.color.color_01CD88)
                            .setPositiveButtonSize(R.dimen.sp_16).show();
                } else {
                    orderType = "1";
                    mPresenter.order_operation(orderType, "", "", "", "", "", resultDetail.getOrderid(), "");
                }
                break;
            case R.id.tv_get://取货或者送货
                // doType "9" is the completion step. Shop types 1 and 2 send code 10 directly.
                // Type 3 opens a completion dialog: completeDialog when a finishcode exists,
                // otherwise completeTaskDialog. Other shop types do nothing.
                if ("9".equals(doType)) {
                    switch (shopType) {
                        case "1"://代拿
                        case "2"://外卖
                            orderType = "10";
                            mPresenter.order_operation("10", "", "", "", "", "", resultDetail.getOrderid(), "");
                            break;
                        case "3"://跑腿
                            if (EmptyUtils.isNotEmpty(resultDetail.getFinishcode())) {
                                completeDialog.show();
                            } else {
                                completeTaskDialog.show();
                                // The dialog title names the shop address for pttype 4/5 and the
                                // buyer address otherwise.
                                if ("4".equals(resultDetail.getPttype()) || "5".equals(resultDetail.getPttype())) {
                                    completeTaskDialog.setTitle(UiUtils.getResStr(this, R.string.rider_s361) + "\n" + resultDetail.getShopaddress(), UiUtils.getResStr(this, R.string.rider_s362));
                                } else {
                                    completeTaskDialog.setTitle(UiUtils.getResStr(this, R.string.rider_s359) + "\n" + resultDetail.getBuyeraddress(), UiUtils.getResStr(this, R.string.rider_s360));
                                }
                            }
                            break;
                    }
                } else {
                    // Any other doType is pickup, code 7. For shop type 3 the code is sent only
                    // after the photo screen returns to onActivityResult with request code 1000.
                    orderType = "7";//取件
                    if ("3".equals(shopType)) {//跑腿-取件
                        startActivityForResult(new Intent(this, UpPhotoActivity.class).putExtra("orderid", resultDetail.getOrderid()).putExtra("type", orderType), 1000);
                    } else {
                        mPresenter.order_operation(orderType, "", "", "", "", "", resultDetail.getOrderid(), "");
                    }
                }
                break;
            case R.id.tv_arrive_gd:
                //到达顾客
                ActionSheetDialog sheetDialog = new ActionSheetDialog(this, showArriveShop, showContact, showTransfer);
                // The sheet offers only the items enabled by the three flags passed in. "sbdd"
                // sends code 6, "lxkh" opens the phone dialog and "zddd" sends code 11.
                sheetDialog.setOnSheetItemClickListener(new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(String something) {
                        if ("sbdd".equals(something)) {
                            orderType = "6";
                            mPresenter.order_operation(orderType, "", "", "", "", "", resultDetail.getOrderid(), "");
                        } else if ("lxkh".equals(something)) {
                            if (isnear) {
                                dialog.show("", resultDetail.getBuyerphone());
                            } else {
                                dialog.show(resultDetail.getShopphone(), resultDetail.getBuyerphone());
                            }
                        } else if ("zddd".equals(something)) {
                            orderType = "11";
                            mPresenter.order_operation(orderType, "", "", "", "", "", resultDetail.getOrderid(), "");
                        }
                    }
                });
                sheetDialog.show();
                break;
            case R.id.tv_contact://联系顾客或者商家
                // When near the buyer, the shop phone slot is left empty.
                if (isnear) {
                    dialog.show("", resultDetail.getBuyerphone());
                } else {
                    dialog.show(resultDetail.getShopphone(), resultDetail.getBuyerphone());
                }
                break;
            case R.id.iv_kefu:
                callPhone(resultDetail.getBtnarr().getKefu_phone());
                break;
            case R.id.iv_nvi:
                startNaviGoogle(resultDetail.getShoplat(), resultDetail.getShoplng());
                break;
        }

    }

    /**
     * Stores the map and sets its UI. Nothing is drawn here, because drawing waits for order data
     * and a location.
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        aMap = googleMap;
        aMap.setIndoorEnabled(false);
        aMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏缩放工具
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    /**
     * Asks for high-accuracy fixes every 1000 ms, or as often as every 500 ms. Only the last
     * location of each batch is handled.
     */
    private void requestLocation() {
        // 获取地址的方式的客户端
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(GoogleOrderDetailActivity.this);

        // 创建地址请求
        locationRequest = new LocationRequest();
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(500);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // 获取地址回调
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                handleLocation(locationResult.getLastLocation());
            }
        };
    }

    /**
     * The fix is stored before the redraw, because initMapLine and addPosition read the rider
     * position from these stored settings rather than from the argument.
     */
    private void handleLocation(Location location) {
        SPUtils.getInstance().put("latitude", "" + location.getLatitude());
        SPUtils.getInstance().put("longitude", "" + location.getLongitude());
        initMapLine("" + location.getLatitude(), "" + location.getLongitude());
        // Stopping here makes every requestLocationUpdate deliver a single fix.
        stopLocationUpdates();
    }

    /**
     * Returns quietly if neither fine nor coarse permission is granted, so no fix and no redraw
     * follow.
     */
    private void requestLocationUpdate() {

        if (ActivityCompat.checkSelfPermission(GoogleOrderDetailActivity.this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(GoogleOrderDetailActivity.this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Callbacks run on the calling thread's looper, which is the main thread for click and
        // load paths.
        fusedLocationClient.requestLocationUpdates(locationRequest,
                locationCallback,
                Looper.myLooper());

    }

    private void stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Retries the order load with the current id and query type.
     */
    @Override
    public void onNoNetRefresh() {
        mPresenter.getOrderDetail(orderid, neworder_type);

    }

    @Override
    public void onExceptionReason(DefaultObserver.ExceptionReason exceptionReason) {
        showNetBadDialog(exceptionReason);
    }

    /**
     * Rebuilds the whole screen from one order. The rough order is: tags and texts first, then the
     * transfer row and countdown, then labels by ordertype and pttype, then buttons and button
     * countdowns, and last the map.
     */
    @Override
    public void getOrderDetailResult(OrderDetail result) {
        // Cleared first so that the minute reloads do not add the same tags again.
        mFlexboxlist.clear();
        resultDetail = result;
        // The coordinates are copied here so that the map code and the click handlers share them.
        slat = resultDetail.getShoplat();
        slng = resultDetail.getShoplng();
        blat = resultDetail.getBuyerlat();
        blng = resultDetail.getBuyerlng();
        // For pttype 4 the time view shows pttimelong, a number of seconds formatted by DateUtils;
        // for pttype 5 it shows hope_arrive. Both hide the distance, buyer and remark views, and
        // show the map address above the buyer address.
        if ("5".equals(result.getPttype()) || "4".equals(result.getPttype())) {//即购
            if ("4".equals(result.getPttype())) {//待取货
                tv_mai.setText(UiUtils.getResStr(this, R.string.rider_s300));
                tv_time_title.setText(UiUtils.getResStr(this, R.string.rider_s303));
                tv_over_title.setText(UiUtils.getResStr(this, R.string.rider_s304));
                tv_time.setText(DateUtils.secondToTimeLong(Long.parseLong(result.getPttimelong()), this));
            } else {
                tv_over_title.setText(UiUtils.getResStr(this, R.string.rider_s305));
                tv_mai.setText(UiUtils.getResStr(this, R.string.rider_s301));
                tv_time.setText(resultDetail.getHope_arrive());
            }
            tv_mai.setBackground(getResources().getDrawable(R.drawable.shape_circle_fe5722));

            tv_sjjl.setVisibility(View.GONE);
            tv_qjjl.setVisibility(View.GONE);
            tv_song.setVisibility(View.GONE);
            ll_to_address.setVisibility(View.GONE);
            tv_buy_phone.setVisibility(View.GONE);
            tv_remark.setVisibility(View.GONE);
            tv_shop_name.setText(resultDetail.getMapAddress());
            tv_qjdz.setText(resultDetail.getBuyeraddress());
        } else {
            tv_mai.setText(UiUtils.getResStr(this, R.string.rider_s163));
            tv_sjjl.setVisibility(View.VISIBLE);
            tv_qjjl.setVisibility(View.VISIBLE);
            tv_song.setVisibility(View.VISIBLE);
            tv_buy_phone.setVisibility(View.VISIBLE);
            ll_to_address.setVisibility(View.VISIBLE);

            // Without a shop name, both the name view and the shop navigation icon are hidden.
            if (EmptyUtils.isEmpty(resultDetail.getShopname())) {
                tv_shop_name.setVisibility(View.GONE);
                iv_nvi.setVisibility(View.GONE);
            } else {
                tv_shop_name.setVisibility(View.VISIBLE);
            }
            tv_shop_name.setText(resultDetail.getShopname());
            tv_qjdz.setText(resultDetail.getShopaddress());
            if (EmptyUtils.isNotEmpty(resultDetail.getRemark())) {
                tv_remark.setVisibility(View.VISIBLE);
                tv_remark.setText(resultDetail.getRemark());
            } else {
                tv_remark.setVisibility(View.GONE);

            }
            tv_time.setText(resultDetail.getHope_arrive());
        }

        //判断跑腿或普通订单的取消
        if ("0".equals(result.getRefund_status()) || "2".equals(result.getRefund_status())) {
            // Refund status "0" or "2" hides the refund row. Any other status shows it with
            // refund_text, and status "4" also toasts and finishes while the rest of this method
            // still runs.
            ll_reback.setVisibility(View.GONE);
        } else {
            ll_reback.setVisibility(View.VISIBLE);
            if ("4".equals(result.getRefund_status())) {
                ToastUtils(getResources().getString(R.string.rider_s260));
                finish();
            }
            tv_reason.setText(result.getRefund_text());
        }

        //转单的属性判断
        // A reload stops the countdown of the earlier load, whether or not a new one starts.
        if (subscribe!=null&&!subscribe.isDisposed()) {
            // The previous transfer timer stops here before any new one starts, so only one can
            // reach its completion.
            subscribe.dispose();
        }
        // The transfer row shows only when zhuan_info is present and is_show == 1. Cancel is
        // offered only when zhuan_status is "1".
        if (EmptyUtils.isNotEmpty(result.getZhuan_info()) && result.getZhuan_info().getIs_show() == 1) {
            rl_z.setVisibility(View.VISIBLE);
            tv_z_name.setText(result.getZhuan_info().getStatusname());
            if ("1".equals(result.getZhuan_info().getZhuan_status())) {//如果已接受
                tv_cancel_zd.setVisibility(View.VISIBLE);
            } else {
                tv_cancel_zd.setVisibility(View.GONE);
            }
            // daojishi is parsed before open_daojishi is checked, so it must be numeric whenever
            // the row is shown.
            long zdTime = Long.parseLong(result.getZhuan_info().getDaojishi());
            if ("1".equals(result.getZhuan_info().getOpen_daojishi()) && zdTime > 0) {//显示倒计时
                // Transfer countdown over zdTime seconds, shown as mm:ss. For example, 125 s is
                // shown as 02:05 through millis2String(125000). When it completes, orderType 9 is
                // sent without any user action.
                subscribe = Flowable.interval(0, 1, TimeUnit.SECONDS).take(1 + zdTime)
                        .map(new io.reactivex.functions.Function<Long, Long>() {
                            @Override
                            public Long apply(Long aLong) throws Exception {
                                // Counts down from zdTime. Tick 0 gives zdTime, and the final tick
                                // gives 0.
                                return zdTime - aLong;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())//指定主线程
                        .doOnNext(new Consumer<Long>() {
                            @Override
                            public void accept(Long second) throws Exception {
                                tv_z_time.setText(String.format(getResources().getString(R.string.baselib_s261), DateUtils.millis2String(second * 1000, new SimpleDateFormat("mm:ss"))));
                            }
                        })
                        .doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                // On completion the row shows the finished text, and code 9 goes
                                // out without any tap.
                                tv_z_time.setText(getResources().getString(R.string.baselib_s262));
                                orderType = "9";
                                mPresenter.order_operation(orderType, "", "", "", "", "", resultDetail.getOrderid(), "");
                            }
                        })
                        .subscribe();
            } else {
                // With the countdown off, only the time text is hidden; the row stays visible.
                tv_z_time.setVisibility(View.GONE);
            }
        } else {
            rl_z.setVisibility(View.GONE);
        }
        //是否预约,0不是预约
        if ("0".equals(result.getIs_bookorder())) {
            // Booking flag "0" keeps the alarm icon and hides its text. Any other value switches
            // to the booked icon and shows the text.
            iv_alarm.setImageResource(R.mipmap.iv_alarm);
            tv_alarm.setVisibility(View.GONE);
        } else {
            tv_alarm.setVisibility(View.VISIBLE);
            iv_alarm.setImageResource(R.mipmap.iv_yd);
        }
        tv_one.setText(EmptyUtils.isNotEmpty(resultDetail.getSurplus_before()) ? resultDetail.getSurplus_before() : "");
        // A remaining time of "0" shows a fixed string instead of the number. getSurplus_min must
        // not be null here.
        if (resultDetail.getSurplus_min().equals("0")) {
            tv_sd_time.setText(getResources().getString(R.string.baselib_s091));
        } else {
            tv_sd_time.setText(resultDetail.getSurplus_min());
        }
        //是否接近送达地址
        isnear = !"0".equals(result.getIs_near());
        // Near the buyer, the pickup address and shop navigation are hidden, and the step circle
        // uses the delivery label.
        if (isnear) {
            tv_qjdz.setVisibility(View.GONE);
            iv_nvi.setVisibility(View.GONE);
            tv_mai.setText(getResources().getString(R.string.rider_s078));
        } else {
            // When not near, only ordertype 3 with pttype 1 gets the same label, with the pickup
            // address and navigation shown.
            if ("3".equals(result.getOrdertype())){
                if ("1".equals(result.getPttype())) {
                    tv_mai.setText(getResources().getString(R.string.rider_s078));
                    tv_qjdz.setVisibility(View.VISIBLE);
                    iv_nvi.setVisibility(View.VISIBLE);
                }
            }

        }
        // Kept for initMapLine's circle, which is drawn only in the near branch.
        radius = result.getNear_radius();
        //价格
        if ("1".equals(state)) {
            // State "1" shows the rider's income after the stored money sign, in red. Later states
            // show the day code instead.
            SpannableString spannableString = new SpannableString(SPUtils.getInstance().getString("moneysign") + resultDetail.getPsyincome());
            tv_price.setText(spannableString);
            tv_price.setTextColor(ContextCompat.getColor(this, R.color.color_FF0000));
        } else {
            SpannableString spannableString = new SpannableString("#" + resultDetail.getDaycode());
            // Only the leading "#" is shrunk. For example, "#12" shows the "#" at half size and
            // "12" at full size.
            spannableString.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_price.setText(spannableString);
            tv_price.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        }

        tv_qjjl.setText(resultDetail.getJuli());
        tv_sjjl.setText(resultDetail.getJuli_dw());
        tv_to_address.setText(resultDetail.getBuyeraddress());
        tv_buy_phone.setText(resultDetail.getBuyername() + " " + resultDetail.getBuyerphone());
        // Kept for the tv_get click, which branches on it.
        shopType = resultDetail.getOrdertype();
        // The main tag's style follows the ordertype: "1" for type 1, "5" for type 2 and "6" for
        // type 3. Its text is the ordertype name or a pttype string.
        FlexboxBean flexboxBean = new FlexboxBean();
        switch (resultDetail.getOrdertype()) {
            case "1"://代驾
                tv_title.setText(getResources().getString(R.string.rider_s088));
                tv_title.setPadding(UiUtils.dip2px(15), UiUtils.dip2px(20), UiUtils.dip2px(15), 0);
                recycle_good.setVisibility(View.VISIBLE);
                flexboxBean.setLablestyle("1");
                flexboxBean.setLabletext(resultDetail.getOrdertypename());
                mFlexboxlist.add(flexboxBean);
                // is_pai "1" adds a style "3" tag and shows the two reply buttons in place of
                // tv_qd. "0" shows only tv_qd.
                switch (resultDetail.getIs_pai()) {
                    case "0"://不是即派标签
                        tv_jj.setVisibility(View.GONE);
                        tv_js.setVisibility(View.GONE);
                        tv_qd.setVisibility(View.VISIBLE);
                        break;
                    case "1"://即派标签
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
            case "2"://外卖
                tv_title.setPadding(UiUtils.dip2px(20), UiUtils.dip2px(15), UiUtils.dip2px(15), 0);
                tv_title.setText(getResources().getString(R.string.rider_s088));
                recycle_good.setVisibility(View.VISIBLE);
                flexboxBean.setLablestyle("5");
                flexboxBean.setLabletext(resultDetail.getOrdertypename());
                mFlexboxlist.add(flexboxBean);
                switch (resultDetail.getIs_pai()) {
                    case "0"://不是即派标签
                        tv_jj.setVisibility(View.GONE);
                        tv_js.setVisibility(View.GONE);
                        tv_qd.setVisibility(View.VISIBLE);
                        break;
                    case "1"://即派标签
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
            case "3"://跑腿
                // For ordertype 3, the goods list shows only when is_third == 1.
                if (resultDetail.getIs_third() == 1) {
                    recycle_good.setVisibility(View.VISIBLE);
                } else {
                    recycle_good.setVisibility(View.GONE);
                }
                tv_detail.setVisibility(View.VISIBLE);
                flexboxBean.setLablestyle("6");
                // Each pttype sets its own title, detail text and tag. Types 4 and 5 also add the
                // style "3" tag when is_pai is "1". Type 6 sets its texts but adds no tag.
                switch (resultDetail.getPttype()) {
                    case "1": {//物品秒送
                        tv_tips.setVisibility(View.VISIBLE);
                        tv_title.setText(getResources().getString(R.string.rider_s089));
                        flexboxBean.setLabletext(getResources().getString(R.string.rider_s057));
                        mFlexboxlist.add(flexboxBean);
                        // Pttype 1 adds a second tag in style "7", with the goods cost or a
                        // fallback string when the cost is empty.
                        FlexboxBean costLabel = new FlexboxBean();
                        costLabel.setLablestyle("7");
                        if (EmptyUtils.isNotEmpty(resultDetail.getPtgoodscost())) {
                            costLabel.setLabletext(resultDetail.getPtgoodscost());
                        } else {
                            costLabel.setLabletext(getResources().getString(R.string.rider_s062));
                        }
                        mFlexboxlist.add(costLabel);
                        tv_detail.setText(resultDetail.getPtgoodsinfo());
                        tv_detail.setBackgroundResource(R.drawable.bg_txt_f5f6f8_r5);
                        break;
                    }
                    case "2"://物品重送
                        tv_tips.setVisibility(View.GONE);
                        tv_title.setText(getResources().getString(R.string.rider_s090));
                        tv_detail.setText(resultDetail.getPtgoodstandw());
                        tv_detail.setBackground(null);
                        flexboxBean.setLabletext(getResources().getString(R.string.rider_s058));
                        mFlexboxlist.add(flexboxBean);

                        break;
                    case "3"://物品取送
                        ll_qj.setVisibility(View.VISIBLE);
                        tv_tips.setVisibility(View.GONE);
                        tv_title.setText(getResources().getString(R.string.rider_s090));
                        tv_detail.setText(resultDetail.getPtgoodstandw());
                        tv_detail.setBackground(null);
                        flexboxBean.setLabletext(getResources().getString(R.string.rider_s059));
                        mFlexboxlist.add(flexboxBean);
                        break;
                    case "4"://帮我取件
                        ll_qj.setVisibility(View.VISIBLE);
                        tv_tips.setVisibility(View.GONE);
                        tv_title.setText(getResources().getString(R.string.rider_s302));
                        tv_detail.setText(resultDetail.getRemark());
                        tv_detail.setBackground(null);
                        tv_detail.setPadding(0, 5, 0, 0);
                        flexboxBean.setLabletext(getResources().getString(R.string.rider_s296));
                        mFlexboxlist.add(flexboxBean);
                        switch (resultDetail.getIs_pai()) {
                            case "0"://不是即派标签
                                tv_jj.setVisibility(View.GONE);
                                tv_js.setVisibility(View.GONE);
                                tv_qd.setVisibility(View.VISIBLE);
                                break;
                            case "1"://即派标签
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
                    case "5":
                        ll_qj.setVisibility(View.GONE);
                        tv_tips.setVisibility(View.GONE);
                        tv_detail.setPadding(0, 5, 0, 0);
                        tv_title.setText(getResources().getString(R.string.rider_s302));
                        tv_detail.setText(resultDetail.getRemark());
                        tv_detail.setBackground(null);
                        flexboxBean.setLabletext(getResources().getString(R.string.rider_s297));
                        mFlexboxlist.add(flexboxBean);
                        switch (resultDetail.getIs_pai()) {
                            case "0"://不是即派标签
                                tv_jj.setVisibility(View.GONE);
                                tv_js.setVisibility(View.GONE);
                                tv_qd.setVisibility(View.VISIBLE);
                                break;
                            case "1"://即派标签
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
                    case "6"://代送
                        ll_qj.setVisibility(View.VISIBLE);
                        tv_tips.setVisibility(View.GONE);
                        tv_title.setText(getResources().getString(R.string.rider_s090));
                        tv_detail.setText(resultDetail.getPtgoodstandw());
                        tv_detail.setBackground(null);
                        tv_shop_name.setText(resultDetail.getShopname() + "(" + resultDetail.getShopaddress() + ")");
                        tv_qjdz.setText(resultDetail.getMapAddress());
                        tv_sjdz.setVisibility(View.VISIBLE);
                        tv_sjdz.setText(resultDetail.getBuyername() + "  " + resultDetail.getBuyerphone());
                        break;
                }
                // For every ordertype 3 order, button visibility is set again from is_pai after
                // the pttype switch.
                switch (resultDetail.getIs_pai()) {
                    case "0"://不是即派标签
                        tv_jj.setVisibility(View.GONE);
                        tv_js.setVisibility(View.GONE);
                        tv_qd.setVisibility(View.VISIBLE);
                        break;
                    case "1"://即派标签
                        tv_jj.setVisibility(View.VISIBLE);
                        tv_js.setVisibility(View.VISIBLE);
                        tv_qd.setVisibility(View.GONE);
                        break;
                }
                if (resultDetail.getIs_near().equals("1")) {//待送达
                }
                break;
        }
        // setNewData refreshes the tag list after all the tags above have been added.
        mFlexboxAdapter.setNewData(mFlexboxlist);
        goodsAdapter.setNewData(resultDetail.getGoodsinfo());//商品列表
        // getImgs must not be null. An empty list hides the photo section.
        if (resultDetail.getImgs().size() > 0) {
            ll_imgs.setVisibility(View.VISIBLE);
            imageAdapter.setNewData(resultDetail.getImgs());//图片列表
        } else {
            ll_imgs.setVisibility(View.GONE);
        }
        tv_time_q.setText(resultDetail.getTime_qu());
        tv_order.setText(resultDetail.getDno());
        // Every cost entry except the last goes to the list, and the last entry's cost becomes the
        // total. For example, four entries give three rows plus the fourth entry's cost in
        // tv_cost. The list must have at least one entry.
        costAdapter.setNewData(resultDetail.getPscost_info().subList(0, resultDetail.getPscost_info().size() - 1));
        tv_cost.setText(ArithUtil.subZeroAndDot(SPUtils.getInstance().getString("moneysign") + resultDetail.getPscost_info().get(resultDetail.getPscost_info().size() - 1).getCost()));
        orderTimeAdapter.setNewData(resultDetail.getBottom_time());//配送时间轴
        tv_time_limit.setText(resultDetail.getDemand_arrive());//时间限制
        final OrderDetail.Btnarr btnarr = resultDetail.getBtnarr();//顶部按钮的属性
        // The customer service icon follows show_kefu == 1 on every load, overriding the
        // visibility set in init.
        if (btnarr.getShow_kefu() == 1) {
            iv_kefu.setVisibility(View.VISIBLE);
        } else {
            iv_kefu.setVisibility(View.GONE);
        }
        // showContact follows getContact, showTransfer follows getZhuan and showArriveShop
        // follows getArriveshop. All three are read later when the action sheet is built.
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
        // Two or more flags collapse into the single tv_arrive_gd button, whose action sheet lists
        // them. Exactly one flag shows its own button, and none hides all four. For example,
        // contact plus transfer gives only the sheet button.
        if (showContact && showTransfer && showArriveShop) {
            tv_contact.setVisibility(View.GONE);
            tv_zd_menu.setVisibility(View.GONE);
            tv_arrive_shop.setVisibility(View.GONE);
            tv_arrive_gd.setVisibility(View.VISIBLE);
        } else if ((showContact && showTransfer) || (showContact && showArriveShop) || (showTransfer && showArriveShop)) {
            tv_contact.setVisibility(View.GONE);
            tv_zd_menu.setVisibility(View.GONE);
            tv_arrive_shop.setVisibility(View.GONE);
            tv_arrive_gd.setVisibility(View.VISIBLE);
        } else if (showContact) {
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
        //是转单订单
        if (EmptyUtils.isNotEmpty(resultDetail.getZhuan_info()) && "1".equals(resultDetail.getZhuan_info().getZhuan_status()) && resultDetail.getBtnarr().getNormalbtnarr().size() == 2) {//去处理转单状态
            // An accepted transfer with exactly two normal buttons always shows both reply
            // buttons, with the second button's text on tv_js.
            tv_jj.setVisibility(View.VISIBLE);
            tv_js.setVisibility(View.VISIBLE);
            tv_qd.setVisibility(View.GONE);
            tv_js.setText(btnarr.getNormalbtnarr().get(1).getText());
        }
        // In stage "1", a positive show_time on the first button starts a countdown on tv_jj; zero
        // or below closes the screen, and an empty show_time leaves the buttons as set above. With
        // no buttons, the whole bottom bar is hidden.
        if ("1".equals(state)) {//待接单
            if (EmptyUtils.isNotEmpty(btnarr.getNormalbtnarr())) {
                if (!EmptyUtils.isEmpty(btnarr.getNormalbtnarr().get(0).getShow_time())) {
                    if (Long.parseLong(btnarr.getNormalbtnarr().get(0).getShow_time()) > 0) {
                        tv_jj.setVisibility(View.VISIBLE);
                        if (subjj!=null&&!subjj.isDisposed()) {
                            subjj.dispose();
                        }
                        // The old timer is disposed first, so each load runs at most one button
                        // countdown.
                        countdown(Long.parseLong(btnarr.getNormalbtnarr().get(0).getShow_time()), tv_jj, btnarr.getNormalbtnarr().get(0).getText());
                        // When the first button has a positive show_time and there are exactly two
                        // buttons, tv_js takes the second button's text and replaces tv_qd.
                        if (btnarr.getNormalbtnarr().size() == 2) {
                            tv_js.setText(btnarr.getNormalbtnarr().get(1).getText());
                            tv_js.setVisibility(View.VISIBLE);
                            tv_qd.setVisibility(View.GONE);
                        }
                    } else {
                        finish();
                    }
                }
            } else {
                tv_jj.setVisibility(View.GONE);
                tv_js.setVisibility(View.GONE);
                tv_qd.setVisibility(View.GONE);
                rl_bottom.setVisibility(View.GONE);
            }
        } else {
            if (EmptyUtils.isNotEmpty(btnarr.getNormalbtnarr())) {
                // In later stages the first button drives tv_get. With no show_time it just takes
                // the button text; a positive value adds a countdown, and zero or below closes the
                // screen.
                doType = btnarr.getNormalbtnarr().get(0).getDotype();
                if (EmptyUtils.isEmpty(btnarr.getNormalbtnarr().get(0).getShow_time())) {
                    tv_get.setText(btnarr.getNormalbtnarr().get(0).getText());
                } else {
                    if (Long.parseLong(btnarr.getNormalbtnarr().get(0).getShow_time()) > 0) {
                        tv_get.setVisibility(View.VISIBLE);
                        if (subjj!=null&&!subjj.isDisposed()) {
                            subjj.dispose();
                        }
                        countdown(Long.parseLong(btnarr.getNormalbtnarr().get(0).getShow_time()), tv_get, btnarr.getNormalbtnarr().get(0).getText());
                    } else {
                        finish();
                    }

                }
            } else {
                // With no normal buttons, tv_get is hidden.
                tv_get.setVisibility(View.GONE);
            }
        }
        // For order type 3, showArriveShop is cleared after the button layout above was chosen.
        // So this only changes what the action sheet offers.
        if ("3".equals(resultDetail.getOrdertype())) {
            // tv_arrive_shop is hidden for every ordertype 3 order, whatever the layout above
            // chose.
            tv_arrive_shop.setVisibility(View.GONE);
            showArriveShop = false;
        }
        if ("5".equals(result.getPttype()) || "4".equals(result.getPttype())) {
            // For pttype 4/5 the stored rider position stands in as the shop point, so routes
            // start from the rider.
            slat = SPUtils.getInstance().getString("latitude");
            slng = SPUtils.getInstance().getString("longitude");
            // bottom_time needs at least three entries. When the third has a time, no map is drawn
            // and the sheet covers nearly the whole screen, with the divider hidden and a white
            // toolbar.
            if (EmptyUtils.isEmpty(resultDetail.getBottom_time().get(2).getTime())) {
                initMapLine(SPUtils.getInstance().getString("latitude"), SPUtils.getInstance().getString("longitude"));
            } else {
                mBehavior.setPeekHeight(UiUtils.getScreenHeight(this) - UiUtils.getActionBarHeight(GoogleOrderDetailActivity.this) - UiUtils.getStatusBarHeight(this));
                viewLine.setVisibility(View.GONE);
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
            }
        } else {
            // Every other order draws the map from the stored position. An empty position first
            // requests a fix.
            initMapLine(SPUtils.getInstance().getString("latitude"), SPUtils.getInstance().getString("longitude"));
        }
    }

    /**
     * 时间轴存在时判断
     *
     * @param second 秒
     */
    private void countdown(long second, TextView tv, String text) {
        // Emits second, second-1 … 0, one value per second, then completes. take(1 + second) makes
        // the label show 0s before completing; for second = 3 the label reads 3s, 2s, 1s, 0s. On
        // completion the plain label is restored and a reject operation is sent: 3 when there is
        // no zhuan_info or zhuan_status is 0, otherwise 5. This happens whichever TextView the
        // timer was attached to.
        subjj = Flowable.interval(0, 1, TimeUnit.SECONDS).take(1 + second)
                .map(new io.reactivex.functions.Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // Converts the tick count into seconds left. Tick 0 gives second, and the
                        // last tick gives 0.
                        return second - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//指定主线程
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long remaining) throws Exception {
                        tv.setText(text + "(" + String.valueOf(remaining) + "s)");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        tv.setText(text);
                        // zhuan_status is parsed as an int here, while other code compares it as
                        // the string "1".
                        if (EmptyUtils.isEmpty(resultDetail.getZhuan_info()) || Integer.parseInt(resultDetail.getZhuan_info().getZhuan_status()) == 0) {
                            orderType = "3";//拒绝
                        } else {
                            orderType = "5";//转单拒绝
                        }
                        mPresenter.order_operation(orderType, "", "", "", "", "", resultDetail.getOrderid(), "");
                    }
                }).doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                }).subscribe();
    }

    /**
     * A reply is either a plain string (a message to show) or an object whose windowinfo describes
     * a dialog.
     */
    @Override
    public void order_operation_result(JsonElement result) {
        // A plain-string reply to code 11 leads to the transfer choice screen with the order id,
        // pttype and map address. No reload follows.
        if ("11".equals(orderType) && result.isJsonPrimitive()) {//去转单跳转
            Intent intent = new Intent(GoogleOrderDetailActivity.this, ZhuanDanChooseActivity.class);
            intent.putExtra("orderid", resultDetail.getOrderid());
            intent.putExtra("pttype", resultDetail.getPttype());
            intent.putExtra("address", resultDetail.getMapAddress());
            startActivity(intent);
        } else {
            // Shows the message, then moves state by the code sent: 1, 2 or 4 give "2", and 7
            // gives "3". Codes 3, 9 and 10 close the screen, and code 3 disposes the button
            // countdown first. Code 5 disposes it and carries on. Other codes keep state.
            if (result.isJsonPrimitive()) {
                ToastUtils.show(result.getAsString());
                switch (orderType) {
                    case "1"://接受
                    case "2"://转单接受
                    case "4"://转单接受
                        state = "2";
                        break;
                    case "3"://拒绝
                        if (EmptyUtils.isNotEmpty(subjj)) {
                            subjj.dispose();
                        }
                        finish();
                        return;
                    case "5"://转单拒绝
                        if (EmptyUtils.isNotEmpty(subjj)) {
                            subjj.dispose();
                        }
                        break;
                    case "7"://取件取货
                        state = "3";
                        break;
                    case "9"://取消转单
                    case "10"://送达
                        finish();
                        return;
                }
                // Reapplies the stage layout and the query type before reloading. For example,
                // accepting with code 1 from stage "1" gives state "2", neworder_type "4", and a
                // reload with "4".
                switch (state) {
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
                        neworder_type = "4";
                        break;
                    case "3":
                        tv_mai.setBackground(getResources().getDrawable(R.drawable.shape_circle_cccccc));
                        tv_song.setBackground(getResources().getDrawable(R.drawable.shape_circle_green));
                        ll_wait.setVisibility(View.VISIBLE);
                        iv_kefu.setVisibility(View.VISIBLE);
                        iv_nvi.setVisibility(View.VISIBLE);
                        iv_to_nvi.setVisibility(View.VISIBLE);
                        tv_buy_phone.setVisibility(View.VISIBLE);
                        neworder_type = "5";
                        break;
                }
                // The reload rebuilds everything through getOrderDetailResult, including new
                // timers and map drawing.
                mPresenter.getOrderDetail(orderid, neworder_type);

            } else {
                // windowinfo must hold buttonarr with at least one entry, logotype, maintitle,
                // subtitle and content.
                final JsonObject jsonObject = result.getAsJsonObject();
                JsonObject windowinfo = jsonObject.getAsJsonObject("windowinfo");
                JsonArray array = windowinfo.getAsJsonArray("buttonarr");
                // logotype 1 picks the alarm icon; any other value picks the tick icon.
                int logoType = windowinfo.get("logotype").getAsInt();
                final JsonObject firstButton = (JsonObject) array.get(0);
                // With two or more buttons, only the first two are used. The first button sends
                // code 10 with a final argument of "1" when its dotype is 1; the second button's
                // listener does nothing.
                if (array.size() > 1) {
                    final JsonObject secondButton = (JsonObject) array.get(1);
                    QKDialog qkDialog = new QKDialog(this);
                    qkDialog.builder().setIcon(logoType == 1 ? R.mipmap.icon_alarm : R.mipmap.icon_true)
                            .setTitleSize(R.dimen.sp_16)
                            .setTitleColor(R.color.color_333333)
                            .setTitle(windowinfo.get("maintitle").getAsString() + "\n" + windowinfo.get("subtitle").getAsString())
                            .setMsg(windowinfo.get("content").getAsString())
                            .setMsgColor(R.color.color_333333)
                            .setMsgSize(R.dimen.sp_15)
                            .setPositiveButton(firstButton.get("name").getAsString(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (firstButton.get("dotype").getAsInt() == 1) {
                                        orderType = "10";//送达
                                        mPresenter.order_operation(orderType, "", "", "", "", "", resultDetail.getOrderid(), "1");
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
                            .setNegativeButtonColor(R.color.color_333333).show();
                } else {
                    // With one button, its click only reads dotype and sends nothing.
                    QKDialog qkDialog = new QKDialog(this);
                    qkDialog.builder().setIcon(logoType == 1 ? R.mipmap.icon_alarm : R.mipmap.icon_true)
                            .setTitleSize(R.dimen.sp_16)
                            .setTitleColor(R.color.color_333333)
                            .setTitle(windowinfo.get("maintitle").getAsString() + "\n" + windowinfo.get("subtitle").getAsString())
                            .setMsg(windowinfo.get("content").getAsString())
                            .setMsgColor(R.color.color_333333)
                            .setMsgSize(R.dimen.sp_15)
                            .setPositiveButton(firstButton.get("name").getAsString(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    firstButton.get("dotype").getAsInt();
                                }
                            })
                            .setPositiveButtonColor(R.color.color_01CD88)
                            .setPositiveButtonSize(R.dimen.sp_16).show();
                }
            }
        }
    }

    @Override
    public void onOrderFail() {
        // Only a failed accept (codes 1, 2 or 4) closes the screen. Other failures leave it open.
        switch (orderType) {
            case "1"://接受
            case "2"://转单接受
            case "4"://转单接受
                finish();
                break;
        }
    }

    @Override
    public void onOrderDetailFail() {
        // In stage "1", a failed load greys out the address and step views, hides the bottom bar
        // and shows the map text, then closes after a delay. Later stages close at once.
        if ("1".equals(state)) {
            tv_sd.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F1F1F6));
            tv_shop_name.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F1F1F6));
            tv_to_address.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F1F1F6));
            tv_mai.setBackgroundResource(R.drawable.shape_circle_cccccc);
            tv_mai.setText("");
            tv_song.setText("");
            tv_song.setBackgroundResource(R.drawable.shape_circle_cccccc);
            iv_alarm.setBackgroundResource(R.drawable.shape_circle_cccccc);
            tv_map.setVisibility(View.VISIBLE);
            tv_pt.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
            // The Handler built here posts to the current looper and finishes the activity 3000 ms
            // later.
            new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    finish();
                    return false;
                }
            }).sendEmptyMessageDelayed(0, 3000);
        } else {
            finish();
        }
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
        // Routes presenter messages to the base activity's toast helper.
        ToastUtils(msg);
    }

    /**
     * Removing the location callback and disposing the three timers stops them from calling back
     * after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwards destroy to the MapView, as its lifecycle requires.
        mMapView.onDestroy();
        stopLocationUpdates();
        // Setting each field to null after disposing it marks the timer as gone.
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

    /**
     * Every resume reloads the order. That includes the first display and returns from the photo
     * and transfer screens, so the first load comes from here rather than from init.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        mPresenter.getOrderDetail(orderid, neworder_type);
    }

    @Override
    protected void onPause() {
        // The MapView pauses before the activity, the reverse of the order used in onResume.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's state is saved into its own bundle, under the key that initView reads.
        Bundle mapViewBundle = new Bundle();
        mMapView.onSaveInstanceState(mapViewBundle);
        outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle);
    }

    /**
     * onStart, onStop and onLowMemory are forwarded to the MapView, which needs every lifecycle
     * event.
     */
    @Override
    public void onStart() {
        super.onStart();
        mMapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mMapView.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    /**
     * Layout inflated by the base activity. Its view ids are bound to the fields above.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_google_order_detail;
    }


    /**
     * 路线规划结果
     *
     * @param points
     */
    public void onRideRouteSearched(List<LatLng> points, String distance) {
        // An empty point list draws nothing and ends the chain, so the second leg is never
        // requested.
        if (points.size() > 0) {
            if (type == 1) {//骑行-对取件地点规划
                // The first leg is appended to latLngs1, which initMapLine emptied before the
                // request.
                latLngs1.addAll(points);
                // In stages "1" and "2", every branch puts the leg's distance into the rider
                // marker. The shop marker is added except for pttype 4/5, and the leg is drawn in
                // orange.
                switch (state) {
                    case "2"://取件
                    case "1"://即将接单
                        if ("3".equals(resultDetail.getOrdertype())) {
                            if ("1".equals(resultDetail.getPttype())) {//跑腿
                                if ("1".equals(resultDetail.getIs_near())) {
                                    message = distance;
                                } else {
                                    message = distance;
                                }
                                addPosition();
                            } else {
                                message = distance;
                                addPosition();
                            }
                        } else {
                            this.message = distance;
                            addPosition();
                        }
                        if (!("4".equals(resultDetail.getPttype()) || "5".equals(resultDetail.getPttype()))) {
                            aMap.addMarker(new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_qu))
                                    .position(new LatLng(Double.parseDouble(slat), Double.parseDouble(slng))));
                        }
                        aMap.addPolyline(new PolylineOptions().addAll(latLngs1).width(10).color(getResources().getColor(R.color.color_FE5722)));
                        break;
                    // In stage "3" the first leg is not drawn as a line. The shop marker appears
                    // only when not near.
                    case "3"://送达
                        if ("3".equals(resultDetail.getOrdertype())) {
                            if ("1".equals(resultDetail.getPttype())) {//跑腿
                                if ("1".equals(resultDetail.getIs_near())) {
                                    message = distance;
                                } else {
                                    message = distance;
                                }
                                addPosition();
                            } else {
                                this.message = distance;
                                addPosition();
                            }
                        } else {
                            this.message = distance;
                            addPosition();
                        }
                        if (!isnear) {
                            aMap.addMarker(new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_get))
                                    .position(new LatLng(Double.parseDouble(slat), Double.parseDouble(slng))));
                        }
                        break;
                }
                //开始骑行-对送达顾客规划路线
                type = 2;
                // The second leg always starts at the shop point and ends at the buyer, and its
                // result comes back here with type 2.
                getRoute(Double.parseDouble(slat), Double.parseDouble(slng), Double.parseDouble(blat), Double.parseDouble(blng));
            } else if (type == 2) {
                // In stage "2" the second leg is drawn grey with the icon_send buyer marker. Other
                // stages use a pttype-specific icon and a green line.
                latLngs2.addAll(points);
                switch (state) {
                    case "2":
                        aMap.addMarker(new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_send))
                                .position(new LatLng(Double.parseDouble(blat), Double.parseDouble(blng))));
                        aMap.addPolyline(new PolylineOptions().addAll(latLngs2).width(10).color(getResources().getColor(R.color.color_CCCCCC)));

                        break;
                    default:
                        if ("4".equals(resultDetail.getPttype())) {
                            aMap.addMarker(new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_sort))
                                    .position(new LatLng(Double.parseDouble(blat), Double.parseDouble(blng))));
                        } else if ("5".equals(resultDetail.getPttype())) {
                            aMap.addMarker(new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_do))
                                    .position(new LatLng(Double.parseDouble(blat), Double.parseDouble(blng))));
                        } else {
                            aMap.addMarker(new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_send))
                                    .position(new LatLng(Double.parseDouble(blat), Double.parseDouble(blng))));
                        }
                        aMap.addPolyline(new PolylineOptions().addAll(latLngs2).width(10).color(getResources().getColor(R.color.color_01CD88)));
                        break;
                }

                // latLngs gathers both legs for the camera and the refresh button. initMapLine
                // clears it before the next drawing.
                latLngs.addAll(latLngs1);
                latLngs.addAll(latLngs2);
                LatLngBounds.Builder b = LatLngBounds.builder();
                for (int i = 0; i < latLngs.size(); i++) {
                    b.include(latLngs.get(i));//包括全部的点
                }
                // Frames every route point with 200 px padding.
                final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(b.build(), 200);
                aMap.moveCamera(cu);

            }
        }
    }

    /**
     * 清空地图并添加当前位置标记
     */
    private void addPosition() {
        // clear removes all markers, circles and polylines. Callers therefore add their other
        // shapes after this call, not before.
        aMap.clear();
        // The marker sits at the stored rider position, with an icon rendered from message.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(Double.parseDouble(SPUtils.getInstance().getString("latitude")), Double.parseDouble(SPUtils.getInstance().getString("longitude"))))
                .icon(getInfoWindow()).draggable(true);
        aMap.addMarker(markerOptions);
    }

    /**
     * Renders the info layout to a bitmap, so the distance text appears as the marker icon itself.
     */
    public BitmapDescriptor getInfoWindow() {
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(this).inflate(
                    R.layout.amap_info_google, null);
        }
        TextView info_window_content = infoWindow.findViewById(R.id.info_window_content);
        info_window_content.setText(message);
        infoWindow.setDrawingCacheEnabled(true);
        infoWindow.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Measuring with UNSPECIFIED lets the view take its natural size for the current text
        // before layout.
        infoWindow.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        infoWindow.layout(0, 0, infoWindow.getMeasuredWidth(),
                infoWindow.getMeasuredHeight());
        // The drawing cache is rebuilt after the text changes, and that bitmap becomes the icon.
        infoWindow.buildDrawingCache();
        Bitmap bitmap = infoWindow.getDrawingCache();
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * 电话弹窗
     *
     * @param phone
     */
    @Override
    public void onClick(String phone) {

        // The phone dialog passes back the number that was chosen.
        callPhone(phone);
    }

    /**
     * Sends code 10 with the entered code as the sixth argument. sureClick sends the same
     * operation with an empty code.
     */
    @Override
    public void completeWrite(String code) {
        orderType = "10";//送达
        mPresenter.order_operation(orderType, "", "", "", "", code, resultDetail.getOrderid(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with request code 1000 from the photo screen is handled.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                List<String> list = data.getStringArrayListExtra("images");
                if (EmptyUtils.isNotEmpty(list) && list.size() > 0) {
                    // The image paths are joined with commas and the trailing comma is removed.
                    // For example, ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg". They are sent with
                    // orderType, which is still "7" from the pickup click.
                    StringBuilder paths = new StringBuilder();
                    for (String img : list) {
                        paths.append(img).append(",");
                    }
                    mPresenter.order_operation(orderType, paths.substring(0, paths.toString().length() - 1), "", "", "", "", orderid, "");
                } else {
                    // An empty image list shows a toast and sends nothing.
                    ToastUtils.show(UiUtils.getResStr(this, R.string.baselib_s269));
                }
            }
        }
    }

    @Override
    public void sureClick() {
        completeWrite("");
    }


    private void pageCountdown() {
        pageCount=null;
        // Emits 60 down to 0, one value per second, and completes after about 60 seconds.
        pageCount = Flowable.interval(0, 1, TimeUnit.SECONDS).take(61)
                .map(new io.reactivex.functions.Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//指定主线程
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long remaining) throws Exception {
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Each completion reloads the order and starts a fresh timer in pageCount.
                        // The loop ends only when onDestroy disposes the current timer.
                        mPresenter.getOrderDetail(orderid, neworder_type);
                        pageCountdown();
                    }
                }).doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                }).subscribe();

    }

}
