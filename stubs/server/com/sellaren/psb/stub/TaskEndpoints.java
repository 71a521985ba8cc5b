/*
 * Part of the backend stand-in (see BackendServer): the task screen's calls. Going online and off
 * duty and stopping/resuming order taking (clerk_selfset), the open-order check, the order counts
 * and the position reports.
 */
package com.sellaren.psb.stub;

import com.google.gson.JsonObject;

public class TaskEndpoints {
    public static void register(BackendServer server) {
        State state = server.state;
        // 骑手修改值班和休息: userStatus 1 online / 2 offline; startorder 1 resume / 2 stop taking orders
        server.on("clerk", "clerk_selfset", request -> {
            JsonObject rider = request.rider;
            String status = request.get("userStatus");
            String startOrder = request.get("startorder");
            if (!status.isEmpty()) {
                if ("1".equals(status) && !"1".equals(rider.get("is_pass").getAsString())) {
                    throw new BackendServer.Refusal("your account is not approved yet");
                }
                rider.addProperty("userStatus", status);
                return "1".equals(status) ? "You are on duty" : "You are off duty";
            }
            if (!startOrder.isEmpty()) {
                rider.addProperty("STOP_ORDER", "2".equals(startOrder) ? "1" : "0");
                return "2".equals(startOrder) ? "Stopped taking new orders" : "Taking orders again";
            }
            throw new BackendServer.Refusal("nothing to change");
        });
        // 配送员检查订单: status is the number of the rider's orders still to pick up or deliver
        server.on("clerk", "checkclerkorder", request -> {
            String uid = request.rider.get("uid").getAsString();
            JsonObject reply = new JsonObject();
            reply.addProperty("status", String.valueOf(count(state, uid, "2") + count(state, uid, "3")));
            return reply;
        });
        server.on("clerk", "clerk_ordercount", request -> counts(state, request.rider));
        server.on("dispatchservice", "clerk_ordercount", request -> counts(state, request.rider));
        // 提交位置
        server.on("clerk", "reporting_location", request -> {
            if (request.get("lat").isEmpty() || request.get("lng").isEmpty()) {
                throw new BackendServer.Refusal("no position");
            }
            request.rider.addProperty("lat", request.get("lat"));
            request.rider.addProperty("lng", request.get("lng"));
            return "ok";
        });
    }

    /**
     * New orders are those of the rider's New tab (OrderEndpoints.isNew); the others are this
     * rider's orders by state (5 rework); have_newmsg is 1 while the rider has an unread message.
     */
    private static JsonObject counts(State state, JsonObject rider) {
        String uid = rider.get("uid").getAsString();
        int fresh = 0;
        for (JsonObject order : state.table("orders")) {
            if (OrderEndpoints.isNew(order, uid)) {
                fresh++;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("ord_new", fresh);
        reply.addProperty("ord_waitget", count(state, uid, "2"));
        reply.addProperty("ord_wait", count(state, uid, "2"));
        reply.addProperty("ord_doing", count(state, uid, "3"));
        reply.addProperty("ord_repair", count(state, uid, "5"));
        int unread = 0;
        for (JsonObject message : state.table("messages")) {
            if (uid.equals(message.get("uid").getAsString()) && message.get("is_read").getAsInt() == 0) {
                unread = 1;
            }
        }
        reply.addProperty("have_newmsg", unread);
        return reply;
    }

    /** The orders in orderState held by the rider uid ("" for the unassigned ones). */
    private static int count(State state, String uid, String orderState) {
        int count = 0;
        for (JsonObject order : state.table("orders")) {
            if (orderState.equals(order.get("state").getAsString()) && uid.equals(order.get("clerkuid").getAsString())) {
                count++;
            }
        }
        return count;
    }
}
