/*
 * Connects the order-detail screen's annotated fields to views in its layout and routes sixteen
 * clickable views to the activity's single onClick. Plain fields are looked up first. Then each
 * clickable view is found once, cast into its field when the activity declares one, kept in a
 * private field of this binding, and given a debounced listener. unbind reverses all of it: it
 * nulls the activity's fields, removes every listener, and may run only once per binding.
 */
package com.sellaren.psb.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.sellaren.psb.R;

/**
 * Butter Knife binding. It fills the fields and routes clicks on tv_get, tv_qd, tv_js, tv_jj,
 * rl_back, tv_zd_menu, iv_to_nvi, tv_arrive_gd, iv_refresh, tv_arrive_shop, tv_cancel_zd,
 * tv_contact, iv_kefu, iv_nvi, tv_copy, iv_position to onClick.
 */
public class GoogleOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind sees null and throws, so each binding serves one bind
   * and one unbind.
   */
  private GoogleOrderDetailActivity target;

  /**
   * These sixteen fields keep each clickable view reachable after binding, including the three
   * with no field on the activity, so that unbind can clear their listeners.
   */
  private View tvGetView;

  private View tvQdView;

  private View tvJsView;

  private View tvJjView;

  private View rlBackView;

  private View tvZdMenuView;

  private View ivToNviView;

  private View tvArriveGdView;

  private View ivRefreshView;

  private View tvArriveShopView;

  private View tvCancelZdView;

  private View tvContactView;

  private View ivKefuView;

  private View ivNviView;

  private View tvCopyView;

  private View ivPositionView;

  /**
   * Searches the whole window, so it works only after the activity's content view is set.
   * Otherwise the required lookups below throw.
   */
  public GoogleOrderDetailActivity_ViewBinding(GoogleOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of another class, makes Butter Knife throw
   * IllegalStateException naming the field. The layout and the activity's fields must therefore
   * change together.
   */
  public GoogleOrderDetailActivity_ViewBinding(final GoogleOrderDetailActivity target, View source) {
    this.target = target;

    // Field names and ids differ in places: mMapView comes from mapview. A rename must follow the
    // id, not the field name.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // viewLine is bound from the id named view with the plain View type, so any widget class at
    // that id passes the check.
    target.viewLine = Utils.findRequiredViewAsType(source, R.id.view, "field 'viewLine'", View.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.iv_alarm = Utils.findRequiredViewAsType(source, R.id.iv_alarm, "field 'iv_alarm'", ImageView.class);
    target.tv_alarm = Utils.findRequiredViewAsType(source, R.id.tv_alarm, "field 'tv_alarm'", TextView.class);
    target.tv_map = Utils.findRequiredViewAsType(source, R.id.tv_map, "field 'tv_map'", TextView.class);
    target.tv_pt = Utils.findRequiredViewAsType(source, R.id.tv_pt, "field 'tv_pt'", TextView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.rl_z = Utils.findRequiredViewAsType(source, R.id.rl_z, "field 'rl_z'", RelativeLayout.class);
    target.tv_z_name = Utils.findRequiredViewAsType(source, R.id.tv_z_name, "field 'tv_z_name'", TextView.class);
    target.tv_z_time = Utils.findRequiredViewAsType(source, R.id.tv_z_time, "field 'tv_z_time'", TextView.class);
    target.tv_cost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tv_cost'", TextView.class);
    target.tv_to_address = Utils.findRequiredViewAsType(source, R.id.tv_to_address, "field 'tv_to_address'", TextView.class);
    target.tv_qjjl = Utils.findRequiredViewAsType(source, R.id.tv_qjjl, "field 'tv_qjjl'", TextView.class);
    target.tv_sjjl = Utils.findRequiredViewAsType(source, R.id.tv_sjjl, "field 'tv_sjjl'", TextView.class);
    target.tv_buy_phone = Utils.findRequiredViewAsType(source, R.id.tv_buy_phone, "field 'tv_buy_phone'", TextView.class);
    target.ll_to_address = Utils.findRequiredViewAsType(source, R.id.ll_to_address, "field 'll_to_address'", LinearLayout.class);
    target.tv_sjdz = Utils.findRequiredViewAsType(source, R.id.tv_sjdz, "field 'tv_sjdz'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_mai = Utils.findRequiredViewAsType(source, R.id.tv_mai, "field 'tv_mai'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_time_q = Utils.findRequiredViewAsType(source, R.id.tv_time_q, "field 'tv_time_q'", TextView.class);
    target.tv_time_limit = Utils.findRequiredViewAsType(source, R.id.tv_time_limit, "field 'tv_time_limit'", TextView.class);
    target.tv_sd = Utils.findRequiredViewAsType(source, R.id.tv_sd, "field 'tv_sd'", TextView.class);
    target.tv_song = Utils.findRequiredViewAsType(source, R.id.tv_song, "field 'tv_song'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_wait = Utils.findRequiredViewAsType(source, R.id.ll_wait, "field 'll_wait'", LinearLayout.class);
    target.tv_time_title = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tv_time_title'", TextView.class);
    target.tv_over_title = Utils.findRequiredViewAsType(source, R.id.tv_over_title, "field 'tv_over_title'", TextView.class);
    target.ll_qj = Utils.findRequiredViewAsType(source, R.id.ll_qj, "field 'll_qj'", LinearLayout.class);
    target.ll_reback = Utils.findRequiredViewAsType(source, R.id.ll_reback, "field 'll_reback'", LinearLayout.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    // recyclerView and recyclerViewTime take their views from recycle_cost and recycle_time. The
    // other lists bind to ids with the same name as the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_cost, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewTime = Utils.findRequiredViewAsType(source, R.id.recycle_time, "field 'recyclerViewTime'", RecyclerView.class);
    target.recycle_good = Utils.findRequiredViewAsType(source, R.id.recycle_good, "field 'recycle_good'", RecyclerView.class);
    target.recycle_images = Utils.findRequiredViewAsType(source, R.id.recycle_images, "field 'recycle_images'", RecyclerView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_qjdz = Utils.findRequiredViewAsType(source, R.id.tv_qjdz, "field 'tv_qjdz'", TextView.class);
    target.tv_sd_time = Utils.findRequiredViewAsType(source, R.id.tv_sd_time, "field 'tv_sd_time'", TextView.class);
    target.recycle_view_label = Utils.findRequiredViewAsType(source, R.id.recycle_view_label, "field 'recycle_view_label'", RecyclerView.class);
    target.ll_imgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'll_imgs'", LinearLayout.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_zd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tv_zd'", TextView.class);
    target.tv_takeout = Utils.findRequiredViewAsType(source, R.id.tv_takeout, "field 'tv_takeout'", TextView.class);
    target.rl_map = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rl_map'", RelativeLayout.class);
    // mCLContentBottomSheet must be a RelativeLayout at ll_content_bottom_sheet. Any other class
    // there fails the cast.
    target.mCLContentBottomSheet = Utils.findRequiredViewAsType(source, R.id.ll_content_bottom_sheet, "field 'mCLContentBottomSheet'", RelativeLayout.class);
    // One local variable is reused for each clickable view in turn. The private field copies each
    // view out before the next lookup overwrites the local.
    View view;
    // The description names both the field and the method, so a lookup error says which member
    // needed the view.
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'tv_get' and method 'onClick'");
    // castView checks the view already found against the field's type instead of looking it up a
    // second time.
    target.tv_get = Utils.castView(view, R.id.tv_get, "field 'tv_get'", TextView.class);
    tvGetView = view;
    // The debouncing listener drops a click that arrives while any earlier debounced click is
    // still pending on the main thread, so a double tap reaches onClick once. The anonymous class
    // captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Every clickable view calls the same onClick with the clicked view as its only argument. The
    // binding passes no other information.
    view = Utils.findRequiredView(source, R.id.tv_qd, "field 'tv_qd' and method 'onClick'");
    target.tv_qd = Utils.castView(view, R.id.tv_qd, "field 'tv_qd'", TextView.class);
    tvQdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_js, "field 'tv_js' and method 'onClick'");
    target.tv_js = Utils.castView(view, R.id.tv_js, "field 'tv_js'", TextView.class);
    tvJsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jj, "field 'tv_jj' and method 'onClick'");
    target.tv_jj = Utils.castView(view, R.id.tv_jj, "field 'tv_jj'", TextView.class);
    tvJjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // rl_back is a RelativeLayout, not a TextView, so its field type and this cast must agree.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zd_menu, "field 'tv_zd_menu' and method 'onClick'");
    target.tv_zd_menu = Utils.castView(view, R.id.tv_zd_menu, "field 'tv_zd_menu'", TextView.class);
    tvZdMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // iv_to_nvi and iv_nvi are ImageViews with separate listeners, but both lead to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.iv_to_nvi, "field 'iv_to_nvi' and method 'onClick'");
    target.iv_to_nvi = Utils.castView(view, R.id.iv_to_nvi, "field 'iv_to_nvi'", ImageView.class);
    ivToNviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arrive_gd, "field 'tv_arrive_gd' and method 'onClick'");
    target.tv_arrive_gd = Utils.castView(view, R.id.tv_arrive_gd, "field 'tv_arrive_gd'", TextView.class);
    tvArriveGdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // iv_refresh is bound for clicks only. The activity has no field for it, so ivRefreshView is
    // the binding's only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arrive_shop, "field 'tv_arrive_shop' and method 'onClick'");
    target.tv_arrive_shop = Utils.castView(view, R.id.tv_arrive_shop, "field 'tv_arrive_shop'", TextView.class);
    tvArriveShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_zd, "field 'tv_cancel_zd' and method 'onClick'");
    target.tv_cancel_zd = Utils.castView(view, R.id.tv_cancel_zd, "field 'tv_cancel_zd'", TextView.class);
    tvCancelZdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tv_contact' and method 'onClick'");
    target.tv_contact = Utils.castView(view, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'iv_kefu' and method 'onClick'");
    target.iv_kefu = Utils.castView(view, R.id.iv_kefu, "field 'iv_kefu'", ImageView.class);
    ivKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nvi, "field 'iv_nvi' and method 'onClick'");
    target.iv_nvi = Utils.castView(view, R.id.iv_nvi, "field 'iv_nvi'", ImageView.class);
    ivNviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tv_copy, like iv_refresh and iv_position, has a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The last clickable view. After this, all sixteen listeners are in place and the binding is
    // complete.
    view = Utils.findRequiredView(source, R.id.iv_position, "method 'onClick'");
    ivPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GoogleOrderDetailActivity target = this.target;
    // Guards against a second unbind, since the first one already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing it before the other steps means any later unbind finds the binding spent, even if a
    // step below throws.
    this.target = null;

    // Nulls all sixty-three fields bound above, in a different order from binding. The order does
    // not matter because each step is a plain assignment. Activity code that reads these fields
    // afterwards gets null.
    target.mMapView = null;
    target.toolbar = null;
    target.viewLine = null;
    // Fields that also have listeners, such as tv_cancel_zd, are nulled here along with the plain
    // ones. Their listeners are removed separately below.
    target.tv_cancel_zd = null;
    target.tv_one = null;
    target.iv_alarm = null;
    target.tv_alarm = null;
    target.tv_map = null;
    target.tv_pt = null;
    target.rl_bottom = null;
    target.tv_contact = null;
    target.rl_z = null;
    target.tv_z_name = null;
    target.tv_z_time = null;
    target.tv_cost = null;
    target.iv_kefu = null;
    target.iv_nvi = null;
    target.tv_to_address = null;
    target.tv_qjjl = null;
    target.tv_sjjl = null;
    target.tv_buy_phone = null;
    target.ll_to_address = null;
    target.iv_to_nvi = null;
    target.tv_sjdz = null;
    target.tv_price = null;
    target.tv_mai = null;
    target.tv_arrive_shop = null;
    target.tv_time = null;
    target.tv_order = null;
    target.tv_time_q = null;
    target.tv_time_limit = null;
    target.tv_jj = null;
    target.tv_sd = null;
    target.tv_song = null;
    target.tv_remark = null;
    target.tv_tips = null;
    target.tv_title = null;
    target.ll_wait = null;
    target.tv_arrive_gd = null;
    target.tv_time_title = null;
    target.tv_over_title = null;
    target.ll_qj = null;
    target.ll_reback = null;
    target.tv_reason = null;
    target.recyclerView = null;
    target.recyclerViewTime = null;
    target.recycle_good = null;
    target.recycle_images = null;
    target.tv_shop_name = null;
    target.tv_qjdz = null;
    target.tv_sd_time = null;
    target.tv_get = null;
    target.tv_js = null;
    target.tv_qd = null;
    target.recycle_view_label = null;
    target.ll_imgs = null;
    target.tv_detail = null;
    target.tv_zd_menu = null;
    target.tv_zd = null;
    target.tv_takeout = null;
    target.rl_map = null;
    target.rl_back = null;
    target.mCLContentBottomSheet = null;

    // Listeners are removed through the binding's own view references. Three of these views have
    // no activity field, and the activity's fields are already null at this point.
    tvGetView.setOnClickListener(null);
    tvGetView = null;
    tvQdView.setOnClickListener(null);
    tvQdView = null;
    tvJsView.setOnClickListener(null);
    tvJsView = null;
    tvJjView.setOnClickListener(null);
    tvJjView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvZdMenuView.setOnClickListener(null);
    tvZdMenuView = null;
    ivToNviView.setOnClickListener(null);
    ivToNviView = null;
    tvArriveGdView.setOnClickListener(null);
    tvArriveGdView = null;
    // ivRefreshView, tvCopyView and ivPositionView can only be cleared here, because no activity
    // field points at them.
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    tvArriveShopView.setOnClickListener(null);
    tvArriveShopView = null;
    tvCancelZdView.setOnClickListener(null);
    tvCancelZdView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
    ivKefuView.setOnClickListener(null);
    ivKefuView = null;
    ivNviView.setOnClickListener(null);
    ivNviView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    ivPositionView.setOnClickListener(null);
    ivPositionView = null;
  }
}
