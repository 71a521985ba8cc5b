/*
 * Part of the backend stand-in (see BackendServer): the order list and its operations, the image
 * upload, the riders an order can be transferred to and the identity verification.
 *
 * Orders (stubs/data/orders.json; each row takes the "defaults" fields it lacks) move through
 * state 1 new, 2 to pick up, 3 delivering, 4 done; clerkuid is the rider holding the order ("" for
 * an unassigned one, is_pai 1 when dispatched to a rider who has not answered yet). A transfer
 * waiting for an answer has zhuan_info.zhuan_status "1" and zhuan_info.touid. An order whose
 * finishcode is "1" is confirmed with a code texted to the buyer (logged by State.sendCode); once
 * accepted (code_accepted "1") it also counts for the delivery's confirmed repeat (is_sure 1).
 * arrived is "1" once the rider has reported arriving at the shop. The distances shown (juli rider
 * to shop, juli_dw shop to buyer) are worked out from the rider's last reported position.
 *
 * Times: a seeded order was placed placed_min_ago minutes before the server started and must be
 * delivered pttimelong seconds after it was placed (surplus_min, the minutes left, never below 0).
 * A dispatched order (is_pai 1; seeded ones dispatched when the server started) is answered within
 * 120 s and a transfer within 60 s (show_time and daojishi, the seconds left). A delivery adds the
 * order's psyincome to the rider's cost with an entry in costlogs; one reported more than 1 km from
 * the buyer is first answered with a windowinfo asking to confirm (is_sure 1).
 *
 * Buttons (btnarr, dotype): 1 refuse, 2 accept, 3 refuse the transfer, 4 accept the transfer,
 * 6 arrived at the shop, 7 picked up, 8 cancel the transfer, 9 delivered. Operations (dotype of
 * clerk_order_operation): 1 grab, 2 accept, 3 refuse, 4 accept a transfer, 5 refuse a transfer,
 * 6 arrived at the shop, 7 picked up (imglist for errands), 8 transfer to zhuanuid, 9 cancel the
 * transfer, 10 delivered (finishcode), 11 ask to transfer.
 */
