/*
 * Stand-in for the app's PHP backend (appnew.php), which can't be had here: a small HTTP server on
 * this machine answering the RiderNetService endpoints that the screens call, with in-memory state
 * seeded from the JSON files in stubs/data. Replies take the form that BaseResult reads: {"error":false,
 * "msg":...} or {"error":true,"errormsg":"..."}.
 */
package com.sellaren.psb.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Serves the app's calls over HTTP: each request's query and any multipart file are parsed into a
 * Request, looked up by its c and act parameters among the endpoints the registering classes
 * added, and answered with error false and the payload under msg, or error true with a Refusal's
 * message. For calls not marked open, uid and token go to state.session first, and its result
 * becomes request.rider. Every handler runs while holding the State lock, whether it is reached
 * over HTTP or through call. Uploaded files are kept in memory and served back under /upload/.
 */
public class BackendServer {
    /** One endpoint: returns the payload put under msg, or throws Refusal for an errormsg. */
    public interface Endpoint {
        Object handle(Request request);
    }

    /** A refused call; its message goes back as errormsg. */
    public static class Refusal extends RuntimeException {
        public Refusal(String message) {
            super(message);
        }
    }

    /** The parameters of one call (its query string) and the file it uploads. */
    public static class Request {
        /**
         * Holds the last value for each key, while lists keeps every value in order, so a=1&a=2
         * gives params a=2 and lists a=[1,2].
         */
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, List<String>> lists = new HashMap<>();
        /**
         * Set by parseMultipart; null when the call uploads nothing, which store refuses.
         */
        public byte[] file;
        public String fileName;
        /**
         * Filled by dispatch from state.session for calls not registered open; stays null for open
         * calls.
         */
        public JsonObject rider;

        /**
         * A missing parameter reads as an empty string, so endpoints can compare with equals
         * directly.
         */
        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        public int page() {
            String page = get("page");
            // No page parameter means page 1; text that isn't a number throws
            // NumberFormatException, which is not a Refusal.
            return page.isEmpty() ? 1 : Integer.parseInt(page);
        }
    }

    public static final Gson GSON = new Gson();
    public final State state;
    /**
     * Keyed "controller/act", the same key dispatch builds from c and act; registering a key again
     * replaces the earlier endpoint.
     */
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    /**
     * Uploaded bytes by the name store gives them, served back by serve under /upload/.
     */
    private final Map<String, byte[]> uploads = new HashMap<>();
    private HttpServer server;

    public BackendServer() {
        state = new State();
        LoginEndpoints.register(this);
        TaskEndpoints.register(this);
        OrderEndpoints.register(this);
        MessageEndpoints.register(this);
        ProfileEndpoints.register(this);
        DetailEndpoints.register(this);
        OtherEndpoints.register(this);
        MasterEndpoints.register(this);
    }

    /** Adds an endpoint that needs the session of a logged-in rider. */
    public void on(String controller, String act, Endpoint endpoint) {
        endpoints.put(controller + "/" + act, endpoint);
    }

    /** Adds an endpoint that answers without a session (login, registration, codes). */
    public void onOpen(String controller, String act, Endpoint endpoint) {
        // Registered like any other call, then marked so dispatch skips the session lookup for it.
        on(controller, act, endpoint);
        open.add(controller + "/" + act);
    }

