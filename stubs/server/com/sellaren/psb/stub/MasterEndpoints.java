/*
 * Part of the backend stand-in (see BackendServer): the calls that only the service provider's
 * (usertype 2) and the technician's (usertype 3) screens make. Their lists, counts and other
 * operations are the rider's endpoints; their orders also reach state 5, sent back (返修).
 */
package com.sellaren.psb.stub;

import com.google.gson.JsonObject;

public class MasterEndpoints {
    public static void register(BackendServer server) {
        State state = server.state;
        // 服务商订单操作: UpPhotoActivity's pick-up with photos (dotype 7, imglist), by the rider's rules
        server.on("dispatchservice", "orderoperation", request -> {
            JsonObject order = state.find("orders", "orderid", request.get("orderid"));
            if (order == null) {
                throw new BackendServer.Refusal("no such order");
            }
            if (!"7".equals(request.get("dotype"))) {
                throw new BackendServer.Refusal("unknown operation");
            }
            return OrderEndpoints.pickUp(state, order, request.rider.get("uid").getAsString(), request.get("imglist"));
        });
    }
}
