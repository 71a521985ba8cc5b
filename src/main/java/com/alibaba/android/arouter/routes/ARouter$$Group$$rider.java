/*
 * Registers the nine activity routes of the "rider" group: loadInto writes one RouteMeta per path
 * into the caller's map, keyed by the same path the metadata carries. No state is kept here, and
 * Map.put replaces any entry already stored under a key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sellaren.psb.description.DescriptionActivity;
import com.sellaren.psb.login.LoginActivity;
import com.sellaren.psb.mine.accountlist.AccountListActivity;
import com.sellaren.psb.register.RegisterActivity;
import com.sellaren.psb.splash.MainActivity;
import com.sellaren.psb.task.idcard.IdAuthenticationActivity;
import com.sellaren.psb.task.taskmain.TaskActivity;
import com.sellaren.psb.task.upphoto.UpPhotoActivity;
import com.sellaren.psb.web.WebActivity;

import java.util.Map;

public class ARouter$$Group$$rider implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry uses type ACTIVITY, group "rider", null parameter types and the same last two
    // values, so entries differ only in path and target class.
    atlas.put("/rider/description", RouteMeta.build(RouteType.ACTIVITY, DescriptionActivity.class, "/rider/description", "rider", null, -1, Integer.MIN_VALUE));
    atlas.put("/rider/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/rider/login", "rider", null, -1, Integer.MIN_VALUE));
    atlas.put("/rider/mine/accountlist", RouteMeta.build(RouteType.ACTIVITY, AccountListActivity.class, "/rider/mine/accountlist", "rider", null, -1, Integer.MIN_VALUE));
    atlas.put("/rider/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/rider/register", "rider", null, -1, Integer.MIN_VALUE));
    // The splash path targets MainActivity.
    atlas.put("/rider/splash", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/rider/splash", "rider", null, -1, Integer.MIN_VALUE));
    atlas.put("/rider/task/idcard", RouteMeta.build(RouteType.ACTIVITY, IdAuthenticationActivity.class, "/rider/task/idcard", "rider", null, -1, Integer.MIN_VALUE));
    atlas.put("/rider/task/taskmain", RouteMeta.build(RouteType.ACTIVITY, TaskActivity.class, "/rider/task/taskmain", "rider", null, -1, Integer.MIN_VALUE));
    atlas.put("/rider/task/upphoto", RouteMeta.build(RouteType.ACTIVITY, UpPhotoActivity.class, "/rider/task/upphoto", "rider", null, -1, Integer.MIN_VALUE));
    // A new route needs its path written twice, as the key and as the third argument; if they
    // differ, the lookup key and the stored path disagree.
    atlas.put("/rider/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/rider/web", "rider", null, -1, Integer.MIN_VALUE));
  }
}
