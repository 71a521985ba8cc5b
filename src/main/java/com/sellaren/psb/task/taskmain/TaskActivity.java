/*
 * Main task screen for a signed-in worker: it builds order-list pages according to the stored user
 * type, keeps the tab headers, badges and online switch in step with server results, and restarts
 * a 60-second refresh timer. init reads SPUtils flags (usertype, is_pass, is_use, userStatus,
 * STOP_ORDER), sends a user who is not logged in to LoginActivity, and wires the ViewPager, the
 * slide switch and the dialogs. The slide switch and the GetOrderDialog call the presenter, and
 * the presenter's callbacks (onlineResult, onlineFail, checkclerkorder, startOrStopResult,
 * getOrderNumber) update the views and the shared fields isOpen, status and startOrder. EventBus
 * events from other screens change the approval state, the order counts and touch handling.
 */
package com.sellaren.psb.task.taskmain;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.guanghe.base.base.BaseActivity;
import com.guanghe.base.bean.UserBean;
import com.guanghe.base.dagger.modules.PrensterModule;
import com.guanghe.base.dialog.PositionPermissionDialog;
import com.guanghe.base.dialog.ShangGjcDialog;
import com.guanghe.base.eventbean.RefreshBean;
import com.guanghe.base.eventbean.RefreshList;
import com.guanghe.base.net.DefaultObserver;
import com.guanghe.base.utils.CheckSecondAppUtil;
import com.guanghe.base.utils.EmptyUtils;
import com.guanghe.base.utils.SPUtils;
import com.guanghe.base.utils.UiUtils;
import com.guanghe.base.utils.amaputil.AMapLocationUtil;
import com.guanghe.base.view.MyFragmentPagerAdapter;
import com.guanghe.base.view.SlideSwitch;
import com.guanghe.common.task.BackFragmentTask;
import com.guanghe.master.main.fragment.MasterFragmentTask;
import com.guanghe.staff.main.fragment.StaffFragmentTask;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.shape.view.ShapeTextView;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.OrderNumberBean;
import com.sellaren.psb.bean.StopBean;
import com.sellaren.psb.dagger.DaggerRiderComponent;
import com.sellaren.psb.dialog.GetOrderDialog;
import com.sellaren.psb.login.LoginActivity;
import com.sellaren.psb.message.MessageActivity;
import com.sellaren.psb.mine.Account.MyAccountActivity;
import com.sellaren.psb.mine.help.HelpActivity;
import com.sellaren.psb.mine.minemessage.MyMessageActivity;
import com.sellaren.psb.mine.myphoto.PhotoActivity;
import com.sellaren.psb.mine.ordertj.OrderStatisticsActivity;
import com.sellaren.psb.mine.qualification.QualificationActivity;
import com.sellaren.psb.mine.set.SetActivity;
import com.sellaren.psb.mine.sun.MyCommentActivity;
import com.sellaren.psb.service.LocationService;
import com.sellaren.psb.task.taskmain.fragment.FragmentTask;
import com.sellaren.psb.task.taskmap.GoogleTaskMapActivity;
import com.sellaren.psb.task.taskmap.TaskMapActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity that acts as the presenter's view and as the listener for the location-permission
 * dialog; the presenter is injected in setupActivityComponent before it is used.
 */
public class TaskActivity extends BaseActivity<TaskMainPresenter> implements TaskMainContract.View, PositionPermissionDialog.onNoOnclickListener {