    /** Starts on 127.0.0.1 at the port given (0 picks a free one); returns the base URL. */
    public String start(int port) throws IOException {
        // Binds to the loopback address only; a backlog of 0 leaves the queue length to the system
        // default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        // HttpServer picks the longest matching path prefix, so direction requests go here rather
        // than to serve.
        server.createContext("/maps/api/directions/json", new DirectionsEndpoint());
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // Files are sent back before any query parsing or session check; an unknown name gets 404
        // with an empty body.
        if (path.startsWith("/upload/")) {
            byte[] data = uploads.get(path.substring("/upload/".length()));
            send(exchange, data == null ? 404 : 200, data == null ? new byte[0] : data);
            return;
        }
        Request request = new Request();
        parseQuery(exchange.getRequestURI().getRawQuery(), request);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            // The boundary is the header text after boundary=, so "multipart/form-data;
            // boundary=xyz" gives xyz.
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        }
        JsonObject reply = new JsonObject();
        // Only a Refusal becomes an error reply, and both outcomes go out with status 200, so the
        // app tells them apart by the error field.
        try {
            JsonElement payload = dispatch(request);
            reply.addProperty("error", false);
            reply.add("msg", payload);
        } catch (Refusal refusal) {
            reply.addProperty("error", true);
            reply.addProperty("errormsg", refusal.getMessage());
        }
        send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Runs one call as if it came over HTTP; returns the payload or throws Refusal. */
    public JsonElement call(String controller, String act, Map<String, String> params) {
        // Takes the given params plus c and act, which override any c or act in params; a Refusal
        // reaches the caller instead of becoming an errormsg reply.
        Request request = new Request();
        request.params.putAll(params);
        request.params.put("c", controller);
        request.params.put("act", act);
        return dispatch(request);
    }

    private JsonElement dispatch(Request request) {
        String key = request.get("c") + "/" + request.get("act");
        Endpoint endpoint = endpoints.get(key);
        if (endpoint == null) {
            throw new Refusal("unknown call " + key);
        }
        // Holding the lock across the session check and the handler keeps concurrent calls from
        // interleaving their changes to State.
        synchronized (state) {
            if (!open.contains(key)) {
                request.rider = state.session(request.get("uid"), request.get("token"));
            }
            Object payload = endpoint.handle(request);
            // A handler may return a Gson tree, which is kept as it is, or any object, which Gson
            // serialises; a null payload becomes JsonNull.
            return payload instanceof JsonElement ? (JsonElement) payload : GSON.toJsonTree(payload);
        }
    }

    /** Keeps an uploaded file and returns the address it is served at. */
    public String store(Request request) {
        if (request.file == null) {
            throw new Refusal("no file");
        }
        // The random UUID prefix keeps two uploads with the same file name from overwriting each
        // other.
        String name = UUID.randomUUID() + "-" + request.fileName;
        uploads.put(name, request.file);
        // The address uses the running server's port, so start must have been called first.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/upload/" + name;
    }

    private static void send(HttpExchange exchange, int code, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // A length of -1 tells HttpServer there is no body, which is how the empty 404 is sent.
        exchange.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void parseQuery(String query, Request request) {
        if (query == null || query.isEmpty()) {
            return;
        }
        // Each pair is URL-decoded as UTF-8; a pair without = gives its key an empty value, so
        // "a&b=2" gives a="" and b="2".
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            request.params.put(key, value);
            request.lists.computeIfAbsent(key, k -> new java.util.ArrayList<>()).add(value);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        // ISO-8859-1 maps each byte to one char and back, so the file bytes survive the String
        // round trip unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            // Pieces with no blank line between headers and content, such as the closing "--", are
            // skipped.
            if (split < 0) {
                continue;
            }
            String file = between(part.substring(0, split), "filename=\"", "\"");
            // When several parts carry files, each one overwrites the one before, so the last file
            // wins.
            if (file != null) {
                request.fileName = file;
                // The content ends before the CRLF that precedes the next boundary, hence the -2;
                // Math.max keeps a too-short part from ending before it starts.
                request.file = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
    }

    private static String between(String text, String start, String end) {
        int from = text.indexOf(start);
        if (from < 0) {
            return null;
        }
        from += start.length();
        // If end never follows start, indexOf gives -1 and substring throws
        // StringIndexOutOfBoundsException.
        return text.substring(from, text.indexOf(end, from));
    }

    /** Reads a JSON file from stubs/data (on the test class path). */
    public static JsonObject readData(String name) {
        // The name is looked up from the class path root.
        try (InputStream in = BackendServer.class.getResourceAsStream("/" + name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The items of one page of ten. */
    public static JsonArray page(List<JsonObject> items, int page) {
        JsonArray result = new JsonArray();
        // Page 2 covers indexes 10 to 19, and a page past the end gives an empty array; page 0
        // starts at index -10 and throws.
        for (int i = (page - 1) * 10; i < Math.min(items.size(), page * 10); i++) {
            result.add(items.get(i));
        }
        return result;
    }
}
