// Stand-in for AMap's route search server (com.amap.api.services.route.RouteSearch): a ride route is
// worked out on the device as the straight line between the two points, cut into a few steps, with
// the distance over the earth's surface in metres. The result comes
// back on the main thread with code 1000 (success), as the server's does.
package com.amap.api.services.route;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {

    private static final int STEP_COUNT = 4;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {

        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class RideRouteQuery {

        private final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRideRouteAsyn(RideRouteQuery query) {
        LatLonPoint from = query.getFromAndTo().getFrom();
        LatLonPoint to = query.getFromAndTo().getTo();
        List<RideStep> steps = new ArrayList<>();
        for (int i = 0; i < STEP_COUNT; i++) {
            steps.add(new RideStep(Arrays.asList(pointAt(from, to, i), pointAt(from, to, i + 1))));
        }
        float[] distance = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), distance);
        RidePath path = new RidePath(distance[0], steps);
        RideRouteResult result = new RideRouteResult(Collections.singletonList(path));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRideRouteSearched(result, 1000);
            }
        });
    }

    /** The point that is step out of STEP_COUNT along the line from start to end. */
    private static LatLonPoint pointAt(LatLonPoint start, LatLonPoint end, int step) {
        double fraction = (double) step / STEP_COUNT;
        return new LatLonPoint(start.getLatitude() + (end.getLatitude() - start.getLatitude()) * fraction,
                start.getLongitude() + (end.getLongitude() - start.getLongitude()) * fraction);
    }
}
