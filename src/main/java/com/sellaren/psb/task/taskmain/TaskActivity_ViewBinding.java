/*
 * Binds TaskActivity's layout views to its fields, routes clicks to target.onClick, and undoes
 * both in unbind. Plain fields use findRequiredViewAsType, which looks the view up and casts it in
 * one step. A view that also gets a listener is found with findRequiredView, cast with castView,
 * and kept in a private field of this binding so unbind can detach its listener. Six click views
 * have no field on the activity at all. Every listener hands the clicked view to onClick, which
 * tells the sources apart by id.
 */
package com.sellaren.psb.task.taskmain;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.guanghe.base.view.SlideSwitch;
import com.hjq.shape.view.ShapeTextView;
import com.sellaren.psb.R;

/**
 * Butter Knife binding. It fills the fields and routes clicks on the @OnClick ids to onClick;
 * iv_sjfb and ll_menu are bound there but have no case in onClick.
 */
public class TaskActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * cleared.
   */
  private TaskActivity target;

  /**
   * Each private View field keeps a view whose listener this binding set. unbind nulls the
   * activity's fields first and still needs these references afterwards to remove the listeners.
   */
  private View ivRouteView;

  private View tvOnGetView;

  private View llMenuView;

  private View taskOneView;

  private View taskBackView;

  private View llMyMoneyView;

  private View tvMySunView;

  private View tvQualificationView;

  private View tvPhotoView;

  private View tvNameView;

  private View shapeWzfnumView;

  private View rlMessView;

  private View ivSjfbView;

  /**
   * From here on, the held views have no field on TaskActivity, so these references are the only
   * ones this binding keeps for them.
   */
  private View tvMoreSetView;

  private View tvHelpView;

  private View taskTwoView;

  private View taskThreeView;

  private View tvMenuView;

  private View tvNumberView;

  /**
   * Uses the whole window's decor view as the search root, so the content view must already be
   * set.
   */
  public TaskActivity_ViewBinding(TaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it. They call the parameter, not
   * this.target, so clearing the field does not stop them; unbind removes the listeners instead.
   */
  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    // Scratch variable, reassigned for each view that gets a click listener.
    View view;
    // The description names both the field and the method, and it appears in the
    // IllegalStateException message if iv_route is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_route, "field 'iv_route' and method 'onClick'");
    // castView throws if the view found under iv_route is not an ImageView.
    target.iv_route = Utils.castView(view, R.id.iv_route, "field 'iv_route'", ImageView.class);
    ivRouteView = view;
    // Butter Knife's DebouncingOnClickListener shares one enabled flag across all such listeners.
    // After a click it re-enables only on a later main-thread post, so a second tap on any bound
    // view before then is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view itself, so onClick has to branch on its id.
        target.onClick(clickedView);
      }
    });
    // The field name and the id differ here (slideSwitch, R.id.slide), so renaming either one must
    // be matched in the layout and the activity separately.
    target.slideSwitch = Utils.findRequiredViewAsType(source, R.id.slide, "field 'slideSwitch'", SlideSwitch.class);
    view = Utils.findRequiredView(source, R.id.tv_on_get, "field 'tv_on_get' and method 'onClick'");
    target.tv_on_get = Utils.castView(view, R.id.tv_on_get, "field 'tv_on_get'", TextView.class);
    tvOnGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Display-only fields such as tv_tip get no listener and no private reference, so unbind only
    // nulls them.
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_menu, "field 'll_menu' and method 'onClick'");
    target.ll_menu = Utils.castView(view, R.id.ll_menu, "field 'll_menu'", LinearLayout.class);
    llMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ll_line = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'll_line'", LinearLayout.class);
    target.iv_line = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'iv_line'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // mDrawerLayout, mViewPager and slidingTab come from ids whose names do not match the fields:
    // id_drawerLayout, vp_task and sliding_tab.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.id_drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_task, "field 'mViewPager'", ViewPager.class);
    target.slidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'slidingTab'", SlidingTabLayout.class);
    // task_one is both a field and a click source; task_two and task_three are bound further down
    // with a listener but no field.
    view = Utils.findRequiredView(source, R.id.task_one, "field 'task_one' and method 'onClick'");
    target.task_one = Utils.castView(view, R.id.task_one, "field 'task_one'", TextView.class);
    taskOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The rl_task_* and tv_task_* views from here to tv_task_four_number are bound for display
    // only.
    target.rl_task_one = Utils.findRequiredViewAsType(source, R.id.rl_task_one, "field 'rl_task_one'", RelativeLayout.class);
    target.tv_task_two = Utils.findRequiredViewAsType(source, R.id.tv_task_two, "field 'tv_task_two'", TextView.class);
    target.rl_task_two = Utils.findRequiredViewAsType(source, R.id.rl_task_two, "field 'rl_task_two'", RelativeLayout.class);
    target.tv_task_three = Utils.findRequiredViewAsType(source, R.id.tv_task_three, "field 'tv_task_three'", TextView.class);
    target.rl_task_three = Utils.findRequiredViewAsType(source, R.id.rl_task_three, "field 'rl_task_three'", RelativeLayout.class);
    target.tv_task_four = Utils.findRequiredViewAsType(source, R.id.tv_task_four, "field 'tv_task_four'", TextView.class);
    target.rl_task_four = Utils.findRequiredViewAsType(source, R.id.rl_task_four, "field 'rl_task_four'", RelativeLayout.class);
    target.tv_task_four_number = Utils.findRequiredViewAsType(source, R.id.tv_task_four_number, "field 'tv_task_four_number'", TextView.class);
    // task_back is cast to RelativeLayout; a different layout type under this id throws at bind
    // time.
    view = Utils.findRequiredView(source, R.id.task_back, "field 'task_back' and method 'onClick'");
    target.task_back = Utils.castView(view, R.id.task_back, "field 'task_back'", RelativeLayout.class);
    taskBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_money, "field 'll_my_money' and method 'onClick'");
    target.ll_my_money = Utils.castView(view, R.id.ll_my_money, "field 'll_my_money'", LinearLayout.class);
    llMyMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_sun, "field 'tv_my_sun' and method 'onClick'");
    target.tv_my_sun = Utils.castView(view, R.id.tv_my_sun, "field 'tv_my_sun'", TextView.class);
    tvMySunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qualification, "field 'tv_qualification' and method 'onClick'");
    target.tv_qualification = Utils.castView(view, R.id.tv_qualification, "field 'tv_qualification'", TextView.class);
    tvQualificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tv_photo' and method 'onClick'");
    target.tv_photo = Utils.castView(view, R.id.tv_photo, "field 'tv_photo'", TextView.class);
    tvPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_ye = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tv_ye'", TextView.class);
    // tv_name takes clicks as well as holding text, so it has a private reference too.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The id shape_wzfnum maps to the camelCase field shapeWzfnum, and the view must be a
    // ShapeTextView.
    view = Utils.findRequiredView(source, R.id.shape_wzfnum, "field 'shapeWzfnum' and method 'onClick'");
    target.shapeWzfnum = Utils.castView(view, R.id.shape_wzfnum, "field 'shapeWzfnum'", ShapeTextView.class);
    shapeWzfnumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_task_two_number = Utils.findRequiredViewAsType(source, R.id.tv_task_two_number, "field 'tv_task_two_number'", TextView.class);
    target.tv_task_three_number = Utils.findRequiredViewAsType(source, R.id.tv_task_three_number, "field 'tv_task_three_number'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.rl_mess, "field 'rl_mess' and method 'onClick'");
    target.rl_mess = Utils.castView(view, R.id.rl_mess, "field 'rl_mess'", RelativeLayout.class);
    rlMessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These three are bound as plain View with findRequiredView, because their fields are typed
    // View and need no cast.
    target.view_mess = Utils.findRequiredView(source, R.id.view_mess, "field 'view_mess'");
    target.view_point_d = Utils.findRequiredView(source, R.id.view_point_d, "field 'view_point_d'");
    target.view_point_p = Utils.findRequiredView(source, R.id.view_point_p, "field 'view_point_p'");
    view = Utils.findRequiredView(source, R.id.iv_sjfb, "field 'ivSjfb' and method 'onClick'");
    target.ivSjfb = Utils.castView(view, R.id.iv_sjfb, "field 'ivSjfb'", ImageView.class);
    ivSjfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The description mentions only the method because no field receives this view; it is looked
    // up just to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_more_set, "method 'onClick'");
    tvMoreSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onClick'");
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // task_two and task_three share the one onClick with task_one, so all three tabs are told
    // apart there by id.
    view = Utils.findRequiredView(source, R.id.task_two, "method 'onClick'");
    taskTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_three, "method 'onClick'");
    taskThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu, "method 'onClick'");
    tvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This is the last required lookup; if any id above is missing, construction throws before the
    // later listeners are set.
    view = Utils.findRequiredView(source, R.id.tv_number, "method 'onClick'");
    tvNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Call once, when the activity is done with its views; a second call throws.
   */
  @Override
  public void unbind() {
    TaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later unbind fail fast at the null check above.
    this.target = null;

    // After these assignments every bound field of the activity is null, so code reading them
    // after unbind gets null.
    target.iv_route = null;
    target.slideSwitch = null;
    target.tv_on_get = null;
    target.tv_tip = null;
    target.ll_menu = null;
    target.ll_line = null;
    target.iv_line = null;
    target.tv_title = null;
    target.mDrawerLayout = null;
    target.mViewPager = null;
    target.slidingTab = null;
    target.task_one = null;
    target.rl_task_one = null;
    target.tv_task_two = null;
    target.rl_task_two = null;
    target.tv_task_three = null;
    target.rl_task_three = null;
    target.tv_task_four = null;
    target.rl_task_four = null;
    target.tv_task_four_number = null;
    target.task_back = null;
    target.ll_my_money = null;
    target.tv_my_sun = null;
    target.tv_qualification = null;
    target.tv_photo = null;
    target.tv_ye = null;
    target.tv_name = null;
    target.shapeWzfnum = null;
    target.tv_task_two_number = null;
    target.tv_task_three_number = null;
    target.toolbar = null;
    target.rl_mess = null;
    target.view_mess = null;
    target.view_point_d = null;
    target.view_point_p = null;
    target.ivSjfb = null;

    // Setting the listener to null drops the anonymous listener that captured the activity; the
    // reference is then released as well.
    ivRouteView.setOnClickListener(null);
    ivRouteView = null;
    tvOnGetView.setOnClickListener(null);
    tvOnGetView = null;
    llMenuView.setOnClickListener(null);
    llMenuView = null;
    taskOneView.setOnClickListener(null);
    taskOneView = null;
    taskBackView.setOnClickListener(null);
    taskBackView = null;
    llMyMoneyView.setOnClickListener(null);
    llMyMoneyView = null;
    tvMySunView.setOnClickListener(null);
    tvMySunView = null;
    tvQualificationView.setOnClickListener(null);
    tvQualificationView = null;
    tvPhotoView.setOnClickListener(null);
    tvPhotoView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    shapeWzfnumView.setOnClickListener(null);
    shapeWzfnumView = null;
    rlMessView.setOnClickListener(null);
    rlMessView = null;
    ivSjfbView.setOnClickListener(null);
    ivSjfbView = null;
    // These six views have no activity field, so their listeners are only ever cleared here.
    tvMoreSetView.setOnClickListener(null);
    tvMoreSetView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    taskTwoView.setOnClickListener(null);
    taskTwoView = null;
    taskThreeView.setOnClickListener(null);
    taskThreeView = null;
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    tvNumberView.setOnClickListener(null);
    tvNumberView = null;
  }
}
