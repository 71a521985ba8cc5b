package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sellaren.psb.web.LookImgActivity;

import java.util.Map;

/**
 * Route group "common": the pages of that group that this app has, each path starting with
 * "/common/".
 */
public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/lookimg", RouteMeta.build(RouteType.ACTIVITY, LookImgActivity.class, "/common/lookimg", "common", null, -1, Integer.MIN_VALUE));
  }
}
