/*
 * Part of the backend stand-in (see BackendServer): stands in for Google's Directions web service
 * (maps/api/directions/json), which can't be reached here. Like the AMap ride-route replacement, it
 * works out the route as the straight line from origin to destination cut into a few steps, with
 * the distance over the earth's surface, and answers in Google's JSON form: status OK and one route
 * whose leg has the distance and whose overview polyline is the encoded path.
 */
package com.sellaren.psb.stub;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.maps.android.PolyUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DirectionsEndpoint implements HttpHandler {
    private static final int STEP_COUNT = 4;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            int eq = pair.indexOf('=');
            params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        LatLng from = point(params.get("origin"));
        LatLng to = point(params.get("destination"));
        List<LatLng> path = new ArrayList<>();
        for (int i = 0; i <= STEP_COUNT; i++) {
            double fraction = (double) i / STEP_COUNT;
            path.add(new LatLng(from.latitude + (to.latitude - from.latitude) * fraction,
                    from.longitude + (to.longitude - from.longitude) * fraction));
        }
        long metres = Math.round(OrderEndpoints.km(from.latitude, from.longitude, to.latitude, to.longitude) * 1000);
        JsonObject distance = new JsonObject();
        distance.addProperty("text", metres < 1000 ? metres + " m" : String.format(Locale.US, "%.1f km", metres / 1000.0));
        distance.addProperty("value", metres);
        JsonObject leg = new JsonObject();
        leg.add("distance", distance);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject polyline = new JsonObject();
        polyline.addProperty("points", PolyUtil.encode(path));
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        route.add("overview_polyline", polyline);
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "OK");
        reply.add("routes", routes);
        byte[] data = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    /** "lat,lng" as a point. */
    private static LatLng point(String text) {
        String[] parts = text.split(",");
        return new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
    }
}
