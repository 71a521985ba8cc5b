/*
 * Part of the backend stand-in (see BackendServer): login with phone and password.
 */
package com.sellaren.psb.stub;

import com.google.gson.JsonObject;

public class LoginEndpoints {
    public static void register(BackendServer server) {
        State state = server.state;
        // 骑手登录: the reply holds what the app keeps for the session and sends back with each call
        server.onOpen("clerk", "clerk_login", request -> {
            JsonObject rider = state.find("riders", "phone", request.get("phone"));
            if (rider == null || !rider.get("password").getAsString().equals(request.get("password"))) {
                throw new BackendServer.Refusal("wrong phone number or password");
            }
            if ("1".equals(OrderEndpoints.get(rider, "cancelled"))) {
                throw new BackendServer.Refusal("this account has been cancelled");
            }
            JsonObject reply = rider.deepCopy();
            reply.remove("password");
            reply.addProperty("token", state.login(rider));
            return reply;
        });
    }
}