    @BindView(R.id.iv_route)
    ImageView iv_route;//查看行程路线
    @BindView(R.id.slide)
    SlideSwitch slideSwitch;//上下线
    @BindView(R.id.tv_on_get)
    TextView tv_on_get;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.ll_menu)
    LinearLayout ll_menu;
    @BindView(R.id.ll_line)
    LinearLayout ll_line;
    @BindView(R.id.iv_line)
    ImageView iv_line;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.id_drawerLayout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.vp_task)
    ViewPager mViewPager;

    @BindView(R.id.sliding_tab)
    SlidingTabLayout slidingTab;

    @BindView(R.id.task_one)
    TextView task_one;
    @BindView(R.id.rl_task_one)
    RelativeLayout rl_task_one;

    @BindView(R.id.tv_task_two)
    TextView tv_task_two;
    @BindView(R.id.rl_task_two)
    RelativeLayout rl_task_two;

    @BindView(R.id.tv_task_three)
    TextView tv_task_three;
    @BindView(R.id.rl_task_three)
    RelativeLayout rl_task_three;

    @BindView(R.id.tv_task_four)
    TextView tv_task_four;
    @BindView(R.id.rl_task_four)
    RelativeLayout rl_task_four;
    @BindView(R.id.tv_task_four_number)
    TextView tv_task_four_number;

    @BindView(R.id.task_back)
    RelativeLayout task_back;
    @BindView(R.id.ll_my_money)
    LinearLayout ll_my_money;
    @BindView(R.id.tv_my_sun)
    TextView tv_my_sun;
    @BindView(R.id.tv_qualification)
    TextView tv_qualification;
    @BindView(R.id.tv_photo)
    TextView tv_photo;//个人图库

    @BindView(R.id.tv_ye)
    TextView tv_ye;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.shape_wzfnum)
    ShapeTextView shapeWzfnum;
    @BindView(R.id.tv_task_two_number)
    TextView tv_task_two_number;
    @BindView(R.id.tv_task_three_number)
    TextView tv_task_three_number;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rl_mess)
    RelativeLayout rl_mess;
    @BindView(R.id.view_mess)
    View view_mess;

    @BindView(R.id.view_point_d)
    View view_point_d;
    @BindView(R.id.view_point_p)
    View view_point_p;
    @BindView(R.id.iv_sjfb)
    ImageView ivSjfb;

    /**
     * Online state the switch asks for or shows: open/close set it before the presenter answers,
     * onlineResult branches on it, and onlineFail flips it back.
     */
    private boolean isOpen;
    /**
     * Pages in the order init adds them; selectOne to selectFour cast entries by index, so the
     * casts depend on the usertype branch that filled the list.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept so that onlineResult can stop the location service when going offline; it stays null
     * until getPermissions starts the service.
     */
    Intent service;//定位的服务
    /**
     * Set by getPermissions to whether location permission was missing the last time it ran.
     */
    private boolean isNotPosition;//是否需要权限
    /**
     * One reused instance: onlineResult sets its online flag and posts it after each online or
     * offline result.
     */
    RefreshBean refreshBean = new RefreshBean();

    /**
     * "1" or "2", sent to presenter.startOrStop; startOrStopResult reads it back to decide which
     * views to show.
     */
    private String startOrder;
    GetOrderDialog getOrderDialog;
    /**
     * In-memory approval, usable and online flags; updateState compares the new* values with these
     * and redraws only on a change.
     */
    private String newPass, is_use, is_pass, status, new_status, new_use;
    /**
     * Both fine and coarse location permissions; XXPermissions.isGranted checks the whole array.
     */
    String[] LOCATION;

    ShangGjcDialog mShangGjcDialog;

    PositionPermissionDialog positionPermissionDialog;

    /**
     * Loading, message, exception and no-network callbacks from the view contract are left empty,
     * so those presenter calls have no visible effect here.
     */
    @Override
    public void showLoading() {

    }
    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String msg) {

    }

    /**
     * Tab titles for the SlidingTabLayout; each usertype branch creates as many titles as pages.
     */
    private String[] mTitles = null;

    @Override
    protected void init() {
        // Built first because the permission checks in the switch listener and at the end of init
        // use it.
        LOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};


        // Both dialogs exist before the login check, so they are created even when init redirects
        // to login.
        mShangGjcDialog = new ShangGjcDialog(this);
        positionPermissionDialog = new PositionPermissionDialog(this);
        positionPermissionDialog.setNoOnclickListener(this);

        // A user who is not logged in leaves at once; the return skips all later setup, so no
        // pages, switch listener or timer are created.
        if (!SPUtils.getInstance().getBoolean("islogin")) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }


        getOrderDialog = new GetOrderDialog(this);
        // Dialog shown by checkclerkorder when going offline is not allowed straight away:
        // confirming asks the server to stop taking orders, and cancelling turns the switch back
        // on.
        getOrderDialog.setOnclickListener(new GetOrderDialog.onNoOnclickListener() {

            @Override
            public void sureRestClick() {
                // startOrder must be set before the call because startOrStopResult reads it to
                // choose the result branch.
                startOrder = "2";
                mPresenter.startOrStop(startOrder);
                isOpen = false;
            }

            @Override
            public void cancelClick() {
                isOpen = true;
                slideSwitch.update(isOpen);
            }
        });
        setStateBarTranslucent(toolbar);
        // With at most four pages, this limit keeps every page attached while the user swipes.
        mViewPager.setOffscreenPageLimit(3);
        // The same check picks the Google map screen in the route click handler; here it decides
        // whether the sliding tabs or the custom ll_menu header is shown.
        if (CheckSecondAppUtil.isExist(this)) {
            slidingTab.setVisibility(View.VISIBLE);
            ll_menu.setVisibility(View.GONE);
        } else {
            slidingTab.setVisibility(View.INVISIBLE);
            ll_menu.setVisibility(View.VISIBLE);
        }

        // usertype "3" has no first "new orders" page: its three pages are two StaffFragmentTask
        // lists and the back page, so the header starts at the second tab, which is highlighted at
        // once.
        if ("3".equals(SPUtils.getInstance().getString("usertype"))) {//技师

            fragments.add(StaffFragmentTask.newInstance("2"));
            fragments.add(StaffFragmentTask.newInstance("3"));
            fragments.add(BackFragmentTask.newInstance());
            rl_mess.setVisibility(View.GONE);
            iv_route.setVisibility(View.GONE);
            ll_line.setVisibility(View.GONE);
            ll_my_money.setVisibility(View.GONE);
            tv_my_sun.setVisibility(View.GONE);

            iv_line.setVisibility(View.GONE);
            task_one.setVisibility(View.GONE);
            rl_task_one.setVisibility(View.GONE);

            rl_task_two.setVisibility(View.VISIBLE);
            rl_task_three.setVisibility(View.INVISIBLE);
            rl_task_four.setVisibility(View.INVISIBLE);
            task_back.setVisibility(View.VISIBLE);
            tv_qualification.setVisibility(View.VISIBLE);
            tv_photo.setVisibility(View.VISIBLE);
            tv_task_two.setTextColor(getResources().getColor(R.color.color_01CD88));
            tv_task_two.setText(UiUtils.getResStr(this, R.string.baselib_s009));
            tv_task_three.setText(UiUtils.getResStr(this, R.string.baselib_010));

            tv_task_two_number.setBackgroundResource(R.drawable.bg_txt_ff0000_r7);
            mTitles = new String[]{UiUtils.getResStr(this, R.string.baselib_s009), UiUtils.getResStr(this, R.string.baselib_010), UiUtils.getResStr(this, R.string.baselib_s011)};

        } else if ("2".equals(SPUtils.getInstance().getString("usertype"))) {//管家

            // usertype "2" has four pages (three MasterFragmentTask lists and the back page), one
            // more than the other branches.
            mViewPager.setOffscreenPageLimit(4);
            fragments.add(MasterFragmentTask.newInstance("1"));
            fragments.add(MasterFragmentTask.newInstance("2"));
            fragments.add(MasterFragmentTask.newInstance("3"));


            fragments.add(BackFragmentTask.newInstance());
            iv_route.setVisibility(View.GONE);


            rl_task_four.setVisibility(View.INVISIBLE);
            task_back.setVisibility(View.VISIBLE);
            tv_qualification.setVisibility(View.VISIBLE);
            tv_photo.setVisibility(View.VISIBLE);
            tv_task_two.setText(UiUtils.getResStr(this, R.string.baselib_s009));
            tv_task_three.setText(UiUtils.getResStr(this, R.string.baselib_010));
            mTitles = new String[]{UiUtils.getResStr(this, R.string.task_1), UiUtils.getResStr(this, R.string.baselib_s009), UiUtils.getResStr(this, R.string.baselib_010), UiUtils.getResStr(this, R.string.baselib_s011)};

        } else {


            // Only work_type "1" hides the balance text; any other value, including a missing one,
            // shows it.
            if ("1".equals(SPUtils.getInstance().getString("work_type"))) {
                tv_ye.setVisibility(View.GONE);
            } else {
                tv_ye.setVisibility(View.VISIBLE);

            }
            fragments.add(FragmentTask.newInstance("1"));
            fragments.add(FragmentTask.newInstance("2"));
            fragments.add(FragmentTask.newInstance("3"));

            // A stored STOP_ORDER of "1" means order taking was stopped, so startOrder becomes "2"
            // and the banner with the resume action is shown; any other value shows the normal
            // state.
            if ("1".equals(SPUtils.getInstance().getString("STOP_ORDER"))) {
                startOrder = "2";
                tv_on_get.setVisibility(View.VISIBLE);
                tv_tip.setVisibility(View.VISIBLE);
            } else {
                startOrder = "1";
                tv_on_get.setVisibility(View.GONE);
                tv_tip.setVisibility(View.INVISIBLE);
            }
            mTitles = new String[]{UiUtils.getResStr(this, R.string.task_1), UiUtils.getResStr(this, R.string.task_2), UiUtils.getResStr(this, R.string.task_3)};
        }

        // Adapter pages are exactly the fragments list, in the order added above.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // For usertype "3" the page index is shifted by one so that its pages 0, 1, 2
                // drive header cases 1, 2, 3; for example, swiping to page 0 highlights the second
                // header.
                if ("3".equals(SPUtils.getInstance().getString("usertype"))) {

                    position = position + 1;
                }
                // Each case shows the underline layout of the selected header, hides the others,
                // makes its label green and gives its badge the red background, while the other
                // badges turn grey.
                switch (position) {
                    case 0:

                        if ("3".equals(SPUtils.getInstance().getString("usertype"))) {
                            rl_task_one.setVisibility(View.GONE);

                        } else {
                            rl_task_one.setVisibility(View.VISIBLE);
                        }

                        rl_task_two.setVisibility(View.INVISIBLE);
                        rl_task_three.setVisibility(View.INVISIBLE);
                        // GONE frees the space of the fourth header for usertypes "1" and "4";
                        // other types keep it as INVISIBLE so the layout does not shift.
                        if ("1".equals(SPUtils.getInstance().getString("usertype")) || "4".equals(SPUtils.getInstance().getString("usertype"))) {
                            rl_task_four.setVisibility(View.GONE);
                        } else {
                            rl_task_four.setVisibility(View.INVISIBLE);

                        }
                        task_one.setTextColor(getResources().getColor(R.color.color_01CD88));
                        tv_task_two.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                        tv_task_three.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                        tv_task_four.setTextColor(getResources().getColor(R.color.color_FFFFFF));

                        tv_task_two_number.setBackgroundResource(R.drawable.bg_txt_cccccc_r7);
                        tv_task_three_number.setBackgroundResource(R.drawable.bg_txt_cccccc_r7);
                        tv_task_four_number.setBackgroundResource(R.drawable.bg_txt_cccccc_r7);
                        break;
                    case 1:


                        if ("3".equals(SPUtils.getInstance().getString("usertype"))) {
                            rl_task_one.setVisibility(View.GONE);

                        } else {
                            rl_task_one.setVisibility(View.INVISIBLE);
                        }
                        rl_task_three.setVisibility(View.INVISIBLE);
                        if ("1".equals(SPUtils.getInstance().getString("usertype")) || "4".equals(SPUtils.getInstance().getString("usertype"))) {
                            rl_task_four.setVisibility(View.GONE);
                        } else {
                            rl_task_four.setVisibility(View.INVISIBLE);

                        }
                        rl_task_two.setVisibility(View.VISIBLE);
                        task_one.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                        tv_task_three.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                        tv_task_four.setTextColor(getResources().getColor(R.color.color_FFFFFF));

                        tv_task_two.setTextColor(getResources().getColor(R.color.color_01CD88));

                        tv_task_three_number.setBackgroundResource(R.drawable.bg_txt_cccccc_r7);
                        tv_task_four_number.setBackgroundResource(R.drawable.bg_txt_cccccc_r7);
                        tv_task_two_number.setBackgroundResource(R.drawable.bg_txt_ff0000_r7);
                        break;
                    case 2:
                        if ("3".equals(SPUtils.getInstance().getString("usertype"))) {
                            rl_task_one.setVisibility(View.GONE);

                        } else {
                            rl_task_one.setVisibility(View.INVISIBLE);
                        }
                        rl_task_two.setVisibility(View.INVISIBLE);
                        if ("1".equals(SPUtils.getInstance().getString("usertype")) || "4".equals(SPUtils.getInstance().getString("usertype"))) {
                            rl_task_four.setVisibility(View.GONE);
                        } else {
                            rl_task_four.setVisibility(View.INVISIBLE);

                        }
                        rl_task_three.setVisibility(View.VISIBLE);
                        task_one.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                        tv_task_two.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                        tv_task_four.setTextColor(getResources().getColor(R.color.color_FFFFFF));

                        tv_task_three.setTextColor(getResources().getColor(R.color.color_01CD88));
                        tv_task_two_number.setBackgroundResource(R.drawable.bg_txt_cccccc_r7);
                        tv_task_four_number.setBackgroundResource(R.drawable.bg_txt_cccccc_r7);
                        tv_task_three_number.setBackgroundResource(R.drawable.bg_txt_ff0000_r7);
                        break;
                    case 3:
                        if ("3".equals(SPUtils.getInstance().getString("usertype"))) {
                            rl_task_one.setVisibility(View.GONE);


                        } else {
                            rl_task_one.setVisibility(View.INVISIBLE);
                        }
                        rl_task_three.setVisibility(View.INVISIBLE);
                        rl_task_two.setVisibility(View.INVISIBLE);
                        rl_task_four.setVisibility(View.VISIBLE);
                        task_one.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                        tv_task_two.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                        tv_task_three.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                        tv_task_four.setTextColor(getResources().getColor(R.color.color_01CD88));
                        tv_task_two_number.setBackgroundResource(R.drawable.bg_txt_cccccc_r7);
                        tv_task_three_number.setBackgroundResource(R.drawable.bg_txt_cccccc_r7);
                        tv_task_four_number.setBackgroundResource(R.drawable.bg_txt_ff0000_r7);
                        break;
                }
                // After every page change a new RefreshBean is posted for subscribers elsewhere in
                // the app.
                EventBus.getDefault().post(new RefreshBean());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // Titles must match the adapter's page count; each branch above builds equal counts (3, 4
        // or 3).
        slidingTab.setViewPager(mViewPager, mTitles);
        // Starting values for the state that updateState and updateUserState compare against.
        status = SPUtils.getInstance().getString("userStatus");
        is_use = SPUtils.getInstance().getString("is_use");
        slideSwitch.setSlideListener(new SlideSwitch.SlideListener() {
            @Override
            public void open() {
                // Going online needs GPS enabled and both location permissions; if either is
                // missing, the dialog is shown, the switch is pushed back off and no request is
                // sent.
                if (!toCheckPosition() || !XXPermissions.isGranted(TaskActivity.this, LOCATION)) {
                    positionPermissionDialog.show();

                    slideSwitch.update(false);
                    return;
                }
                mPresenter.upAndDownLine("1");
                isOpen = true;
            }

            @Override
            public void close() {
                // usertype "1" first asks the server whether going offline is allowed (answered in
                // checkclerkorder); other types request offline at once.
                if ("1".equals(SPUtils.getInstance().getString("usertype"))) {
                    mPresenter.checkclerkorder();
                } else {
                    mPresenter.upAndDownLine("2");
                    isOpen = false;
                }
            }
        });
        // Only usertype "3" loads counts right away; for other types updateUserState and the timer
        // call refreshNumber.
        if ("3".equals(SPUtils.getInstance().getString("usertype"))) {
            refreshNumber();
        }
        // Starts the repeating 60-second refresh loop; onDestroy disposes it.
        pageCountdown();
        // The prompt is shown only while nothing is stored under key "0"; onQxClick and a denied
        // request store "1" there, which stops it from being shown at later startups.
        if (EmptyUtils.isEmpty(SPUtils.getInstance().getString("0"))) {
            //未拒绝过定位时，GPS未开或无权限则弹出提示
            if (!toCheckPosition() || !XXPermissions.isGranted(TaskActivity.this, LOCATION)) {
                positionPermissionDialog.show();
            }
        }

    }

    /**
     * String events reach both this method and updateNumber; each acts only on its own values, and
     * any other string here lets the pager's parents intercept touches again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateViewpager(String message) {
        if ("noScrollableViewPager".equals(message)) {
            // Asks the pager's parents, such as the drawer, not to take touch events, so a child
            // can handle horizontal drags.
            mViewPager.requestDisallowInterceptTouchEvent(true);
        } else {
            mViewPager.requestDisallowInterceptTouchEvent(false);
        }

    }


    /**
     * Runs when an existing instance is reused for a new intent; the "state" extra selects a page,
     * and values other than "1", "2" and "4" are ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (EmptyUtils.isNotEmpty(intent) && EmptyUtils.isNotEmpty(intent.getStringExtra("state"))) {
            switch (intent.getStringExtra("state")) {

                case "1":
                    selectOne();
                    break;
                case "2":
                    selectTwo();
                    break;

                case "4":
                    selectFour();
                    break;
            }
        }
    }

    /**
     * 有定位权限时开启定位服务
     */
    private void getPermissions() {

        // Starts the location service only when both permissions are granted; it does not request
        // them here.
        if (XXPermissions.isGranted(this, LOCATION)) {
            isNotPosition = false;
//           开始定位服务
            service = new Intent(this, LocationService.class);
            // From Android 8.0, startForegroundService is needed to start a service that must
            // promote itself to foreground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(service);
            } else {
                startService(service);
            }
        } else {
            isNotPosition = true;

        }

    }

    /**
     * 判断是否打开GPS
     */

    private boolean toCheckPosition() {
        // Only the GPS provider is checked, so network-only location counts as off.
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods get events only
        // while the activity exists.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // pageCount is reassigned every time the timer restarts, so this disposes the chain that
        // is currently running.
        if (pageCount != null) {
            pageCount.dispose();
        }
    }

    //计时器
    private Disposable pageCount;

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void setupActivityComponent() {
        // Dagger builds the component with this activity as the view in PrensterModule and injects
        // mPresenter.
        DaggerRiderComponent
                .builder()
                .appComponent(getAppComponent())
                .prensterModule(new PrensterModule(this))
                .build()
                .inject(this);
    }

    /**
     * Maps the server status to the stored is_pass value, for example status "2" gives is_pass "3"
     * and "3" gives "2"; status "4" also stores is_use and userStatus "2". Other statuses keep the
     * previous newPass and new_* values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateState(UserBean userBean) {
        switch (userBean.getStatus()) {
            case "0":
                newPass = "1";
                SPUtils.getInstance().put("is_pass", "1");
                new_use = is_use;
                new_status = status;

                break;
            case "1":
                newPass = "0";
                SPUtils.getInstance().put("is_pass", "0");
                new_use = is_use;
                new_status = status;
                break;
            case "2":
                newPass = "3";
                SPUtils.getInstance().put("is_pass", "3");
                new_use = is_use;
                new_status = status;

                break;
            case "3":

                newPass = "2";
                SPUtils.getInstance().put("is_pass", "2");
                new_use = is_use;
                new_status = status;

                break;
            case "4":

                newPass = "1";
                SPUtils.getInstance().put("is_pass", "1");
                SPUtils.getInstance().put("is_use", "2");
                SPUtils.getInstance().put("userStatus", "2");
                new_use = "2";
                new_status = "2";
                break;
        }
        // Redraws only when one of the three flags has changed, so repeated identical events do
        // not restart the location service or request counts again.
        if (!(is_pass.equals(newPass) && is_use.equals(new_use) && status.equals(new_status))) {
            is_pass = newPass;
            is_use = new_use;
            status = new_status;
            updateUserState();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNumber(String refresh) {
        // "refreshNumber" only reloads counts; "online" also marks the user online and redraws,
        // which may start the location service.
        if ("refreshNumber".equals(refresh)) {
            refreshNumber();
        } else if ("online".equals(refresh)) {
            refreshNumber();
            status = "1";
            updateUserState();

        }
    }

    /**
     * StopBean hides the three header badges; they appear again on the next count result that has
     * values above zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stop(StopBean stopBean) {
        tv_task_two_number.setVisibility(View.GONE);
        tv_task_three_number.setVisibility(View.GONE);
        tv_task_four_number.setVisibility(View.GONE);

    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_task;
    }

    /**
     * is_pass is reread on every resume because other screens write it to SPUtils; the balance
     * line is label + money sign + cost, for example label + "¥" + "12.50".
     */
    @Override
    protected void onResume() {
        super.onResume();
        is_pass = SPUtils.getInstance().getString("is_pass");
        updateUserState();
        tv_ye.setText(getResources().getString(R.string.rider_s052) + SPUtils.getInstance().getString("moneysign") + SPUtils.getInstance().getString("cost"));

    }

    /**
     * Only is_pass "1" shows the name and the online state; every other value shows the same
     * placeholder text and leaves the switch as it is.
     */
    private void updateUserState() {
        if ("1".equals(is_pass)) {
            if ("2".equals(status)) {//在线与否，1在线，2离线
                iv_line.setImageResource(R.mipmap.icon_stop);
                slideSwitch.update(false);
                isOpen = false;

            } else {
                // The online branch also reloads counts, sets the switch and starts the location
                // service if permission was granted.
                iv_line.setImageResource(R.mipmap.iv_true);
                refreshNumber();
                slideSwitch.update(true);
                isOpen = true;
                getPermissions();


            }
            tv_name.setText(SPUtils.getInstance().getString("username"));

        } else if ("2".equals(is_pass)) {
            tv_name.setText(getResources().getString(R.string.rider_s050));

        } else if ("3".equals(is_pass)) {
            tv_name.setText(getResources().getString(R.string.rider_s050));

        } else {
            tv_name.setText(getResources().getString(R.string.rider_s050));
        }
    }

    private void refreshNumber() {

        // usertype "1" uses one count request; every other type uses the master count request, and
        // both results arrive in getOrderNumber.
        if ("1".equals(SPUtils.getInstance().getString("usertype"))) {
            mPresenter.getOrderNumber();//刷新订单数量
        } else {
            mPresenter.getMasterOrderNumber();//刷新订单数量

        }
    }

    /**
     * Tab indices depend on usertype: types with a first new-orders page put waiting, ongoing and
     * repair counts at tabs 1, 2, 3, while usertype "3" uses tabs 0, 1, 2.
     */
    @Override
    public void getOrderNumber(OrderNumberBean bean) {
        // The new-order badge on tab 0 is shown when above zero; this method never hides it.
        if (bean.getOrd_new() > 0) {
            slidingTab.showMsg(0, bean.getOrd_new());
        }

        // usertype "4" uses ord_wait for the second header; the shared ongoing block further down
        // sets the third header's final state for every type.
        if ("4".equals(SPUtils.getInstance().getString("usertype"))) {

            if (bean.getOrd_wait() > 0) {
                tv_task_two_number.setVisibility(View.VISIBLE);
                slidingTab.showMsg(1, bean.getOrd_wait());
                tv_task_two_number.setText(bean.getOrd_wait() + "");

            } else {
                tv_task_two_number.setVisibility(View.GONE);
                slidingTab.hideMsg(1);

            }
            if (bean.getOrd_doing() > 0) {
                tv_task_three_number.setVisibility(View.VISIBLE);
                slidingTab.showMsg(2, bean.getOrd_doing());

            } else {
                tv_task_three_number.setVisibility(View.GONE);
                slidingTab.hideMsg(2);


            }
        } else if ("1".equals(SPUtils.getInstance().getString("usertype"))) {
            // usertype "1" uses ord_waitget for waiting orders instead of ord_wait.
            if (bean.getOrd_waitget() > 0) {
                tv_task_two_number.setVisibility(View.VISIBLE);
                slidingTab.showMsg(1, bean.getOrd_waitget());

            } else {
                tv_task_two_number.setVisibility(View.GONE);
                slidingTab.hideMsg(1);


            }

            tv_task_two_number.setText(bean.getOrd_waitget() + "");

        } else {
            // Remaining types (the rest, such as "2" and "3") use ord_wait; usertype "3" shows it
            // on tab 0 because it has no new-orders page.
            if (bean.getOrd_wait() > 0) {
                if ("3".equals(SPUtils.getInstance().getString("usertype"))) {
                    slidingTab.showMsg(0, bean.getOrd_wait());
                } else {
                    slidingTab.showMsg(1, bean.getOrd_wait());
                }
                tv_task_two_number.setVisibility(View.VISIBLE);
            } else {
                if ("3".equals(SPUtils.getInstance().getString("usertype"))) {
                    slidingTab.hideMsg(0);
                } else {
                    slidingTab.hideMsg(1);
                }
                tv_task_two_number.setVisibility(View.GONE);
            }
            tv_task_two_number.setText(bean.getOrd_wait() + "");
        }


        //进行中
        if (bean.getOrd_doing() > 0) {
            // Ongoing count: for example ord_doing 5 shows "5" on tab 1 for usertype "3" or tab 2
            // otherwise; zero hides both and resets the text to "0".
            if ("3".equals(SPUtils.getInstance().getString("usertype"))) {

                slidingTab.showMsg(1, bean.getOrd_doing());
            } else {

                slidingTab.showMsg(2, bean.getOrd_doing());

            }
            tv_task_three_number.setVisibility(View.VISIBLE);
            tv_task_three_number.setText(bean.getOrd_doing() + "");

        } else {
            if ("3".equals(SPUtils.getInstance().getString("usertype"))) {
                slidingTab.hideMsg(1);

            } else {
                slidingTab.hideMsg(2);


            }
            tv_task_three_number.setVisibility(View.GONE);
            tv_task_three_number.setText("0");

        }

        // Repair count goes to the last tab; with zero, usertype "1" skips hiding any tab badge
        // and only the header badge is hidden.
        if (bean.getOrd_repair() > 0) {
            if ("3".equals(SPUtils.getInstance().getString("usertype"))) {
                slidingTab.showMsg(2, bean.getOrd_repair());
            } else {
                slidingTab.showMsg(3, bean.getOrd_repair());
            }
            tv_task_four_number.setVisibility(View.VISIBLE);
            tv_task_four_number.setText(bean.getOrd_repair() + "");
        } else {
            if (!"1".equals(SPUtils.getInstance().getString("usertype"))) {
                if ("3".equals(SPUtils.getInstance().getString("usertype"))) {
                    slidingTab.hideMsg(2);

                } else {
                    slidingTab.hideMsg(3);

                }

            }
            tv_task_four_number.setVisibility(View.GONE);

        }

        // The message dot shows only when have_newmsg is exactly 1.
        if (bean.getHave_newmsg() == 1) {
            view_mess.setVisibility(View.VISIBLE);
        } else {
            view_mess.setVisibility(View.GONE);
        }


    }

    /**
     * isOpen already holds the requested state, so the same callback serves both directions:
     * online starts location and clears the stop banner, offline stops the service and location
     * updates.
     */
    @Override
    public void onlineResult(String message) {
        ToastUtils(message);
        if (isOpen) {
            status = "1";
            iv_line.setImageResource(R.mipmap.iv_true);
            tv_title.setText(UiUtils.getResStr(R.string.rider_s019));
            getPermissions();
            startOrder = "1";
            tv_on_get.setVisibility(View.GONE);
            tv_tip.setVisibility(View.INVISIBLE);

        } else {

            tv_title.setText(UiUtils.getResStr(R.string.rider_s373));
            status = "2";
            iv_line.setImageResource(R.mipmap.icon_stop);
            //开启了定位服务后  下线 要关掉服务
            isOpen = false;
            // The service is stopped only if getPermissions started it in this instance; otherwise
            // service is null.
            if (EmptyUtils.isNotEmpty(service)) {
                stopService(service);
                AMapLocationUtil.stopLocation();
            }
        }
        // After either branch the switch, the stored userStatus and the posted RefreshBean all
        // take the same online value, and counts are reloaded.
        slideSwitch.update(isOpen);
        SPUtils.getInstance().put("userStatus", status);
        refreshBean.setOnline(isOpen);
        refreshNumber();
        EventBus.getDefault().post(refreshBean);

    }

    /**
     * The request failed, so the switch and isOpen go back to the state before the user's toggle.
     */
    @Override
    public void onlineFail() {
        if (isOpen) {
            isOpen = false;
            slideSwitch.update(isOpen);
        } else {
            slideSwitch.update(true);

            isOpen = true;
        }
    }

    //检查接单，提示强制停止服务
    @Override
    public void checkclerkorder(String status) {
        // "0" lets the user go offline at once; any other value shows the dialog that offers to
        // stop taking orders first.
        if (status.equals("0")) {
            mPresenter.upAndDownLine("2");
            isOpen = false;
        } else {
            getOrderDialog.show();
        }

    }

    //停接/接单服务
    @Override
    public void startOrStopResult(String message) {
        ToastUtils(message);
        if ("1".equals(startOrder)) {
            tv_on_get.setVisibility(View.GONE);
            tv_tip.setVisibility(View.INVISIBLE);
            slideSwitch.setVisibility(View.VISIBLE);
            mPresenter.upAndDownLine("1");
            isOpen = true;
        } else {
            tv_on_get.setVisibility(View.VISIBLE);
            tv_tip.setVisibility(View.VISIBLE);
            slideSwitch.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.iv_route, R.id.iv_sjfb, R.id.ll_menu, R.id.ll_my_money, R.id.tv_more_set, R.id.tv_my_sun, R.id.tv_help, R.id.tv_qualification, R.id.tv_photo,
            R.id.task_one, R.id.task_two, R.id.task_three, R.id.task_back, R.id.tv_menu, R.id.rl_mess, R.id.tv_number, R.id.tv_name, R.id.shape_wzfnum,R.id.tv_on_get})
    public void onClick(View view) {
        // Entries that need approval (the name, account, comments, messages, counts, unpaid
        // orders) check is_pass "1" and otherwise only show a toast.
        switch (view.getId()) {
            case R.id.iv_route://打开订单图路线
                // The same check as in init chooses between the Google map route screen and the
                // other map screen.
                if (CheckSecondAppUtil.isExist(this)) {
                    startActivity(new Intent(this, GoogleTaskMapActivity.class));
                } else {
                    startActivity(new Intent(this, TaskMapActivity.class));
                }

                break;
            case R.id.tv_menu://抽屉
                OpenRightMenu();
                break;
            case R.id.task_one:
                selectOne();

                break;
            case R.id.task_two:
                selectTwo();

                break;
            case R.id.task_three:
                selectThree();
                break;
            case R.id.task_back:
                selectFour();
                break;
            case R.id.tv_more_set:
                mDrawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(this, SetActivity.class));
                break;

            case R.id.tv_name:
                // The name click goes on only when isFastClick() returns true.
                if (!isFastClick()) {
                    return;
                }
                if ("1".equals(is_pass)) {
                    mDrawerLayout.closeDrawer(Gravity.START);

                    startActivity(new Intent(this, MyMessageActivity.class));
                } else {
                    ToastUtils(getResources().getString(R.string.rider_s051));

                }

                break;
            case R.id.tv_help:
                mDrawerLayout.closeDrawer(Gravity.START);

                startActivity(new Intent(this, HelpActivity.class));
                break;
            case R.id.ll_my_money:
                if ("1".equals(is_pass)) {
                    mDrawerLayout.closeDrawer(Gravity.START);
                    // usertype "4" opens account and statistics through ARouter paths; other types
                    // use local activities or the common statistics path.
                    if ("4".equals(SPUtils.getInstance().getString("usertype"))) {
                        ARouter.getInstance().build("/chauffeur/myaccount").navigation();
                    } else {
                        startActivity(new Intent(this, MyAccountActivity.class));
                    }


                } else {
                    ToastUtils(getResources().getString(R.string.rider_s251));


                }

                break;
            case R.id.tv_my_sun:
                if ("1".equals(is_pass)) {
                    mDrawerLayout.closeDrawer(Gravity.START);

                    startActivity(new Intent(this, MyCommentActivity.class));
                } else {
                    ToastUtils(getResources().getString(R.string.rider_s251));


                }

                break;
            case R.id.tv_qualification://资质认证
                startActivity(new Intent(this, QualificationActivity.class));
                break;
            case R.id.tv_photo://个人图库
                startActivity(new Intent(this, PhotoActivity.class));
                break;

            case R.id.rl_mess:
                if ("1".equals(is_pass)) {
                    mDrawerLayout.closeDrawer(Gravity.START);
                    startActivity(new Intent(this, MessageActivity.class));
                } else {
                    ToastUtils(getResources().getString(R.string.rider_s251));
                }
                break;
            case R.id.tv_number:
                if ("1".equals(is_pass)) {
                    mDrawerLayout.closeDrawer(Gravity.START);

                    if ("4".equals(SPUtils.getInstance().getString("usertype"))) {
                        ARouter.getInstance().build("/chauffeur/ordertj").navigation();
                    } else if ("1".equals(SPUtils.getInstance().getString("usertype"))) {
                        startActivity(new Intent(this, OrderStatisticsActivity.class));//订单统计
                    } else {
                        ARouter.getInstance().build("/common/masterordertj").navigation();

                    }


                } else {
                    ToastUtils(getResources().getString(R.string.rider_s251));

                }

                break;
            case R.id.shape_wzfnum:
                if ("1".equals(is_pass)) {
                    ARouter.getInstance().build("/chauffeur/dzforderlist").navigation();

                } else {
                    ToastUtils(getResources().getString(R.string.rider_s251));
                }
                break;
            // Resuming orders: startOrder must be "1" before the call so that startOrStopResult
            // goes online.
            case R.id.tv_on_get:
                startOrder = "1";
                mPresenter.startOrStop(startOrder);
                break;
        }
    }

    /**
     * Shows the fourth header as selected; the back page is index 3 for usertype "2" and index 2
     * for the three-page layouts, and setCurrentItem also triggers onPageSelected when the page
     * changes.
     */
    private void selectFour() {
        rl_task_one.setVisibility(View.INVISIBLE);
        rl_task_two.setVisibility(View.INVISIBLE);
        rl_task_three.setVisibility(View.INVISIBLE);
        rl_task_four.setVisibility(View.VISIBLE);
        task_one.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        tv_task_two.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        tv_task_three.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        tv_task_four.setTextColor(getResources().getColor(R.color.color_01CD88));
        tv_task_two_number.setBackgroundResource(R.drawable.bg_txt_cccccc_r7);
        tv_task_three_number.setBackgroundResource(R.drawable.bg_txt_cccccc_r7);
        tv_task_four_number.setBackgroundResource(R.drawable.bg_txt_ff0000_r7);
        if ("2".equals(SPUtils.getInstance().getString("usertype"))) {
            mViewPager.setCurrentItem(3);//选择当前的  点击页面
        } else {
            rl_task_one.setVisibility(View.GONE);
            mViewPager.setCurrentItem(2);//选择当前的  点击页面
        }

    }

    /**
     * Third header: the ongoing list is page 2 for usertypes "1", "4" and "2", but page 1 for
     * usertype "3"; the fragment cast must match the branch init used to fill the list.
     */
    private void selectThree() {
        rl_task_one.setVisibility(View.INVISIBLE);
        rl_task_two.setVisibility(View.INVISIBLE);
        rl_task_three.setVisibility(View.VISIBLE);
        task_one.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        tv_task_two.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        tv_task_three.setTextColor(getResources().getColor(R.color.color_01CD88));
        tv_task_two_number.setBackgroundResource(R.drawable.bg_txt_cccccc_r7);

        tv_task_three_number.setBackgroundResource(R.drawable.bg_txt_ff0000_r7);
        if ("1".equals(SPUtils.getInstance().getString("usertype")) || "4".equals(SPUtils.getInstance().getString("usertype"))) {
            ((FragmentTask) fragments.get(2)).refreshList();
            mViewPager.setCurrentItem(2);//选择当前的  点击页面
            rl_task_four.setVisibility(View.GONE);
        } else if ("2".equals(SPUtils.getInstance().getString("usertype"))) {
            ((MasterFragmentTask) fragments.get(2)).refreshList();
            mViewPager.setCurrentItem(2);//选择当前的  点击页面
            rl_task_four.setVisibility(View.INVISIBLE);
            tv_task_four.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            tv_task_four_number.setBackgroundResource(R.drawable.bg_txt_cccccc_r7);
        } else {
            rl_task_one.setVisibility(View.GONE);
            mViewPager.setCurrentItem(1);//选择当前的  点击页面
            ((StaffFragmentTask) fragments.get(1)).refreshList();
            rl_task_four.setVisibility(View.INVISIBLE);
            tv_task_four.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            tv_task_four_number.setBackgroundResource(R.drawable.bg_txt_cccccc_r7);
        }

    }

    /**
     * Second header: page 1 for types with a new-orders page, page 0 for usertype "3"; refreshList
     * asks the selected fragment to reload its data.
     */
    private void selectTwo() {
        rl_task_one.setVisibility(View.INVISIBLE);
        rl_task_two.setVisibility(View.VISIBLE);
        rl_task_three.setVisibility(View.INVISIBLE);

        task_one.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        tv_task_two.setTextColor(getResources().getColor(R.color.color_01CD88));
        tv_task_three.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        tv_task_two_number.setBackgroundResource(R.drawable.bg_txt_ff0000_r7);

        tv_task_three_number.setBackgroundResource(R.drawable.bg_txt_cccccc_r7);
        if ("1".equals(SPUtils.getInstance().getString("usertype")) || "4".equals(SPUtils.getInstance().getString("usertype"))) {
            //通知fragment加载数据
            ((FragmentTask) fragments.get(1)).refreshList();
            mViewPager.setCurrentItem(1);//选择当前的  点击页面
        } else if ("2".equals(SPUtils.getInstance().getString("usertype"))) {
            mViewPager.setCurrentItem(1);//选择当前的  点击页面
            //通知fragment加载数据
            ((MasterFragmentTask) fragments.get(1)).refreshList();
            rl_task_four.setVisibility(View.INVISIBLE);
            tv_task_four.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            tv_task_four_number.setBackgroundResource(R.drawable.bg_txt_cccccc_r7);

        } else {
            rl_task_one.setVisibility(View.GONE);
            mViewPager.setCurrentItem(0);//选择当前的  点击页面

            rl_task_four.setVisibility(View.INVISIBLE);
            tv_task_four.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            tv_task_four_number.setBackgroundResource(R.drawable.bg_txt_cccccc_r7);
            ((StaffFragmentTask) fragments.get(0)).refreshList();
        }


    }

    /**
     * First header: always page 0; only usertypes "1" and "2" reload the list here, and usertype
     * "3" has no first header.
     */
    private void selectOne() {
        rl_task_one.setVisibility(View.VISIBLE);
        rl_task_two.setVisibility(View.INVISIBLE);
        rl_task_three.setVisibility(View.INVISIBLE);
        task_one.setTextColor(getResources().getColor(R.color.color_01CD88));
        tv_task_two.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        tv_task_three.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        mViewPager.setCurrentItem(0);//选择当前的  点击页面
        tv_task_three_number.setBackgroundResource(R.drawable.bg_txt_cccccc_r7);
        tv_task_two_number.setBackgroundResource(R.drawable.bg_txt_cccccc_r7);
        if ("1".equals(SPUtils.getInstance().getString("usertype"))) {

            ((FragmentTask) fragments.get(0)).refreshList();
            rl_task_four.setVisibility(View.GONE);

        } else if ("2".equals(SPUtils.getInstance().getString("usertype"))) {

            ((MasterFragmentTask) fragments.get(0)).refreshList();

            rl_task_four.setVisibility(View.INVISIBLE);
            tv_task_four.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            tv_task_four_number.setBackgroundResource(R.drawable.bg_txt_cccccc_r7);
        }

    }

    /**
     * 显示侧边菜单
     */
    public void OpenRightMenu() {

        // Opens the drawer and unlocks it so it can also be closed by swiping.
        mDrawerLayout.openDrawer(Gravity.START);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.START);

    }


    /**
     * Cancelling the permission dialog stores "1" under key "0", which stops the startup prompt in
     * init from being shown again.
     */
    @Override
    public void onQxClick() {
        SPUtils.getInstance().put("0", "1");

    }

    //申请权限
    @Override
    public void onSureClick() {
        // Requests both location permissions; once granted, updateUserState runs again and starts
        // the location service if the user is approved and online.
        XXPermissions.with(this)
                .permission(LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
//                        相应的权限被授予
                        updateUserState();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A denial stores the same key as cancelling, so the startup prompt is not
                        // shown again.
                        SPUtils.getInstance().put("0", "1");
                        ToastUtils(getResources().getString(R.string.baselib_permission_denied));
                    }
                });
    }

    //跳转到开启定位界面
    public static void openLocation(Context context) {

        // Opens the system location settings screen; it is static, so it needs a caller's Context.
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

    }

    //点击两次退出应用程序
    private long exitTime = 0;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back pressed twice within 2000 ms exits: a press at 10,000 ms shows the toast, and a
        // second press at 11,500 ms (1,500 ms later) exits; the event is consumed either way.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(),
                        getResources().getString(R.string.rider_s141),
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();

            } else {
                // The exit finishes the activity, sends a broadcast with that action to other
                // receivers and then ends the process.
                finish();
                sendBroadcast(new Intent("com.gh.ts.destroy"));
                System.exit(0);

            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * interval(0, 1s).take(61) emits 61 ticks (mapped to 60 down to 0) and completes about 60
     * seconds after starting; the completion handler refreshes and calls this method again, so the
     * loop repeats until disposed.
     */
    private void pageCountdown() {
        pageCount = null;
        pageCount = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .take(60L + 1)
                .map(aLong -> 60L - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {

                })
                .doOnComplete(() -> {
                    // usertype "3" reloads counts every cycle with no approval check.
                    if ("3".equals(SPUtils.getInstance().getString("usertype"))) {
                        refreshNumber();//刷新订单数量
                        pageCountdown();
                    } else {
//                全部审核通过后才会去刷新
                        if ("1".equals(SPUtils.getInstance().getString("is_pass")) && "1".equals(SPUtils.getInstance().getString("is_use")) && "1".equals(SPUtils.getInstance().getString("userStatus"))) {
                            // The stored flags and the in-memory fields can differ. The list is
                            // refreshed only when both sets say approved, usable and online; the
                            // loop goes on either way, so refreshing resumes once they do.
                            if ("1".equals(is_pass) && "1".equals(is_use) && "1".equals(status)) {

                                // Besides the counts, a RefreshList event asks the order lists to
                                // reload.
                                EventBus.getDefault().post(new RefreshList());
                                refreshNumber();//刷新订单数量
                            }
                        }
                        pageCountdown();
                    }

                })
                .doOnSubscribe(subscription -> {

                })
                .subscribe();
    }


    @Override
    public void onExceptionReason(DefaultObserver.ExceptionReason reason) {

    }

    @Override
    public void onNoNetRefresh() {

    }


}
