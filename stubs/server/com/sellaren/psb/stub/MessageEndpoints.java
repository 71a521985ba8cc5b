/*
 * Part of the backend stand-in (see BackendServer): messages, message settings, quick replies and
 * account cancellation.
 */
package com.sellaren.psb.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MessageEndpoints {
    private static final List<String> SWITCHES = Arrays.asList("open_overorder", "open_txtime", "open_txtime120", "open_txtime600", "open_replay");

    public static void register(BackendServer server) {
        State state = server.state;
        // riders whose cancellation code has been checked
        Set<String> checked = new HashSet<>();

        // 消息列表: the rider's messages, newest first, ten a page
        server.on("clerk", "clerk_message", request -> {
            List<JsonObject> mine = rows(state, "messages", uid(request));
            mine.sort(Comparator.comparing((JsonObject m) -> m.get("addtime").getAsString()).reversed());
            JsonObject reply = new JsonObject();
            reply.add("datalist", BackendServer.page(mine, request.page()));
            return reply;
        });
        // 消息详情: reading a message marks it read
        server.on("clerk", "clerk_messagedet", request -> {
            JsonObject message = state.find("messages", "id", request.get("id"));
            if (message == null || !message.get("uid").getAsString().equals(uid(request))) {
                throw new BackendServer.Refusal("no such message");
            }
            message.addProperty("is_read", 1);
            JsonObject reply = new JsonObject();
            reply.add("title", message.get("title"));
            reply.add("content", message.get("content"));
            return reply;
        });

        // 留言设置
        server.on("spim", "tmset", request -> {
            JsonObject reply = new JsonObject();
            reply.add("shopset", shopset(state, uid(request)));
            return reply;
        });
        // a switch takes 1 (on) or 2 (off); open_ordercontent takes the notice text
        server.on("spim", "settmset", request -> {
            String key = request.get("tmkey");
            String content = request.get("content");
            if (!SWITCHES.contains(key) && !key.equals("open_ordercontent")) {
                throw new BackendServer.Refusal("unknown setting");
            }
            JsonObject shopset = shopset(state, uid(request));
            if (SWITCHES.contains(key) && (content.equals("1") || content.equals("2"))) {
                shopset.addProperty(key, Integer.parseInt(content));
            } else if (key.equals("open_ordercontent") && !content.trim().isEmpty() && content.length() <= 300) {
                shopset.addProperty("open_ordercontent", content);
            } else {
                throw new BackendServer.Refusal("invalid value");
            }
            return "Saved";
        });

        // 快捷回复
        server.on("spim", "replaylist", request -> replies(state, uid(request)));
        server.on("spim", "replayadd", request -> {
            String content = request.get("content").trim();
            if (content.isEmpty()) {
                throw new BackendServer.Refusal("reply text missing");
            }
            int id = 0;
            for (JsonObject row : state.table("replies")) {
                id = Math.max(id, row.get("id").getAsInt());
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("id", String.valueOf(id + 1));
            reply.addProperty("uid", uid(request));
            reply.addProperty("content", content);
            reply.addProperty("paixu", rows(state, "replies", uid(request)).size() + 1);
            state.table("replies").add(reply);
            return "Added";
        });
        // ids: all the rider's reply ids in their new order
        server.on("spim", "replaypaixu", request -> {
            List<String> ids = Arrays.asList(request.get("ids").split(","));
            List<JsonObject> mine = rows(state, "replies", uid(request));
            if (ids.size() != mine.size() || new HashSet<>(ids).size() != ids.size()) {
                throw new BackendServer.Refusal("invalid order");
            }
            for (JsonObject row : mine) {
                int place = ids.indexOf(row.get("id").getAsString());
                if (place < 0) {
                    throw new BackendServer.Refusal("invalid order");
                }
                row.addProperty("paixu", place + 1);
            }
            return replies(state, uid(request));
        });
        server.on("spim", "replaydel", request -> {
            JsonObject row = state.find("replies", "id", request.get("id"));
            if (row == null || !row.get("uid").getAsString().equals(uid(request))) {
                throw new BackendServer.Refusal("no such reply");
            }
            state.table("replies").remove(row);
            return "Deleted";
        });

        // 注销说明
        server.on("clerk", "zhuxiaocon", request -> {
            String phone = request.rider.get("phone").getAsString();
            JsonObject reply = new JsonObject();
            reply.addProperty("phonex", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
            JsonArray conlist = new JsonArray();
            for (JsonObject row : state.table("zhuxiao")) {
                if (row.get("kind").getAsString().equals("agreement")) {
                    reply.add("xieyi", row.get("content"));
                } else {
                    conlist.add(row);
                }
            }
            JsonObject webText = new JsonObject();
            webText.add("conlist", conlist);
            reply.add("web_text", webText);
            return reply;
        });
        // 1 can cancel, 2 not while online, 3 cancelled
        server.on("clerk", "checkzhuxiao", request -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("can_zhuxiao", canCancel(request.rider));
            return reply;
        });
        server.on("clerk", "sendcode_zhuxiao", request -> {
            if (!canCancel(request.rider).equals("1")) {
                throw new BackendServer.Refusal("this account can't be cancelled now");
            }
            state.sendCode(request.rider.get("phone").getAsString(), "zhuxiao");
            return "Code sent";
        });
        server.on("clerk", "checkcode_zhuxiao", request -> {
            state.checkCode(request.rider.get("phone").getAsString(), "zhuxiao", request.get("code"));
            checked.add(uid(request));
            return "Code checked";
        });
        // a cancelled account can't log in again
        server.on("clerk", "clerk_cancel_account", request -> {
            if (!canCancel(request.rider).equals("1")) {
                throw new BackendServer.Refusal("this account can't be cancelled now");
            }
            if (!checked.remove(uid(request))) {
                throw new BackendServer.Refusal("please confirm with the code first");
            }
            request.rider.addProperty("cancelled", "1");
            return "Your account has been cancelled";
        });
    }

    private static String uid(BackendServer.Request request) {
        return request.rider.get("uid").getAsString();
    }

    private static String canCancel(JsonObject rider) {
        if (rider.has("cancelled") && rider.get("cancelled").getAsString().equals("1")) {
            return "3";
        }
        return rider.get("userStatus").getAsString().equals("1") ? "2" : "1";
    }

    private static List<JsonObject> rows(State state, String table, String uid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : state.table(table)) {
            if (row.get("uid").getAsString().equals(uid)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The rider's settings row, made with everything off when the rider has none yet. */
    private static JsonObject shopset(State state, String uid) {
        JsonObject shopset = state.find("shopsets", "uid", uid);
        if (shopset == null) {
            shopset = new JsonObject();
            shopset.addProperty("uid", uid);
            for (String key : SWITCHES) {
                shopset.addProperty(key, 2);
            }
            shopset.addProperty("open_ordercontent", "");
            state.table("shopsets").add(shopset);
        }
        return shopset;
    }

    private static JsonObject replies(State state, String uid) {
        List<JsonObject> mine = rows(state, "replies", uid);
        mine.sort(Comparator.comparingInt(row -> row.get("paixu").getAsInt()));
        JsonArray list = new JsonArray();
        mine.forEach(list::add);
        JsonObject reply = new JsonObject();
        reply.add("open_replay", shopset(state, uid).get("open_replay"));
        reply.add("replaylist", list);
        return reply;
    }
}
