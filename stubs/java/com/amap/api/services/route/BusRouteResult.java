// Stand-in for AMap search's BusRouteResult: never produced, since only ride routes are searched.
package com.amap.api.services.route;

public class BusRouteResult {
}
