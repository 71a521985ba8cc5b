/*
 * Part of the backend stand-in (see BackendServer): the detail of one order (the orders table of
 * OrderEndpoints), as the rider asking for it sees it.
 */
package com.sellaren.psb.stub;

import com.google.gson.JsonObject;

import static com.sellaren.psb.stub.OrderEndpoints.get;

public class DetailEndpoints {
    /** The platform's customer service line, offered on orders the rider holds. */
    private static final String KEFU_PHONE = "4008200000";

    public static void register(BackendServer server) {
        State state = server.state;
        // 获取订单详情: an order open to this rider (new and unassigned, offered to them, or theirs
        // and not yet delivered), with the buttons and actions open to them
        server.on("clerk", "clerk_orderdet", request -> {
            String uid = request.rider.get("uid").getAsString();
            JsonObject order = state.find("orders", "orderid", request.get("orderid"));
            if (order == null) {
                throw new BackendServer.Refusal("no such order");
            }
            String orderState = get(order, "state");
            JsonObject zhuan = order.getAsJsonObject("zhuan_info");
            boolean mine = uid.equals(get(order, "clerkuid"));
            boolean transferring = "1".equals(get(zhuan, "zhuan_status"));
            boolean offered = transferring && uid.equals(get(zhuan, "touid"));
            boolean open = "1".equals(orderState) && (mine || get(order, "clerkuid").isEmpty());
            if (!(open || offered || mine && !"4".equals(orderState))) {
                throw new BackendServer.Refusal("this order is no longer available");
            }
            // the screen names the stage it shows (neworder_type); an order that has moved on is refused
            String shown = request.get("neworder_type");
            if (!shown.isEmpty() && !shown.equals(get(order, "neworder_type"))) {
                throw new BackendServer.Refusal("the order has changed, please refresh");
            }
            boolean holding = mine && !"1".equals(orderState);
            JsonObject icons = new JsonObject();
            icons.addProperty("contact", holding ? 1 : 0);
            icons.addProperty("zhuan", holding && "2".equals(orderState) && !transferring ? 1 : 0);
            icons.addProperty("arriveshop", holding && "2".equals(orderState) && !"3".equals(get(order, "ordertype"))
                    && !"1".equals(get(order, "arrived")) ? 1 : 0);
            JsonObject buttons = new JsonObject();
            buttons.add("normalbtnarr", OrderEndpoints.buttons(order, uid));
            buttons.add("iconbtnarr", icons);
            buttons.addProperty("show_kefu", holding ? 1 : 0);
            buttons.addProperty("kefu_phone", KEFU_PHONE);
            JsonObject detail = order.deepCopy();
            detail.add("btnarr", buttons);
            OrderEndpoints.distances(detail, request.rider);
            OrderEndpoints.timesLeft(detail);
            return detail;
        });
    }
}
