package com.sellaren.psb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.android.gms.maps.GoogleMap;
import com.guanghe.base.utils.SPUtils;
import com.sellaren.psb.order.GoogleOrderDetailActivity;
import com.sellaren.psb.order.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.security.cert.Certificate;

import javax.net.ssl.HttpsURLConnection;

public class DetailTest extends ServerTest {

    /** Order 2002: held by rider 101, to be picked up, shop 31.2318,121.4682, buyer 31.2279,121.4641. */
    private Intent detail(Class<?> screen) {
        loginAs("13800000001", "rider123");
        SPUtils.getInstance().put("latitude", "31.2304");
        SPUtils.getInstance().put("longitude", "121.4737");
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("id", "2002").putExtra("state", "2").putExtra("neworder_type", "4");
    }

    private static boolean hasMarkerAt(AMap map, double lat, double lng) {
        for (Marker marker : map.getMapScreenMarkers()) {
            LatLng position = marker.getPosition();
            if (position.latitude == lat && position.longitude == lng) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void amapDetailShowsOrderAndDrawsRoute() {
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, detail(OrderDetailActivity.class)).setup().get();
        AMap map = ((MapView) activity.findViewById(R.id.mapview)).getMap();
        waitFor(() -> map.getPolylines().size() == 2);
        assertEquals("Lotus Noodle House", ((TextView) activity.findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals("Picked up", ((TextView) activity.findViewById(R.id.tv_get)).getText().toString());
        assertTrue(hasMarkerAt(map, 31.2318, 121.4682));
        assertTrue(hasMarkerAt(map, 31.2279, 121.4641));
        assertTrue(hasMarkerAt(map, 31.2304, 121.4737));
    }

    @Test
    public void pickUpFromDetailMovesOrder() {
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, detail(OrderDetailActivity.class)).setup().get();
        TextView get = activity.findViewById(R.id.tv_get);
        waitFor(() -> "Picked up".contentEquals(get.getText()));
        get.performClick();
        waitFor(() -> "Delivered".contentEquals(get.getText()));
        assertEquals("Picked up", ShadowToast.getTextOfLatestToast());
        assertEquals("3", server.state.find("orders", "orderid", "2002").get("state").getAsString());
    }

    @Test
    public void otherRidersOrderIsRefused() {
        Intent intent = detail(OrderDetailActivity.class).putExtra("id", "2003");
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitFor(activity::isFinishing);
        assertEquals("this order is no longer available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void googleDetailDrawsFallbackLine() {
        answerDirectionsWithoutKey();
        GoogleOrderDetailActivity activity = Robolectric.buildActivity(GoogleOrderDetailActivity.class, detail(GoogleOrderDetailActivity.class)).setup().get();
        GoogleMap[] map = new GoogleMap[1];
        ((com.google.android.gms.maps.MapView) activity.findViewById(R.id.mapview)).getMapAsync(googleMap -> map[0] = googleMap);
        waitFor(() -> map[0] != null && map[0].getPolylines().size() == 2);
        com.google.android.gms.maps.model.LatLng end = map[0].getPolylines().get(1).getPoints().get(1);
        assertEquals(31.2279, end.latitude, 0);
        assertEquals(121.4641, end.longitude, 0);
    }

    /**
     * Stands in for Google's Directions host, which this machine can't reach: it answers as Google
     * answers a request without a valid key (the app has none), which makes the screen draw its
     * straight line. Other https addresses are refused.
     */
    private static void answerDirectionsWithoutKey() {
        try {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    if (!"maps.googleapis.com".equals(url.getHost())) {
                        throw new IOException("no network in tests");
                    }
                    return new HttpsURLConnection(url) {
                        public String getCipherSuite() {
                            return null;
                        }

                        public Certificate[] getLocalCertificates() {
                            return null;
                        }

                        public Certificate[] getServerCertificates() {
                            return null;
                        }

                        public void connect() {
                        }

                        public void disconnect() {
                        }

                        public boolean usingProxy() {
                            return false;
                        }

                        public int getResponseCode() {
                            return 200;
                        }

                        public InputStream getInputStream() {
                            return new ByteArrayInputStream("{\"status\":\"REQUEST_DENIED\",\"routes\":[]}".getBytes());
                        }
                    };
                }
            });
        } catch (Error alreadySet) {
            // set by an earlier test in this JVM
        }
    }
}