package com.sellaren.psb.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class OrderEndpoints {
    private static final long ANSWER_SECONDS = 120;
    private static final long TRANSFER_SECONDS = 60;

    public static void register(BackendServer server) {
        State state = server.state;
        long start = System.currentTimeMillis();
        JsonObject defaults = BackendServer.readData("orders.json").getAsJsonObject("defaults");
        JsonObject noTransfer = defaults.getAsJsonObject("zhuan_info");
        for (JsonObject order : state.table("orders")) {
            for (Map.Entry<String, com.google.gson.JsonElement> field : defaults.entrySet()) {
                if (!order.has(field.getKey())) {
                    order.add(field.getKey(), field.getValue().deepCopy());
                }
            }
            long placed = start - order.get("placed_min_ago").getAsLong() * 60000;
            order.addProperty("placed_at", placed);
            order.addProperty("addtime", formatTime(new Date(placed)));
            order.getAsJsonArray("bottom_time").get(0).getAsJsonObject().add("time", order.get("addtime"));
            if ("1".equals(get(order, "is_pai"))) {
                order.addProperty("pai_at", start);
            }
            moveTo(state, order, get(order, "state"));
        }
        // 获取订单列表: a page of the tab's orders for this rider, with the rider's account status
        server.on("clerk", "clerk_orderlist", request -> {
            String uid = get(request.rider, "uid");
            String tab = request.get("state");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : state.table("orders")) {
                boolean shown = "1".equals(tab)
                        ? isNew(order, uid)
                        : tab.equals(get(order, "state")) && uid.equals(get(order, "clerkuid"));
                if (shown) {
                    JsonObject row = order.deepCopy();
                    row.add("btnarr", buttons(order, uid));
                    distances(row, request.rider);
                    timesLeft(row);
                    rows.add(row);
                }
            }
            JsonObject user = new JsonObject();
            user.addProperty("status", get(request.rider, "status"));
            user.addProperty("describe", get(request.rider, "describe"));
            JsonObject reply = new JsonObject();
            reply.add("datalist", BackendServer.page(rows, request.page()));
            reply.add("user_status", user);
            return reply;
        });
        // 骑手订单操作: each operation moves the order on or is refused with the reason
        server.on("clerk", "clerk_order_operation", request -> {
            JsonObject rider = request.rider;
            String uid = get(rider, "uid");
            JsonObject order = state.find("orders", "orderid", request.get("orderid"));
            if (order == null) {
                throw new BackendServer.Refusal("no such order");
            }
            String orderState = get(order, "state");
            boolean mine = uid.equals(get(order, "clerkuid"));
            JsonObject zhuan = order.getAsJsonObject("zhuan_info");
            boolean transferring = "1".equals(get(zhuan, "zhuan_status"));
            switch (request.get("dotype")) {
                case "1":
                    canTake(rider);
                    if (!"1".equals(orderState) || !get(order, "clerkuid").isEmpty()) {
                        throw new BackendServer.Refusal("this order has already been taken");
                    }
                    order.addProperty("clerkuid", uid);
                    moveTo(state, order, "2");
                    return "Order taken";
                case "2":
                    canTake(rider);
                    need("1".equals(orderState) && mine, "this order is not waiting for your answer");
                    moveTo(state, order, "2");
                    return "Order accepted";
                case "3":
                    need("1".equals(orderState) && mine, "this order is not waiting for your answer");
                    order.addProperty("clerkuid", "");
                    order.addProperty("is_pai", "0");
                    moveTo(state, order, "1");
                    return "Order refused";
                case "4":
                    need(offeredTo(order, uid), "no transfer is waiting for you");
                    canTake(rider);
                    order.addProperty("clerkuid", uid);
                    order.add("zhuan_info", noTransfer.deepCopy());
                    moveTo(state, order, orderState);
                    return "Transfer accepted";
                case "5":
                    need(offeredTo(order, uid), "no transfer is waiting for you");
                    order.add("zhuan_info", noTransfer.deepCopy());
                    moveTo(state, order, orderState);
                    return "Transfer refused";
                case "6":
                    need("2".equals(orderState) && mine, "only an order you are to pick up can be reported");
                    need(!"1".equals(get(order, "arrived")), "your arrival has already been reported");
                    order.addProperty("arrived", "1");
                    moveTo(state, order, orderState);
                    return "Arrival at the shop reported";
                case "7":
                    return pickUp(state, order, uid, request.get("imglist"));
                case "8":
                    need("2".equals(orderState) && mine && !transferring, "this order cannot be transferred");
                    JsonObject to = state.find("riders", "uid", request.get("zhuanuid"));
                    need(to != null && !uid.equals(get(to, "uid")) && "1".equals(get(to, "is_pass")), "choose another rider");
                    zhuan.addProperty("is_show", 1);
                    zhuan.addProperty("zhuan_status", "1");
                    zhuan.addProperty("touid", get(to, "uid"));
                    zhuan.addProperty("statusname", "Waiting for " + get(to, "username"));
                    zhuan.addProperty("offered_at", System.currentTimeMillis());
                    zhuan.addProperty("open_daojishi", "1");
                    moveTo(state, order, orderState);
                    return "Transfer sent to " + get(to, "username");
                case "9":
                    need(mine && transferring, "no transfer to cancel");
                    order.add("zhuan_info", noTransfer.deepCopy());
                    moveTo(state, order, orderState);
                    return "Transfer cancelled";
                case "10":
                    need("3".equals(orderState) && mine, "only an order you are delivering can be delivered");
                    if ("1".equals(get(order, "finishcode")) && !("1".equals(request.get("is_sure")) && "1".equals(get(order, "code_accepted")))) {
                        state.checkCode(get(order, "buyerphone"), "finish" + get(order, "orderid"), request.get("finishcode"));
                        order.addProperty("code_accepted", "1");
                    }
                    double away = get(rider, "lat").isEmpty() ? 0 : km(Double.parseDouble(get(rider, "lat")), Double.parseDouble(get(rider, "lng")),
                            Double.parseDouble(get(order, "buyerlat")), Double.parseDouble(get(order, "buyerlng")));
                    if (!"1".equals(request.get("is_sure")) && away > 1) {
                        return confirmFarDelivery(String.format("%.1fkm", away));
                    }
                    moveTo(state, order, "4");
                    double cost = Double.parseDouble(get(rider, "cost")) + Double.parseDouble(get(order, "psyincome"));
                    rider.addProperty("cost", String.format("%.2f", cost));
                    JsonObject entry = new JsonObject();
                    entry.addProperty("id", String.valueOf(state.table("costlogs").size() + 1));
                    entry.addProperty("uid", uid);
                    entry.addProperty("cost", "+" + get(order, "psyincome"));
                    entry.addProperty("content", "Delivery income, order " + get(order, "dno"));
                    entry.addProperty("addtime", formatTime(new Date()));
                    state.table("costlogs").add(entry);
                    return "Delivered";
                case "11":
                    need("2".equals(orderState) && mine && !transferring, "this order cannot be transferred");
                    return "Choose the rider to take it";
                default:
                    throw new BackendServer.Refusal("unknown operation");
            }
        });
        // 上传身份证 (and every other photo): kept by the server, its address returned
        server.on("clerk", "clerk_uploadimg", request -> {
            String url = server.store(request);
            int split = url.indexOf("upload/");
            JsonObject reply = new JsonObject();
            reply.addProperty("siteurl", url.substring(0, split));
            reply.addProperty("imgurl", url.substring(split));
            return reply;
        });
        // 获取配送单列表: the approved riders (usertype 1) other than this one, with their distance to the shop
        server.on("clerk", "clerk_transfer_available", request -> {
            JsonObject order = state.find("orders", "orderid", request.get("orderid"));
            need(order != null && get(request.rider, "uid").equals(get(order, "clerkuid")), "no such order");
            JsonArray clerks = new JsonArray();
            for (JsonObject rider : state.table("riders")) {
                if (!rider.equals(request.rider) && "1".equals(get(rider, "usertype")) && "1".equals(get(rider, "is_pass")) && "1".equals(get(rider, "is_use"))) {
                    JsonObject clerk = new JsonObject();
                    clerk.addProperty("uid", get(rider, "uid"));
                    clerk.addProperty("username", get(rider, "username"));
                    clerk.addProperty("phone", get(rider, "phone"));
                    clerk.addProperty("juli", km(get(rider, "lat"), get(rider, "lng"), get(order, "shoplat"), get(order, "shoplng")));
                    clerks.add(clerk);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("clerklist", clerks);
            return reply;
        });
        // 身份证认证: name, an 18-character ID number and both photos; the rider then waits for review
        server.on("clerk", "clerk_subyzinfo", request -> {
            JsonObject rider = request.rider;
            need("1".equals(get(rider, "status")) || "3".equals(get(rider, "status")), "your identity needs no verification now");
            need(!request.get("realname").isEmpty(), "please enter your real name");
            need(request.get("idcardnum").matches("\\d{17}[\\dXx]"), "please enter a valid ID number");
            need(!request.get("frontimg").isEmpty() && !request.get("backimg").isEmpty(), "please upload both sides of the ID card");
            rider.addProperty("realname", request.get("realname"));
            rider.addProperty("idcardnum", request.get("idcardnum"));
            rider.addProperty("status", "2");
            rider.addProperty("describe", "");
            return "Submitted, please wait for the review";
        });
    }

    /**
     * 取货: the holder (uid) picks up an order to pick up that is not being transferred; an errand
     * needs photos of the goods (imglist, comma-separated), which are kept on the order.
     */
    static String pickUp(State state, JsonObject order, String uid, String imglist) {
        need("2".equals(get(order, "state")) && uid.equals(get(order, "clerkuid")), "only an order you are to pick up can be picked up");
        need(!"1".equals(get(order.getAsJsonObject("zhuan_info"), "zhuan_status")), "this order is being transferred");
        if ("3".equals(get(order, "ordertype"))) {
            need(!imglist.isEmpty(), "please upload a photo of the goods");
            JsonArray imgs = new JsonArray();
            for (String img : imglist.split(",")) {
                imgs.add(img);
            }
            order.add("imgs", imgs);
        }
        moveTo(state, order, "3");
        return "Picked up";
    }

    /**
     * The buttons that rider uid sees on the order; the row's own btnarr holds its holder's.
     */
    public static JsonArray buttons(JsonObject order, String uid) {
        JsonArray buttons = new JsonArray();
        String orderState = get(order, "state");
        if (offeredTo(order, uid)) {
            button(buttons, "Refuse transfer", "3", secondsLeft(order.getAsJsonObject("zhuan_info"), "offered_at", TRANSFER_SECONDS));
            button(buttons, "Accept transfer", "4", "");
        } else if ("1".equals(orderState)) {
            if ("1".equals(get(order, "is_pai"))) {
                button(buttons, "Refuse", "1", secondsLeft(order, "pai_at", ANSWER_SECONDS));
                button(buttons, "Accept", "2", "");
            } else {
                button(buttons, "Grab", "2", "");
            }
        } else if ("2".equals(orderState)) {
            if ("1".equals(get(order.getAsJsonObject("zhuan_info"), "zhuan_status"))) {
                button(buttons, "Cancel transfer", "8", "");
            } else {
                button(buttons, "Picked up", "7", "");
                if (!"1".equals(get(order, "arrived"))) {
                    button(buttons, "Arrived at shop", "6", "");
                }
            }
        } else if ("3".equals(orderState)) {
            button(buttons, "Delivered", "9", "");
        }
        return buttons;
    }

    private static void button(JsonArray buttons, String text, String dotype, String showTime) {
        JsonObject button = new JsonObject();
        button.addProperty("text", text);
        button.addProperty("dotype", dotype);
        button.addProperty("show_time", showTime);
        buttons.add(button);
    }

    /**
     * Puts the order in a state: its time line (steps reached get a time, later ones none), detail type (neworder_type 4 to pick up, 5
     * delivering) and its holder's buttons follow; an order with a code gets one texted to the
     * buyer when it goes out for delivery.
     */
    private static void moveTo(State state, JsonObject order, String orderState) {
        order.addProperty("state", orderState);
        order.addProperty("neworder_type", "2".equals(orderState) ? "4" : "3".equals(orderState) ? "5" : orderState);
        JsonArray times = order.getAsJsonArray("bottom_time");
        int step = Integer.parseInt(orderState) - 1;
        for (int i = 1; i < times.size(); i++) {
            JsonObject time = times.get(i).getAsJsonObject();
            if (i > step) {
                time.addProperty("time", "");
            } else if (get(time, "time").isEmpty()) {
                time.addProperty("time", formatTime(new Date()));
            }
        }
        order.add("btnarr", buttons(order, get(order, "clerkuid")));
        if ("3".equals(orderState) && "1".equals(get(order, "finishcode"))) {
            state.sendCode(get(order, "buyerphone"), "finish" + get(order, "orderid"));
        }
    }

    /** An order of rider uid's New tab: unassigned, dispatched to them, or offered to them by a transfer. */
    static boolean isNew(JsonObject order, String uid) {
        return offeredTo(order, uid) || "1".equals(get(order, "state")) && (get(order, "clerkuid").isEmpty() || uid.equals(get(order, "clerkuid")));
    }

    /** The seconds left of a window of the given length opened at the time under key. */
    private static String secondsLeft(JsonObject row, String key, long seconds) {
        long opened = row.has(key) ? row.get(key).getAsLong() : System.currentTimeMillis();
        return String.valueOf(Math.max(0, seconds - (System.currentTimeMillis() - opened) / 1000));
    }

    /** Puts the time left into a copy of the order shown: the transfer's answer and the delivery. */
    static void timesLeft(JsonObject row) {
        JsonObject zhuan = row.getAsJsonObject("zhuan_info");
        if (zhuan.has("offered_at")) {
            zhuan.addProperty("daojishi", secondsLeft(zhuan, "offered_at", TRANSFER_SECONDS));
        }
        long left = row.get("placed_at").getAsLong() + row.get("pttimelong").getAsLong() * 1000 - System.currentTimeMillis();
        row.addProperty("surplus_min", String.valueOf(Math.max(0, (left + 59999) / 60000)));
    }

    /** The question put to a rider delivering far from the buyer: deliver anyway (dotype 1) or not. */
    private static JsonObject confirmFarDelivery(String away) {
        JsonObject window = new JsonObject();
        window.addProperty("logotype", 1);
        window.addProperty("maintitle", "You are " + away + " from the buyer");
        window.addProperty("subtitle", "Deliver the order anyway?");
        window.addProperty("content", "Confirm only if the buyer has the order.");
        JsonArray buttons = new JsonArray();
        for (String[] button : new String[][]{{"Deliver", "1"}, {"Cancel", "0"}}) {
            JsonObject item = new JsonObject();
            item.addProperty("name", button[0]);
            item.addProperty("dotype", Integer.parseInt(button[1]));
            buttons.add(item);
        }
        window.add("buttonarr", buttons);
        JsonObject reply = new JsonObject();
        reply.add("windowinfo", window);
        return reply;
    }

    /** Puts the distances into a copy of the order shown to the rider. */
    static void distances(JsonObject row, JsonObject rider) {
        row.addProperty("juli", km(get(rider, "lat"), get(rider, "lng"), get(row, "shoplat"), get(row, "shoplng")));
        row.addProperty("juli_dw", km(get(row, "shoplat"), get(row, "shoplng"), get(row, "buyerlat"), get(row, "buyerlng")));
    }

    private static boolean offeredTo(JsonObject order, String uid) {
        JsonObject zhuan = order.getAsJsonObject("zhuan_info");
        return "1".equals(get(zhuan, "zhuan_status")) && uid.equals(get(zhuan, "touid"));
    }

    /** A rider takes orders only online, verified and not stopped. */
    private static void canTake(JsonObject rider) {
        need("1".equals(get(rider, "userStatus")), "you are offline");
        need("0".equals(get(rider, "status")), "your account cannot take orders");
        need(!"1".equals(get(rider, "STOP_ORDER")), "you have stopped taking new orders");
    }

    private static void need(boolean condition, String reason) {
        if (!condition) {
            throw new BackendServer.Refusal(reason);
        }
    }

    /** A time as the order and its logs show it. */
    private static String formatTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    static String get(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    /** The great-circle distance between two points, as "1.2km"; blank while a point is unknown. */
    private static String km(String lat1, String lng1, String lat2, String lng2) {
        if (lat1.isEmpty() || lng1.isEmpty() || lat2.isEmpty() || lng2.isEmpty()) {
            return "";
        }
        return String.format("%.1fkm", km(Double.parseDouble(lat1), Double.parseDouble(lng1), Double.parseDouble(lat2), Double.parseDouble(lng2)));
    }

    /** The great-circle distance between two points in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
