/*
 * Part of the backend stand-in (see BackendServer): the profile and the drawer's pages. Profile
 * reading and changing, help centre, reviews, account, today's statistics counted from the orders,
 * the current orders for the map, qualification images and the album.
 */
package com.sellaren.psb.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class ProfileEndpoints {
    public static void register(BackendServer server) {
        State state = server.state;
        // 获取个人信息
        server.on("dispatchservice", "personal_info", request -> {
            JsonObject reply = new JsonObject();
            for (String key : new String[]{"username", "phone", "des"}) {
                reply.add(key, request.rider.get(key));
            }
            return reply;
        });
        // 修改个人信息: nickname is the name (1 to 15 characters), profile the description
        server.on("dispatchservice", "updateinfo", request -> {
            String value = request.get("value");
            if ("nickname".equals(request.get("type"))) {
                if (value.trim().isEmpty() || value.length() > 15) {
                    throw new BackendServer.Refusal("the name must be 1 to 15 characters");
                }
                request.rider.addProperty("username", value);
            } else if ("profile".equals(request.get("type"))) {
                if (value.length() > 1000) {
                    throw new BackendServer.Refusal("the description is too long");
                }
                request.rider.addProperty("des", value);
            } else {
                throw new BackendServer.Refusal("unknown field");
            }
            return "Saved";
        });
        // 帮助中心
        server.on("clerk", "clerk_helpcenter", request -> {
            JsonObject reply = new JsonObject();
            reply.add("datalist", list(state.table("helps")));
            return reply;
        });
        // 获取我的好评: the rider's reviews, their number and average score
        server.on("clerk", "clerk_myevaluate", request -> {
            List<JsonObject> mine = rows(state.table("comments"), request.rider, null);
            double total = 0;
            for (JsonObject comment : mine) {
                total += comment.get("point").getAsDouble();
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("count", String.valueOf(mine.size()));
            reply.addProperty("score", mine.isEmpty() ? "0" : String.format("%.1f", total / mine.size()));
            reply.add("datalist", list(mine));
            return reply;
        });
        // 我的账户: balance, and income from the rider's delivered orders
        server.on("clerk", "clerk_myaccount", request -> {
            JsonObject reply = new JsonObject();
            reply.add("moneysign", request.rider.get("moneysign"));
            reply.add("cost", request.rider.get("cost"));
            reply.addProperty("income", income(rows(state.table("orders"), request.rider, "4")));
            return reply;
        });
        // 当天的订单统计
        server.on("clerk", "clerk_order_statistics", request -> {
            List<JsonObject> today = today(state, request.rider);
            JsonObject reply = new JsonObject();
            reply.add("moneysign", request.rider.get("moneysign"));
            reply.addProperty("ordercount", String.valueOf(today.size()));
            reply.addProperty("income", income(today));
            return reply;
        });
        // 当天的订单列表
        server.on("clerk", "clerk_order_day", request -> {
            JsonObject reply = new JsonObject();
            reply.add("datalist", list(today(state, request.rider)));
            return reply;
        });
        // 配送员跟踪: the rider's position and orders to pick up (2) or deliver (3)
        server.on("clerk", "clerk_maporder", request -> {
            List<JsonObject> current = rows(state.table("orders"), request.rider, "2");
            current.addAll(rows(state.table("orders"), request.rider, "3"));
            JsonObject reply = new JsonObject();
            reply.add("clerklat", request.rider.get("lat"));
            reply.add("clerklng", request.rider.get("lng"));
            reply.add("orderlist", list(current));
            return reply;
        });
        // 资质: the qualification images; subzizhiimg adds img, or deletes the image id names
        server.on("dispatchservice", "zizhiweb", request -> {
            JsonObject reply = new JsonObject();
            reply.add("imglist", array(request.rider, "zizhi"));
            return reply;
        });
        server.on("dispatchservice", "subzizhiimg", request -> {
            JsonArray images = array(request.rider, "zizhi");
            String id = request.get("id");
            if (!id.isEmpty()) {
                for (JsonElement image : images) {
                    if (id.equals(image.getAsJsonObject().get("id").getAsString())) {
                        images.remove(image);
                        return "Deleted";
                    }
                }
                throw new BackendServer.Refusal("no such image");
            }
            if (request.get("img").isEmpty()) {
                throw new BackendServer.Refusal("no image");
            }
            int next = 1;
            for (JsonElement image : images) {
                next = Math.max(next, image.getAsJsonObject().get("id").getAsInt() + 1);
            }
            JsonObject image = new JsonObject();
            image.addProperty("id", String.valueOf(next));
            image.addProperty("img", request.get("img"));
            images.add(image);
            return "Submitted";
        });
        // 相册: the album is replaced by the images sent
        server.on("dispatchservice", "clerkalbum", request -> {
            JsonObject reply = new JsonObject();
            reply.add("imglist", array(request.rider, "album"));
            return reply;
        });
        server.on("dispatchservice", "savealbum", request -> {
            JsonArray album = new JsonArray();
            for (String img : request.lists.getOrDefault("img[]", new ArrayList<>())) {
                album.add(img);
            }
            request.rider.add("album", album);
            return "Saved";
        });
    }

    /** The rows of the rider (clerkuid), in the given state when one is named. */
    private static List<JsonObject> rows(List<JsonObject> table, JsonObject rider, String orderState) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject row : table) {
            if (rider.get("uid").getAsString().equals(row.get("clerkuid").getAsString())
                    && (orderState == null || orderState.equals(row.get("state").getAsString()))) {
                mine.add(row);
            }
        }
        return mine;
    }

    /** The rider's orders delivered today: the last step of the order's time line is delivery. */
    private static List<JsonObject> today(State state, JsonObject rider) {
        List<JsonObject> today = new ArrayList<>();
        for (JsonObject order : rows(state.table("orders"), rider, "4")) {
            JsonArray times = order.getAsJsonArray("bottom_time");
            if (times.get(times.size() - 1).getAsJsonObject().get("time").getAsString().startsWith(LocalDate.now().toString())) {
                today.add(order);
            }
        }
        return today;
    }

    private static String income(List<JsonObject> orders) {
        double total = 0;
        for (JsonObject order : orders) {
            total += order.get("psyincome").getAsDouble();
        }
        return String.format("%.2f", total);
    }

    private static JsonArray list(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    /** The rider's array under key, made empty on first use. */
    private static JsonArray array(JsonObject rider, String key) {
        if (!rider.has(key)) {
            rider.add(key, new JsonArray());
        }
        return rider.getAsJsonArray(key);
    }
}
