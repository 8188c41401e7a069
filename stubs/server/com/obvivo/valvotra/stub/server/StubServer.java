// Stand-in of the app's backend for running and testing on this machine (not the real service):
// an HTTP server on 127.0.0.1 with the REST API the app calls, plus plain stand-ins of the
// outside services it uses (SMS gateway, OAuth token endpoint, S3, FCM queue, health URL).
package com.obvivo.valvotra.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start with {@code StubServer.start(0)} (a free port) and point the app's BaseUrl at
 * {@link #baseUrl()}; {@link #stop()} ends it. Run alone: {@code java ... StubServer <port> [seed.json]}.
 */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** An error answer: {"detail": message} with the given status. */
    static final class Http extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Http(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    interface Handler {
        Res handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(pattern);
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** One request, read whole. */
    static final class Req {
        final HttpExchange ex;
        final String method, path, rawQuery, base;
        final Map<String, String> query;
        final byte[] body;
        Matcher m;
        State.User me;
        private Map<String, String> form;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            String p = ex.getRequestURI().getPath();
            path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            rawQuery = ex.getRequestURI().getRawQuery();
            query = parsePairs(rawQuery);
            body = ex.getRequestBody().readAllBytes();
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        }

        static Map<String, String> parsePairs(String s) {
            Map<String, String> map = new LinkedHashMap<>();
            if (s == null || s.isEmpty()) return map;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            return map;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String q(String k) {
            String v = query.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        Integer qi(String k) {
            String v = q(k);
            return v == null ? null : Integer.valueOf(v);
        }

        /** A field of a form body (or of the query). */
        String f(String k) {
            if (form == null) {
                String type = header("Content-Type");
                form = type != null && type.startsWith("application/x-www-form-urlencoded")
                        ? parsePairs(new String(body, StandardCharsets.UTF_8)) : new LinkedHashMap<>();
            }
            String v = form.get(k);
            return v != null ? v : q(k);
        }

        JsonObject json() {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.isEmpty()) return new JsonObject();
            try {
                return JsonParser.parseString(s).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Http(400, "Malformed JSON");
            }
        }

        int id(int group) {
            return Integer.parseInt(m.group(group));
        }

        /** Parts of a multipart/form-data body: name -> {content type, bytes}. */
        Map<String, Object[]> parts() {
            Map<String, Object[]> parts = new LinkedHashMap<>();
            String type = header("Content-Type");
            int bi = type == null ? -1 : type.indexOf("boundary=");
            if (bi < 0) return parts;
            byte[] boundary = ("--" + type.substring(bi + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, boundary, 0);
            while (pos >= 0) {
                int start = pos + boundary.length + 2;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = headEnd < 0 ? -1 : indexOf(body, boundary, headEnd + 4);
                if (next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                if (name.find()) parts.put(name.group(1), new Object[]{ct.find() ? ct.group(1) : "application/octet-stream", data});
                pos = next;
            }
            return parts;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }

        /** This request's URL with another page number, for Link headers. */
        String pageUrl(int page) {
            StringBuilder sb = new StringBuilder(base).append(path).append('?');
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (!pair.isEmpty() && !pair.startsWith("page=")) sb.append(pair).append('&');
                }
            }
            return sb.append("page=").append(page).toString();
        }
    }

    /** One answer. */
    static final class Res {
        final int status;
        final byte[] body;
        final String type;
        final Map<String, String> headers = new LinkedHashMap<>();

        Res(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }

        static Res json(int status, JsonElement e) {
            return new Res(status, GSON.toJson(e).getBytes(StandardCharsets.UTF_8), "application/json");
        }

        static Res ok(JsonElement e) {
            return json(200, e);
        }

        static Res empty(int status) {
            return new Res(status, new byte[0], null);
        }

        Res header(String k, String v) {
            headers.put(k, v);
            return this;
        }

        void send(HttpExchange ex) throws IOException {
            headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
            if (type != null) ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? null : v.toString());
        }
        return o;
    }

    static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.max(page - 1, 0) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** A bare JSON array page of {@code ?page=} with a Link header (next only, if asked). */
    static Res paged(Req r, List<JsonObject> all, int size, boolean nextOnly) {
        int page = r.qi("page") == null ? 1 : r.qi("page");
        JsonArray a = new JsonArray();
        slice(all, page, size).forEach(a::add);
        Res res = Res.ok(a);
        List<String> links = new ArrayList<>();
        if (page * size < all.size()) links.add("<" + r.pageUrl(page + 1) + ">; rel=\"next\"");
        if (!nextOnly) {
            links.add("<" + r.pageUrl(page) + ">; rel=\"current\"");
            if (page > 1) links.add("<" + r.pageUrl(page - 1) + ">; rel=\"previous\"");
        }
        if (!links.isEmpty()) res.header("Link", String.join(", ", links));
        return res;
    }

    // ---------------------------------------------------------------- server

    final State state;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final List<Route> routes = new ArrayList<>();
    /** See failNextCall and delayNextCall; guarded by state. */
    private int failNext;
    private long delayNext;
    private final List<String> answered = new ArrayList<>();

    private StubServer(State state, int port) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AccountRoutes.register(this);
        BulletinRoutes.register(this);
        ChatRoutes.register(this);
        FileRoutes.register(this);
        serviceRoutes();
        http.createContext("/", this::dispatch);
        http.setExecutor(pool);
    }

    /** Starts with the built-in seed data; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        return start(port, null);
    }

    public static StubServer start(int port, Path seed) throws IOException {
        StubServer s = new StubServer(State.load(seed), port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's BaseUrl setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The seeded token of a user, for driving the REST API as that user. */
    public String token(String username) {
        synchronized (state) {
            return state.users.values().stream().filter(u -> username.equals(u.username))
                    .map(u -> u.token).findFirst().orElseThrow(() -> new IllegalArgumentException(username));
        }
    }

    /** How many requests with this method and path were answered with this status (to wait for a refusal). */
    public int answered(String method, String path, int status) {
        synchronized (answered) {
            return Collections.frequency(answered, method + " " + path + " " + status);
        }
    }

    /** The last sign-in code sent to a phone (10 digits), or null. */
    public String smsCode(String phone) {
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    /** Takes the queued FCM data messages for one registration id (null: for all ids). */
    public List<Map<String, String>> takePushes(String registrationId) {
        List<Map<String, String>> out = new ArrayList<>();
        synchronized (state) {
            for (JsonObject item : new ArrayList<>(state.pushQueue)) {
                if (registrationId != null && !registrationId.equals(item.get("to").getAsString())) continue;
                state.pushQueue.remove(item);
                Map<String, String> data = new LinkedHashMap<>();
                item.getAsJsonObject("data").entrySet().forEach(e -> data.put(e.getKey(), e.getValue().getAsString()));
                out.add(data);
            }
        }
        return out;
    }

    public void setMaintenance(boolean on) {
        synchronized (state) {
            state.maintenance = on;
        }
    }

    /** The next call of the API (not the health URL) fails with this status, as a server fault does. */
    public void failNextCall(int status) {
        synchronized (state) {
            failNext = status;
        }
    }

    /** The answer to the next call of the API (not the health URL) comes this late, as from a slow server. */
    public void delayNextCall(long millis) {
        synchronized (state) {
            delayNext = millis;
        }
    }

    private static boolean apiCall(Req r) {
        return !r.path.equals("/api/health") && (r.path.startsWith("/api/") || r.path.startsWith("/chat/"));
    }

    void route(String method, String pattern, boolean auth, Handler h) {
        routes.add(new Route(method, pattern, auth, h));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = new Req(ex);
            long delay;
            synchronized (state) {
                delay = apiCall(r) ? delayNext : 0;
                if (delay > 0) delayNext = 0;
            }
            // A slow answer holds only its own call, not the others.
            if (delay > 0) Thread.sleep(delay);
            synchronized (state) {
                state.base = r.base;
                res = handle(r);
            }
        } catch (Http e) {
            res = Res.json(e.status, obj("detail", e.getMessage()));
        } catch (NumberFormatException e) {
            res = Res.json(400, obj("detail", "Bad number: " + e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.json(500, obj("detail", String.valueOf(e)));
        }
        System.err.println("stub-server: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + res.status);
        synchronized (answered) {
            answered.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " " + res.status);
        }
        res.send(ex);
    }

    private Res handle(Req r) throws Exception {
        boolean pathFound = false;
        for (Route rt : routes) {
            Matcher m = rt.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathFound = true;
            if (!rt.method.equals(r.method)) continue;
            if (state.maintenance && apiCall(r)) {
                return Res.json(503, obj("reason", state.maintenanceReason));
            }
            if (failNext > 0 && apiCall(r)) {
                int status = failNext;
                failNext = 0;
                return Res.json(status, obj("detail", "Server fault."));
            }
            if (rt.auth) {
                String auth = r.header("Authorization");
                r.me = auth != null && auth.startsWith("Token ") ? state.userByToken(auth.substring(6).trim()) : null;
                if (r.me == null) throw new Http(401, "Invalid token.");
            }
            r.m = m;
            return rt.handler.handle(r);
        }
        throw new Http(pathFound ? 405 : 404, pathFound ? "Method not allowed." : "Not found.");
    }

    // ---------------------------------------------------------------- outside services

    private void serviceRoutes() {
        State s = state;
        // The app's health_url ("api/health", relative to BaseUrl); it answers during maintenance too.
        route("GET", "/api/health", false, r -> Res.ok(obj("maintenance_mode", s.maintenance)));

        // OAuth identity provider: the browser's authorize step and the token endpoint.
        route("GET", "/oauth/authorize", false, r -> {
            // A real OAuth identity provider signs the user in before it redirects. This stub has
            // no sign-in step: it issues a code at once for the first user of the client's
            // company, or for the user named by login_hint. It also accepts any redirect_uri,
            // where a real provider only redirects to addresses registered for the client.
            State.Company c = s.companies.values().stream().filter(x -> x.clientId != null && x.clientId.equals(r.q("client_id")))
                    .findFirst().orElseThrow(() -> new Http(400, "unknown client_id"));
            String redirect = r.q("redirect_uri");
            if (redirect == null) throw new Http(400, "redirect_uri missing");
            State.User u = s.companyUsers(c.id).stream()
                    .filter(x -> r.q("login_hint") == null || r.q("login_hint").equals(x.username))
                    .findFirst().orElseThrow(() -> new Http(400, "no such user"));
            String code = State.random(16);
            s.oauthCodes.put(code, obj("company", c.id, "user", u.id, "challenge", r.q("code_challenge"), "redirect", redirect));
            String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code
                    + (r.q("state") == null ? "" : "&state=" + URLEncoder.encode(r.q("state"), StandardCharsets.UTF_8));
            return Res.empty(302).header("Location", location);
        });
        route("POST", "/oauth/token", false, r -> {
            JsonObject grant;
            if ("authorization_code".equals(r.f("grant_type"))) {
                // A code here is single-use, because it is removed from the map, but it never
                // expires. The redirect stored with the code is never compared with a redirect_uri
                // sent to the token endpoint, which OAuth 2.0 requires when one was sent to
                // authorize.
                grant = s.oauthCodes.remove(String.valueOf(r.f("code")));
                if (grant == null) return Res.json(400, obj("error", "invalid_grant"));
                // Azure sign-in sends no PKCE challenge: obj() stored a JSON null for it.
                String challenge = grant.get("challenge").isJsonNull() ? null : grant.get("challenge").getAsString();
                // PKCE is checked only by the S256 method: code_challenge_method is never read, so
                // a client using the plain method, which PKCE allows, fails here with
                // invalid_grant.
                if (challenge != null) {
                    String verifier = r.f("code_verifier");
                    byte[] hash = verifier == null ? new byte[0]
                            : MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
                    if (!Base64.getUrlEncoder().withoutPadding().encodeToString(hash).equals(challenge)) {
                        return Res.json(400, obj("error", "invalid_grant", "error_description", "PKCE verification failed"));
                    }
                }
            } else if ("refresh_token".equals(r.f("grant_type"))) {
                grant = s.refreshTokens.get(String.valueOf(r.f("refresh_token")));
                if (grant == null) return Res.json(400, obj("error", "invalid_grant"));
            } else {
                return Res.json(400, obj("error", "unsupported_grant_type"));
            }
            State.Company c = s.companies.get(grant.get("company").getAsInt());
            if (!c.clientId.equals(r.f("client_id"))) return Res.json(400, obj("error", "invalid_client"));
            String idToken = State.random(24);
            s.idTokens.put(idToken, grant.get("user").getAsInt());
            // A refresh token is handed back unchanged and stays valid for the server's lifetime.
            // The 86400 seconds reported in refresh_token_expires_in are never enforced.
            String refresh = r.f("refresh_token") != null ? r.f("refresh_token") : State.random(24);
            s.refreshTokens.put(refresh, obj("company", c.id, "user", grant.get("user").getAsInt()));
            return Res.ok(obj("id_token", idToken, "refresh_token", refresh, "refresh_token_expires_in", "86400",
                    "not_before", String.valueOf(System.currentTimeMillis() / 1000)));
        });

        // S3: the signed upload URL and the file URL of an attachment.
        route("PUT", "/s3/([^/]+)", false, r -> {
            State.Attachment a = s.attachments.get(r.m.group(1));
            // Real S3 checks a presigned request's signature and expiry. Here the signature query
            // value only has to equal the attachment's stored secret, and there is no expiry.
            // Errors also come as JSON detail objects, where S3 answers with XML error documents.
            if (a == null || !a.secret.equals(r.q("signature"))) return Res.json(403, obj("detail", "SignatureDoesNotMatch"));
            a.data = r.body;
            a.fileSize = r.body.length;
            a.contentType = r.header("Content-Type") != null ? r.header("Content-Type") : a.fileType + "/" + a.fileSubtype;
            a.status = "success";
            if (a.processing) s.push(a.creator, State.data("category", "ATTACHMENT_SUCCESS", "uid", a.uid));
            return Res.empty(200);
        });
        // A file's bytes under its uid, optionally followed by its file name (S3 keys end in the
        // name that gives the type).
        route("GET", "/files/([^/]+)(?:/[^/]+)?", false, r -> {
            State.Attachment a = s.attachments.get(r.m.group(1));
            if (a == null || a.data == null) throw new Http(404, "NoSuchKey");
            return new Res(200, a.data, a.contentType);
        });

        // Stub controls for tests and the start command (not part of the app's API).
        route("GET", "/stub/users", false, r -> {
            JsonArray a = new JsonArray();
            for (State.User u : s.users.values()) {
                a.add(obj("id", u.id, "company", u.company, "username", u.username, "password", u.password,
                        "mobile_phone", u.mobilePhone, "token", u.token, "bot", u.bot));
            }
            return Res.ok(a);
        });
        route("GET", "/stub/sms", false, r -> {
            String code = s.smsCodes.get(r.q("phone"));
            if (code == null) throw new Http(404, "No code sent to that phone.");
            return Res.ok(obj("phone", r.q("phone"), "code", code, "text", smsText(code)));
        });
        route("GET", "/stub/fcm", false, r -> {
            JsonArray a = new JsonArray();
            for (JsonObject item : new ArrayList<>(s.pushQueue)) {
                if (r.q("to") != null && !r.q("to").equals(item.get("to").getAsString())) continue;
                s.pushQueue.remove(item);
                a.add(item);
            }
            return Res.ok(a);
        });
        route("POST", "/stub/maintenance", false, r -> {
            s.maintenance = Boolean.parseBoolean(r.f("on"));
            if (r.f("reason") != null) s.maintenanceReason = r.f("reason");
            return Res.ok(obj("maintenance_mode", s.maintenance, "reason", s.maintenanceReason));
        });
        // A shift published for a user: the schedule is rebuilt (202 until the next read).
        route("POST", "/stub/users/(\\d+)/shifts", false, r -> {
            State.User u = s.users.get(r.id(1));
            if (u == null) throw new Http(404, "Not found.");
            JsonObject shift = r.json();
            if (!shift.has("uid")) shift.addProperty("uid", "shift-" + s.nextId());
            if (!shift.has("details")) shift.add("details", new JsonArray());
            for (JsonElement d : shift.getAsJsonArray("details")) {
                JsonObject detail = d.getAsJsonObject();
                if (!detail.has("uid")) detail.addProperty("uid", "detail-" + s.nextId());
                if (!detail.has("state")) detail.addProperty("state", "available");
            }
            u.shifts.add(shift);
            u.scheduleBuilding = true;
            return Res.json(201, shift);
        });
    }

    static String smsText(String code) {
        return "Use " + code + " as your Valvotra Confirmation Code.";
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = start(port, args.length > 1 ? Paths.get(args[1]) : null);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.port());
        System.out.flush();
    }
}
