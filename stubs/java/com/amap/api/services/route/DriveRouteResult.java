// Stand-in for AMap search's DriveRouteResult: never produced, since only ride routes are searched.
package com.amap.api.services.route;

public class DriveRouteResult {
}
