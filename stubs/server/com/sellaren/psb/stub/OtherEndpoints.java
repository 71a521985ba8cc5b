/*
 * Part of the backend stand-in (see BackendServer): rider registration with its text-message code,
 * and the account's income and expense entries (seeded from stubs/data/costlogs.json).
 */
package com.sellaren.psb.stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class OtherEndpoints {
    public static void register(BackendServer server) {
        State state = server.state;
        // 获取注册短信验证码: only a phone not yet registered gets one
        server.onOpen("clerk", "clerk_getcode_reg", request -> {
            refuseRegistered(state, request.get("phone"));
            state.sendCode(request.get("phone"), "reg");
            return "code sent";
        });
        // 骑手注册: a new rider, offline, who has still to verify their identity (status "1")
        server.onOpen("clerk", "clerk_subreg", request -> {
            String phone = request.get("phone");
            refuseRegistered(state, phone);
            if (request.get("password").isEmpty()) {
                throw new BackendServer.Refusal("password missing");
            }
            state.checkCode(phone, "reg", request.get("code"));
            int uid = 0;
            for (JsonObject rider : state.table("riders")) {
                uid = Math.max(uid, rider.get("uid").getAsInt());
            }
            JsonObject rider = new JsonObject();
            rider.addProperty("uid", String.valueOf(uid + 1));
            rider.addProperty("phone", phone);
            rider.addProperty("password", request.get("password"));
            rider.addProperty("username", phone);
            rider.addProperty("usertype", "1");
            rider.addProperty("is_pass", "0");
            rider.addProperty("is_use", "1");
            rider.addProperty("userStatus", "2");
            rider.addProperty("status", "1");
            rider.addProperty("describe", "");
            rider.addProperty("moneysign", "¥");
            rider.addProperty("cost", "0.00");
            rider.addProperty("work_type", "0");
            rider.addProperty("STOP_ORDER", "0");
            rider.addProperty("des", "");
            rider.addProperty("lat", "");
            rider.addProperty("lng", "");
            state.table("riders").add(rider);
            return "registered";
        });
        // 获取账目收支列表: the rider's own entries, newest first, ten a page
        server.on("clerk", "clerk_costlog", request -> {
            String uid = request.rider.get("uid").getAsString();
            List<JsonObject> entries = new ArrayList<>();
            for (JsonObject entry : state.table("costlogs")) {
                if (uid.equals(entry.get("uid").getAsString())) {
                    entries.add(entry);
                }
            }
            entries.sort(Comparator.comparing((JsonObject entry) -> entry.get("addtime").getAsString()).reversed());
            JsonObject reply = new JsonObject();
            reply.addProperty("moneysign", request.rider.get("moneysign").getAsString());
            reply.addProperty("cost", request.rider.get("cost").getAsString());
            reply.add("datalist", BackendServer.page(entries, request.page()));
            return reply;
        });
    }

    private static void refuseRegistered(State state, String phone) {
        if (state.find("riders", "phone", phone) != null) {
            throw new BackendServer.Refusal("this phone number is already registered");
        }
    }
}
