/*
 * Part of the backend stand-in (see BackendServer): the server's in-memory state, seeded from the
 * JSON files in stubs/data, with the sessions and the text-message codes it has issued.
 */
package com.sellaren.psb.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class State {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** The rows of a table (riders, orders, messages, ...), read from stubs/data/NAME.json once. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, n -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : BackendServer.readData(n + ".json").getAsJsonArray(n)) {
                rows.add(row.getAsJsonObject());
            }
            return rows;
        });
    }

    /** The row whose field key holds value, or null. */
    public JsonObject find(String table, String key, String value) {
        for (JsonObject row : table(table)) {
            if (row.has(key) && row.get(key).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    public String login(JsonObject rider) {
        String token = UUID.randomUUID().toString();
        tokens.put(rider.get("uid").getAsString(), token);
        return token;
    }

    /** The rider that uid and token name, or a refusal. */
    public JsonObject session(String uid, String token) {
        if (token.isEmpty() || !token.equals(tokens.get(uid))) {
            throw new BackendServer.Refusal("please log in");
        }
        return find("riders", "uid", uid);
    }

    /** Issues a six-digit code for the phone and purpose; it is logged, as if sent by text. */
    public String sendCode(String phone, String purpose) {
        if (phone.isEmpty()) {
            throw new BackendServer.Refusal("phone number missing");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + phone, code);
        System.out.println("backend stand-in: code " + code + " sent to " + phone + " for " + purpose);
        return code;
    }

    /** Refuses a wrong code; a right one is used up. */
    public void checkCode(String phone, String purpose, String code) {
        if (code.isEmpty() || !code.equals(codes.get(purpose + ":" + phone))) {
            throw new BackendServer.Refusal("wrong code");
        }
        codes.remove(purpose + ":" + phone);
    }
}
