/*
 * Drives both order detail screens, the AMap one and the Google Maps one, for order 2002 held by
 * rider 101, checking what each draws and how its buttons change the order stored in server.state.
 * detail logs in, stores a rider position in SPUtils and builds the launching intent, so every
 * test calls it before building an activity. transfer and transferStatus write and read the
 * order's zhuan_info, and the tests that use transfer call it before the screen loads the order.
 * Map checks go through hasMarkerAt for AMap markers and assertRuns for Google polylines.
 */
package com.sellaren.psb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.JsonObject;
import com.guanghe.base.utils.SPUtils;
import com.sellaren.psb.order.GoogleOrderDetailActivity;
import com.sellaren.psb.order.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class DetailTest extends ServerTest {

    /** Order 2002: held by rider 101, to be picked up, shop 31.2318,121.4682, buyer 31.2279,121.4641. */
    private Intent detail(Class<?> screen) {
        // The position stored below is where the screens start the route; the tests' rider marker
        // and the first leg's start use these same numbers.
        loginAs("13800000001", "rider123");
        SPUtils.getInstance().put("latitude", "31.2304");
        SPUtils.getInstance().put("longitude", "121.4737");
        // id, state and neworder_type pick the order; tests that need another order or no location
        // change an extra or the stored latitude after this call.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("id", "2002").putExtra("state", "2").putExtra("neworder_type", "4");
    }

    /**
     * Compares coordinates with ==, so only a marker at exactly the values passed, e.g. 31.2318,
     * 121.4682 for the shop, counts; one moved by rounding would not match.
     */
    private static boolean hasMarkerAt(AMap map, double lat, double lng) {
        for (Marker marker : map.getMapScreenMarkers()) {
            LatLng position = marker.getPosition();
            if (position.latitude == lat && position.longitude == lng) {
                return true;
            }
        }
        return false;
    }

    /** Puts order 2002 in a transfer to rider 102 offered `ago` ms before, with its countdown on ("1") or off. */
    private void transfer(long ago, String countdown) {
        // zhuan_info must already be on the order: getAsJsonObject returns null when it is absent,
        // and the first addProperty would then throw.
        JsonObject zhuan = server.state.find("orders", "orderid", "2002").getAsJsonObject("zhuan_info");
        zhuan.addProperty("is_show", 1);
        zhuan.addProperty("zhuan_status", "1");
        zhuan.addProperty("touid", "102");
        zhuan.addProperty("open_daojishi", countdown);
        // offered_at is an epoch time in ms, so ago = 57000 dates the offer 57 s before now and
        // ago = 0 dates it now.
        zhuan.addProperty("offered_at", System.currentTimeMillis() - ago);
    }

    private String transferStatus() {
        return server.state.find("orders", "orderid", "2002").getAsJsonObject("zhuan_info").get("zhuan_status").getAsString();
    }

    @Test
    public void amapDetailShowsOrderAndDrawsRoute() {
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, detail(OrderDetailActivity.class)).setup().get();
        AMap map = ((MapView) activity.findViewById(R.id.mapview)).getMap();
        // Two polylines are expected, rider to shop and shop to buyer, the same two legs checked
        // on the Google screen; the text and marker checks run only once the route is drawn.
        waitFor(() -> map.getPolylines().size() == 2);
        assertEquals("Lotus Noodle House", ((TextView) activity.findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals("Picked up", ((TextView) activity.findViewById(R.id.tv_get)).getText().toString());
        // One marker each for the shop, the buyer and the rider position that detail stored.
        assertTrue(hasMarkerAt(map, 31.2318, 121.4682));
        assertTrue(hasMarkerAt(map, 31.2279, 121.4641));
        assertTrue(hasMarkerAt(map, 31.2304, 121.4737));
    }

    @Test
    public void pickUpFromDetailMovesOrder() {
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, detail(OrderDetailActivity.class)).setup().get();
        TextView get = activity.findViewById(R.id.tv_get);
        // The button's text comes from the loaded order, so the tap waits for it.
        waitFor(() -> "Picked up".contentEquals(get.getText()));
        get.performClick();
        waitFor(() -> "Delivered".contentEquals(get.getText()));
        // The toast names the step just taken while the button moves on to the next one, and the
        // stored state goes from 2 to 3.
        assertEquals("Picked up", ShadowToast.getTextOfLatestToast());
        assertEquals("3", server.state.find("orders", "orderid", "2002").get("state").getAsString());
    }

    @Test
    public void refreshWithoutLocationKeepsScreen() {
        Intent intent = detail(OrderDetailActivity.class);
        // An empty latitude leaves the screen with no rider position to route from.
        SPUtils.getInstance().put("latitude", "");
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TextView shop = activity.findViewById(R.id.tv_shop_name);
        waitFor(() -> "Lotus Noodle House".contentEquals(shop.getText()));
        // no route drawn: the screen asks to refresh
        activity.findViewById(R.id.iv_refresh).performClick();
        // Tapping refresh in that case must not close the screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void otherRidersOrderIsRefused() {
        // Order 2003 is on rider 102's list in the shared server data, so rider 101's screen
        // closes with this message.
        Intent intent = detail(OrderDetailActivity.class).putExtra("id", "2003");
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitFor(activity::isFinishing);
        assertEquals("this order is no longer available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void googleDetailDrawsBothLegs() {
        GoogleOrderDetailActivity activity = Robolectric.buildActivity(GoogleOrderDetailActivity.class, detail(GoogleOrderDetailActivity.class)).setup().get();
        GoogleMap[] map = new GoogleMap[1];
        ((com.google.android.gms.maps.MapView) activity.findViewById(R.id.mapview)).getMapAsync(googleMap -> map[0] = googleMap);
        waitFor(() -> map[0] != null && map[0].getPolylines().size() == 2);
        // Polylines come in drawing order: the first leg runs from the rider position to the shop,
        // the second from the shop to the buyer.
        assertRuns(map[0].getPolylines().get(0), 31.2304, 121.4737, 31.2318, 121.4682);
        assertRuns(map[0].getPolylines().get(1), 31.2318, 121.4682, 31.2279, 121.4641);
    }

    @Test
    public void nearbyTaskKeepsRadiusAndBuyer() {
        // With is_near set to 1 before loading, both screens are expected to draw one circle and
        // still mark the buyer.
        server.state.find("orders", "orderid", "2002").addProperty("is_near", "1");
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, detail(OrderDetailActivity.class)).setup().get();
        AMap map = ((MapView) activity.findViewById(R.id.mapview)).getMap();
        waitFor(() -> hasMarkerAt(map, 31.2304, 121.4737));
        assertEquals(1, map.getCircles().size());
        assertTrue(hasMarkerAt(map, 31.2279, 121.4641));
        // The same order is then opened on the Google screen, which must also draw exactly one
        // circle once its map and shop name are in.
        GoogleOrderDetailActivity google = Robolectric.buildActivity(GoogleOrderDetailActivity.class, detail(GoogleOrderDetailActivity.class)).setup().get();
        GoogleMap[] googleMap = new GoogleMap[1];
        ((com.google.android.gms.maps.MapView) google.findViewById(R.id.mapview)).getMapAsync(loaded -> googleMap[0] = loaded);
        TextView shop = google.findViewById(R.id.tv_shop_name);
        waitFor(() -> googleMap[0] != null && "Lotus Noodle House".contentEquals(shop.getText()));
        assertEquals(1, googleMap[0].getCircles().size());
    }

    @Test
    public void reloadsLeaveOneTransferCountdown() {
        // Runs the same case on both detail screens; transfer rewrites the zhuan_info fields each
        // round, so the second screen starts from an open offer again.
        for (Class<? extends android.app.Activity> screen : List.of(OrderDetailActivity.class, GoogleOrderDetailActivity.class)) {
            // Offered 57 s ago with the countdown on, so the countdown ends within the test's
            // waits.
            transfer(57000, "1");
            ActivityController<? extends android.app.Activity> controller = Robolectric.buildActivity(screen, detail(screen)).setup();
            View box = controller.get().findViewById(R.id.rl_z);
            waitFor(box::isShown);
            // Pausing and resuming reloads the order; the test expects still just one countdown
            // running afterwards.
            controller.pause().resume();
            // When the countdown ends the transfer is withdrawn, which the server stores as
            // zhuan_status 0.
            waitFor(() -> "0".equals(transferStatus()));
            // The extra 2 s would let a second countdown, had the reload started one, end and try
            // to cancel the already cancelled transfer, showing the toast asserted absent below.
            long until = System.currentTimeMillis() + 2000;
            waitFor(() -> System.currentTimeMillis() > until);
            assertFalse(ShadowToast.showedToast("no transfer to cancel"));
        }
    }

    @Test
    public void googleRejectAndCancelWithoutCountdowns() {
        // Countdown off and offered now, so no timer runs; with is_pai set, the tv_jj button is
        // expected beside tv_cancel_zd.
        transfer(0, "0");
        server.state.find("orders", "orderid", "2002").addProperty("is_pai", "1");
        GoogleOrderDetailActivity activity = Robolectric.buildActivity(GoogleOrderDetailActivity.class, detail(GoogleOrderDetailActivity.class)).setup().get();
        View cancel = activity.findViewById(R.id.tv_cancel_zd);
        View reject = activity.findViewById(R.id.tv_jj);
        waitFor(() -> cancel.isShown() && reject.isShown());
        // The transfer targets rider 102, so rider 101 rejecting it gets the refusal toast.
        reject.performClick();
        waitFor(() -> ShadowToast.showedToast("no transfer is waiting for you"));
        cancel.performClick();
        // Cancelling as the order's holder succeeds and sets zhuan_status back to 0.
        waitFor(() -> "0".equals(transferStatus()));
    }

    /**
     * Checks only the first and last points, each to within 1e-5 degrees, so a route with any
     * number of points between them passes.
     */
    private static void assertRuns(PolylineOptions line, double fromLat, double fromLng, double toLat, double toLng) {
        List<com.google.android.gms.maps.model.LatLng> points = line.getPoints();
        assertEquals(fromLat, points.get(0).latitude, 1e-5);
        assertEquals(fromLng, points.get(0).longitude, 1e-5);
        assertEquals(toLat, points.get(points.size() - 1).latitude, 1e-5);
        assertEquals(toLng, points.get(points.size() - 1).longitude, 1e-5);
    }
}
