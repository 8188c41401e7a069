// Stand-in of the app's backend for running and testing on this machine (not the real service):
// the in-memory state of companies, users, teams, roles, bulletins, chat, files and schedules,
// loaded from seed.json, plus the JSON shapes the app reads.
package com.obvivo.valvotra.stub.server;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

final class State {

    static final class Company {
        int id;
        String name, authType, clientId, connection, authUrl, tokenUrl, customButtonText,
                defaultButtonText, avatar, onDutyTerms;
        boolean allowUnscheduledPunches;
    }

    static final class User {
        int id, company, botChannel;
        String uid, username, password, token, firstName, lastName, email, mobilePhone, jobTitle,
                born, hired, gender, smallAvatar, largeAvatar, userReportUrl, managerReportUrl, companyReportUrl;
        JsonArray integrations;
        boolean bot, active = true, verified, onboard, canPost, canAdminDrawers, manager,
                enableSchedule, onDutyOpt, scheduleBuilding;
        long onDutyUntil;
        final Set<Integer> roles = new LinkedHashSet<>();
        final Set<String> devices = new LinkedHashSet<>();
        final List<JsonObject> shifts = new ArrayList<>();

        String fullName() {
            return (nz(firstName) + " " + nz(lastName)).trim();
        }
    }

    static final class Team {
        int id, company;
        String title, type = "standard", avatar;
        final Set<Integer> users = new LinkedHashSet<>();
    }

    static final class Role {
        int id, company, treeLevel;
        String title, code, avatar;
    }

    static final class RoleRequest {
        int id, user, role;
        String status;
        long created;
    }

    static final class Bulletin {
        int id, user;
        String title, body, webviewUrl, contentType;
        long created, publishDate;
        boolean allowComments, allowViewRecipients;
        List<Integer> teams = new ArrayList<>();
        List<String> attachments = new ArrayList<>();
        final Map<Integer, Long> responded = new HashMap<>();
        final Map<Integer, Integer> options = new HashMap<>();
    }

    static final class Attachment {
        int id, creator;
        String uid, secret, fileType, fileSubtype, title, status, contentType;
        Integer width, height, fileSize;
        long created;
        boolean processing;
        byte[] data;
    }

    static final class Member {
        int lastRead;
        boolean notify = true, archived;
    }

    static final class Channel {
        int id;
        String category, title, description;
        Integer team, bulletin, admin;
        final Map<Integer, Member> members = new LinkedHashMap<>();
        final List<Message> messages = new ArrayList<>();

        int lastId() {
            return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).id;
        }
    }

    static final class Message {
        int id, channel, user;
        Integer previous, amends;
        String body, biscuit, attachment;
        double ts, modified;
        JsonArray options;
        final Map<Integer, String> reactions = new LinkedHashMap<>();
        final JsonArray media = new JsonArray();
        final Set<Integer> reportedBy = new LinkedHashSet<>();
    }

    static final class Drawer {
        int id, company;
        String title, avatar;
    }

    static final class Document {
        int id, drawer, user, attachment;
        String title;
        long created;
    }

    static final String[] REACTIONS = {"LOVE", "YES", "LOL", "HUH", "MAD"};

    final Map<Integer, Company> companies = new TreeMap<>();
    final Map<Integer, User> users = new TreeMap<>();
    final Map<Integer, Team> teams = new TreeMap<>();
    final Map<Integer, Role> roles = new TreeMap<>();
    final Map<Integer, RoleRequest> roleRequests = new TreeMap<>();
    final Map<Integer, Bulletin> bulletins = new TreeMap<>();
    final Map<String, Attachment> attachments = new LinkedHashMap<>();
    final Map<Integer, Channel> channels = new TreeMap<>();
    final Map<Integer, Message> messages = new TreeMap<>();
    final Map<Integer, Drawer> drawers = new TreeMap<>();
    final Map<Integer, Document> documents = new TreeMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    final Map<String, JsonObject> oauthCodes = new HashMap<>();
    final Map<String, JsonObject> refreshTokens = new HashMap<>();
    final Map<String, Integer> idTokens = new HashMap<>();
    final List<JsonObject> pushQueue = new ArrayList<>();
    final List<JsonObject> punches = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> calls = new ArrayList<>();
    boolean maintenance;
    String maintenanceReason = "Scheduled maintenance";
    /** Scheme and host of the request being served; absolute URLs in answers start with it. */
    String base = "http://127.0.0.1";
    private int seq = 1000;
    private final long start = System.currentTimeMillis();
    /** The last message stamp (ms): as on the real server, a later message gets a later ts. */
    private long lastStamp;
    private static final SecureRandom RANDOM = new SecureRandom();

    int nextId() {
        return ++seq;
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String code6() {
        return String.format("%06d", RANDOM.nextInt(1_000_000));
    }

    // ---------------------------------------------------------------- time

    static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(millis);
    }

    /** Reads the app's date form (UTC, only the first 19 characters count). */
    static Long parseDate(String s) {
        if (s == null || s.length() < 19) return null;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return f.parse(s.substring(0, 19)).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    /** Seed times: "now", "now+90m", "now-2h", "now+1d", or a date in the app's form. */
    long seedTime(String s) {
        if (s == null) return start;
        if (!s.startsWith("now")) return parseDate(s);
        if (s.length() == 3) return start;
        long n = Long.parseLong(s.substring(3, s.length() - 1));
        char unit = s.charAt(s.length() - 1);
        long factor = unit == 'd' ? 86_400_000L : unit == 'h' ? 3_600_000L : 60_000L;
        return start + n * factor;
    }

    /** A path of this server becomes an absolute URL of the host the request came to. */
    String abs(String url) {
        return url != null && url.startsWith("/") ? base + url : url;
    }

    // ---------------------------------------------------------------- seed

    static State load(Path seed) throws IOException {
        State s = new State();
        JsonObject root;
        if (seed != null) {
            try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
                root = JsonParser.parseReader(r).getAsJsonObject();
            }
        } else {
            InputStream in = State.class.getResourceAsStream("seed.json");
            Path inTree = Path.of("stubs/server/com/obvivo/valvotra/stub/server/seed.json");
            if (in == null && Files.exists(inTree)) in = Files.newInputStream(inTree);
            if (in == null) throw new IOException("seed.json is neither on the class path nor under ./stubs/server; pass its path");
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                root = JsonParser.parseReader(r).getAsJsonObject();
            }
        }
        s.seed(root);
        return s;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static boolean bool(JsonObject o, String k) {
        return o.has(k) && o.get(k).getAsBoolean();
    }

    private static List<Integer> ints(JsonObject o, String k) {
        List<Integer> list = new ArrayList<>();
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) list.add(e.getAsInt());
        return list;
    }

    /**
     * Companies, users, teams and roles are read straight into their classes (snake_case keys). An
     * entry with "count": N stands for N entries with ids id..id+N-1, "{n}" in its texts becoming 001..N.
     */
    private <T> List<T> read(JsonObject root, String key, Class<T> type) {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        List<T> list = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            int count = o.has("count") ? o.get("count").getAsInt() : 0;
            if (count == 0) list.add(gson.fromJson(o, type));
            for (int n = 1; n <= count; n++) {
                JsonObject one = new JsonObject();
                for (Map.Entry<String, JsonElement> kv : o.entrySet()) {
                    JsonElement v = kv.getValue();
                    boolean text = v.isJsonPrimitive() && v.getAsJsonPrimitive().isString();
                    one.add(kv.getKey(), text ? new JsonPrimitive(v.getAsString().replace("{n}", String.format("%03d", n))) : v);
                }
                one.addProperty("id", o.get("id").getAsInt() + n - 1);
                list.add(gson.fromJson(one, type));
            }
        }
        return list;
    }

    private void seed(JsonObject root) {
        for (Company c : read(root, "companies", Company.class)) companies.put(c.id, c);
        for (User u : read(root, "users", User.class)) {
            u.uid = "u" + u.id;
            u.largeAvatar = u.smallAvatar;
            if (u.token != null) tokens.put(u.token, u.id);
            users.put(u.id, u);
        }
        for (Team t : read(root, "teams", Team.class)) teams.put(t.id, t);
        for (Role r : read(root, "roles", Role.class)) roles.put(r.id, r);
        for (JsonElement e : root.getAsJsonArray("role_requests")) {
            JsonObject o = e.getAsJsonObject();
            RoleRequest r = new RoleRequest();
            r.id = nextId();
            r.user = o.get("user").getAsInt();
            r.role = o.get("role").getAsInt();
            r.status = str(o, "status");
            r.created = seedTime(str(o, "created"));
            roleRequests.put(r.id, r);
        }
        for (JsonElement e : root.getAsJsonArray("files")) {
            JsonObject o = e.getAsJsonObject();
            Attachment a = newAttachment(o.get("creator").getAsInt(), str(o, "file_type"), str(o, "file_subtype"));
            a.title = str(o, "title");
            a.data = str(o, "text").getBytes(StandardCharsets.UTF_8);
            a.fileSize = a.data.length;
            a.contentType = a.fileType + "/" + a.fileSubtype;
            a.status = "success";
            a.uid = str(o, "uid");
            attachments.put(a.uid, a);
        }
        for (JsonElement e : root.getAsJsonArray("bulletins")) {
            JsonObject o = e.getAsJsonObject();
            Bulletin b = new Bulletin();
            b.id = nextId();
            b.user = o.get("user").getAsInt();
            b.title = str(o, "title");
            b.body = str(o, "body");
            b.created = seedTime(str(o, "created"));
            b.publishDate = o.has("publish_date") ? seedTime(str(o, "publish_date")) : b.created;
            b.allowComments = bool(o, "allow_comments");
            b.allowViewRecipients = bool(o, "allow_view_recipients");
            b.teams = ints(o, "teams");
            b.webviewUrl = str(o, "webview_url");
            b.contentType = str(o, "content_type");
            for (int u : ints(o, "responded")) {
                b.responded.put(u, b.created);
                b.options.put(u, 1);
            }
            bulletins.put(b.id, b);
        }
        for (User u : users.values()) {
            if (u.bot) continue;
            User bot = users.values().stream().filter(x -> x.bot).findFirst().orElse(null);
            Channel c = newChannel("chat", bot == null ? List.of(u.id) : List.of(u.id, bot.id));
            u.botChannel = c.id;
        }
        for (JsonElement e : root.getAsJsonArray("channels")) {
            JsonObject o = e.getAsJsonObject();
            Channel c = newChannel(str(o, "category"), ints(o, "users"));
            c.title = str(o, "title");
            if (o.has("team")) c.team = o.get("team").getAsInt();
            if (o.has("admin")) c.admin = o.get("admin").getAsInt();
            if (o.has("messages")) for (JsonElement me : o.getAsJsonArray("messages")) {
                JsonObject mo = me.getAsJsonObject();
                Message m = addMessage(c, mo.get("user").getAsInt(), str(mo, "body"), null, null);
                m.ts = m.modified = seedTime(str(mo, "at")) / 1000.0;
            }
        }
        for (JsonElement e : root.getAsJsonArray("drawers")) {
            JsonObject o = e.getAsJsonObject();
            Drawer d = new Drawer();
            d.id = o.get("id").getAsInt();
            d.company = o.get("company").getAsInt();
            d.title = str(o, "title");
            drawers.put(d.id, d);
            for (JsonElement de : o.getAsJsonArray("documents")) {
                JsonObject dob = de.getAsJsonObject();
                Document doc = new Document();
                doc.id = nextId();
                doc.drawer = d.id;
                doc.user = dob.get("user").getAsInt();
                doc.title = str(dob, "title");
                doc.attachment = attachments.get(str(dob, "file")).id;
                doc.created = seedTime(str(dob, "created"));
                documents.put(doc.id, doc);
            }
        }
        for (JsonElement e : root.getAsJsonArray("shifts")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            User u = users.get(o.remove("user").getAsInt());
            seedTimes(o);
            for (JsonElement d : o.getAsJsonArray("details")) seedTimes(d.getAsJsonObject());
            u.shifts.add(o);
        }
    }

    private void seedTimes(JsonObject o) {
        for (String k : List.of("start_datetime", "end_datetime", "available_start_datetime",
                "available_end_datetime", "punch_timestamp")) {
            if (o.has(k)) o.addProperty(k, date(seedTime(o.get(k).getAsString())));
        }
    }

    // ---------------------------------------------------------------- lookups and changes

    User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    String issueToken(User u) {
        String t = random(20);
        tokens.put(t, u.id);
        return t;
    }

    List<User> companyUsers(int company) {
        return users.values().stream().filter(u -> u.company == company && !u.bot)
                .sorted(Comparator.comparing((User u) -> nz(u.firstName)).thenComparing(u -> nz(u.lastName)))
                .collect(Collectors.toList());
    }

    boolean isOnDuty(User u) {
        return !u.onDutyOpt || u.onDutyUntil > System.currentTimeMillis();
    }

    Attachment newAttachment(int creator, String type, String subtype) {
        Attachment a = new Attachment();
        a.id = nextId();
        a.uid = UUID.randomUUID().toString();
        a.secret = random(16);
        a.creator = creator;
        a.fileType = type;
        a.fileSubtype = subtype;
        a.created = System.currentTimeMillis();
        a.status = "pending";
        return a;
    }

    Attachment attachmentById(int id) {
        return attachments.values().stream().filter(a -> a.id == id).findFirst().orElse(null);
    }

    Channel newChannel(String category, List<Integer> members) {
        Channel c = new Channel();
        c.id = nextId();
        c.category = category;
        for (int m : members) c.members.put(m, new Member());
        channels.put(c.id, c);
        return c;
    }

    Message addMessage(Channel c, int user, String body, String biscuit, String attachment) {
        Message m = new Message();
        m.id = nextId();
        m.channel = c.id;
        m.user = user;
        m.body = body;
        m.biscuit = biscuit;
        m.attachment = attachment;
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        m.ts = m.modified = lastStamp / 1000.0;
        for (int i = c.messages.size() - 1; i >= 0; i--) {
            if (c.messages.get(i).amends == null) {
                m.previous = c.messages.get(i).id;
                break;
            }
        }
        if (body != null) {
            java.util.regex.Matcher lm = java.util.regex.Pattern.compile("https?://[^\\s)\\]]+").matcher(body);
            while (lm.find()) {
                java.net.URI link = java.net.URI.create(lm.group());
                String host = link.getHost();
                JsonObject media = new JsonObject();
                media.addProperty("url", lm.group());
                media.addProperty("title", host);
                media.addProperty("title_url", lm.group());
                media.addProperty("service_name", host);
                // A link to a picture (a keyboard GIF is sent as its link) previews as the picture.
                String path = link.getPath().toLowerCase(Locale.ROOT);
                String kind = path.endsWith(".gif") ? "gif" : path.matches(".*\\.(png|jpe?g)") ? "image" : "website";
                media.addProperty("media_type", kind);
                if (!"website".equals(kind)) media.addProperty("image", lm.group());
                m.media.add(media);
            }
        }
        c.messages.add(m);
        messages.put(m.id, m);
        Member own = c.members.get(user);
        if (own != null) own.lastRead = m.id;
        for (Member mb : c.members.values()) mb.archived = false;
        return m;
    }

    Set<Integer> recipients(Bulletin b) {
        Set<Integer> r = new LinkedHashSet<>();
        for (int t : b.teams) {
            Team team = teams.get(t);
            if (team != null) r.addAll(team.users);
        }
        r.remove(b.user);
        return r;
    }

    /** Queues one FCM data message for each device the user signed in with. */
    void push(int userId, Map<String, String> data) {
        User u = users.get(userId);
        if (u == null) return;
        for (String device : u.devices) {
            JsonObject item = new JsonObject();
            item.addProperty("to", device);
            item.addProperty("user", userId);
            JsonObject d = new JsonObject();
            data.forEach(d::addProperty);
            item.add("data", d);
            pushQueue.add(item);
        }
    }

    static Map<String, String> data(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    // ---------------------------------------------------------------- JSON shapes (B5)

    JsonObject teamJson(Team t, boolean withUsers) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("title", t.title);
        o.addProperty("user_count", t.users.size());
        o.addProperty("large_avatar_full_url", nz(abs(t.avatar)));
        o.addProperty("small_avatar_full_url", nz(abs(t.avatar)));
        if (withUsers) {
            JsonArray a = new JsonArray();
            for (int id : t.users) a.add(userJson(users.get(id), false));
            o.add("users", a);
        }
        return o;
    }

    JsonObject userJson(User u) {
        return userJson(u, true);
    }

    JsonObject userJson(User u, boolean withTeams) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("uid", u.uid);
        o.addProperty("username", u.username);
        o.addProperty("first_name", u.firstName);
        o.addProperty("last_name", u.lastName);
        o.addProperty("email", u.email);
        o.addProperty("mobile_phone", u.mobilePhone);
        o.addProperty("job_title", u.jobTitle);
        o.addProperty("born", u.born);
        o.addProperty("hired", u.hired);
        o.addProperty("gender", u.gender);
        o.addProperty("small_avatar_full_url", abs(u.smallAvatar));
        o.addProperty("large_avatar_full_url", abs(u.largeAvatar));
        o.addProperty("is_active", u.active);
        o.addProperty("is_verified", u.verified);
        o.addProperty("is_onboard", u.onboard);
        o.addProperty("rodiobot_channel", u.botChannel);
        o.addProperty("is_on_duty", isOnDuty(u));
        o.addProperty("on_duty_opt", u.onDutyOpt);
        o.addProperty("can_post", u.canPost);
        o.addProperty("can_admin_drawers", u.canAdminDrawers);
        o.addProperty("is_company_manager", u.manager);
        o.addProperty("enable_schedule", u.enableSchedule);
        if (withTeams) {
            JsonArray a = new JsonArray();
            for (Team t : teams.values()) if (t.users.contains(u.id)) a.add(teamJson(t, false));
            o.add("teams", a);
        }
        JsonArray integrations = new JsonArray();
        if (u.integrations != null) {
            for (JsonElement e : u.integrations) {
                JsonObject i = e.getAsJsonObject().deepCopy();
                i.addProperty("webview_url", abs(str(i, "webview_url")));
                integrations.add(i);
            }
        }
        o.add("integrations", integrations);
        if (u.userReportUrl != null) o.addProperty("user_report_url", abs(u.userReportUrl));
        if (u.managerReportUrl != null) o.addProperty("manager_report_url", abs(u.managerReportUrl));
        if (u.companyReportUrl != null) o.addProperty("company_report_url", abs(u.companyReportUrl));
        return o;
    }

    JsonObject roleJson(Role r) {
        List<User> members = users.values().stream().filter(u -> u.roles.contains(r.id)).collect(Collectors.toList());
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("title", r.title);
        o.addProperty("code", r.code);
        o.addProperty("tree_level", r.treeLevel);
        o.addProperty("user_count", members.size());
        o.addProperty("user_on_duty_count", members.stream().filter(this::isOnDuty).count());
        JsonArray preview = new JsonArray();
        members.stream().limit(3).forEach(u -> preview.add(userJson(u, false)));
        o.add("users_preview", preview);
        o.addProperty("large_avatar_full_url", nz(abs(r.avatar)));
        o.addProperty("small_avatar_full_url", nz(abs(r.avatar)));
        return o;
    }

    JsonObject roleRequestJson(RoleRequest r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.add("user", userJson(users.get(r.user)));
        o.addProperty("status", r.status);
        o.add("role", roleJson(roles.get(r.role)));
        o.addProperty("created", date(r.created));
        return o;
    }

    JsonObject attachmentJson(Attachment a, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("uid", a.uid);
        o.addProperty("status", a.status);
        o.addProperty("file_type", a.fileType);
        o.addProperty("file_subtype", a.fileSubtype);
        o.addProperty("file_full_url", abs("/files/" + a.uid));
        // Videos and other files get one once their bytes are in: the bulletin screen shows an
        // attachment only through its thumbnail (a type icon when that is no image).
        if ("image".equals(a.fileType) || "gif".equals(a.fileType) || "success".equals(a.status)) {
            o.addProperty("thumb_image_full_url", abs("/files/" + a.uid));
        }
        o.addProperty("created", date(a.created));
        o.addProperty("title", a.title);
        o.addProperty("original_file", a.title);
        o.addProperty("width", a.width);
        o.addProperty("height", a.height);
        User creator = users.get(a.creator);
        if (creator != null) o.add("creator", userJson(creator, false));
        if (viewer != null && viewer.id == a.creator && "pending".equals(a.status)) {
            o.addProperty("signed_upload_url", abs("/s3/" + a.uid + "?signature=" + a.secret));
        }
        o.addProperty("file_size", a.fileSize);
        o.addProperty("requires_processing", a.processing);
        return o;
    }

    JsonObject bulletinJson(Bulletin b, User viewer) {
        Set<Integer> rcpt = recipients(b);
        JsonObject o = new JsonObject();
        o.addProperty("id", b.id);
        o.addProperty("title", b.title);
        o.addProperty("body", b.body);
        o.addProperty("recipient_count", rcpt.size());
        o.addProperty("response_count", b.responded.keySet().stream().filter(rcpt::contains).count());
        o.addProperty("created", date(b.created));
        o.add("user", userJson(users.get(b.user)));
        o.addProperty("needs_response", rcpt.contains(viewer.id) && !b.responded.containsKey(viewer.id));
        JsonArray atts = new JsonArray();
        for (String uid : b.attachments) {
            Attachment a = attachments.get(uid);
            if (a != null) atts.add(attachmentJson(a, viewer));
        }
        o.add("attachments", atts);
        o.addProperty("allow_view_recipients", b.allowViewRecipients);
        o.addProperty("can_view_recipients", b.user == viewer.id || b.allowViewRecipients);
        o.addProperty("allow_comments", b.allowComments);
        o.addProperty("publish_date", date(b.publishDate));
        o.addProperty("webview_url", abs(b.webviewUrl));
        Long responded = b.responded.get(viewer.id);
        if (responded != null) o.addProperty("response_date", date(responded));
        JsonArray ts = new JsonArray();
        for (int t : b.teams) {
            Team team = teams.get(t);
            if (team == null) continue;
            JsonObject to = new JsonObject();
            to.addProperty("id", team.id);
            to.addProperty("title", team.title);
            to.addProperty("user_count", team.users.size());
            ts.add(to);
        }
        o.add("teams", ts);
        o.addProperty("content_type", b.contentType);
        o.addProperty("status", b.publishDate > System.currentTimeMillis() ? "scheduled" : "published");
        return o;
    }

    JsonObject messageJson(Message m, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("ts", m.ts);
        o.addProperty("user", m.user);
        o.addProperty("channel", m.channel);
        o.addProperty("body", m.body);
        o.addProperty("biscuit", m.biscuit);
        o.addProperty("previous", m.previous);
        Attachment a = m.attachment == null ? null : attachments.get(m.attachment);
        if (a != null) o.add("attachment", attachmentJson(a, viewer));
        o.addProperty("amends", m.amends);
        JsonObject p = new JsonObject();
        p.addProperty("input_type", m.options != null && m.options.size() > 4 ? "select" : "default");
        p.add("options", m.options == null ? new JsonArray() : m.options.deepCopy());
        JsonObject set = new JsonObject();
        for (String r : REACTIONS) {
            long n = m.reactions.values().stream().filter(r::equals).count();
            if (n > 0) set.addProperty(r, n);
        }
        p.add("reaction_set", set);
        p.addProperty("reaction_default", "YES");
        p.addProperty("reaction_you", m.reactions.get(viewer.id));
        p.addProperty("reaction_display", !m.reactions.isEmpty());
        o.add("payload", p);
        o.addProperty("time_modified", m.modified);
        User sender = users.get(m.user);
        if (sender != null) o.add("sender", userJson(sender, false));
        o.add("media", m.media.deepCopy());
        return o;
    }

    String channelTitle(Channel c, User viewer) {
        if (c.title != null) return c.title;
        if (c.team != null && teams.containsKey(c.team)) return teams.get(c.team).title;
        if (c.bulletin != null && bulletins.containsKey(c.bulletin)) return bulletins.get(c.bulletin).title;
        return c.members.keySet().stream().filter(id -> id != viewer.id).map(id -> users.get(id).fullName())
                .collect(Collectors.joining(", "));
    }

    /** Keys without a value are left out: the app's channel parser fails on a JSON null. */
    JsonObject channelJson(Channel c, User viewer) {
        Member me = c.members.get(viewer.id);
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("member_count", c.members.size());
        o.addProperty("category", c.category);
        o.addProperty("title", channelTitle(c, viewer));
        if (c.description != null) o.addProperty("description", c.description);
        o.addProperty("last_read", me == null ? 0 : me.lastRead);
        if (c.team != null) o.addProperty("team", c.team);
        if (c.bulletin != null) o.addProperty("bulletin", c.bulletin);
        JsonArray avatars = new JsonArray();
        for (int id : c.members.keySet()) {
            User u = users.get(id);
            if (id != viewer.id && u.smallAvatar != null) avatars.add(abs(u.smallAvatar));
        }
        o.add("small_avatar_full_urls", avatars);
        JsonArray recent = new JsonArray();
        for (int i = c.messages.size() - 1; i >= 0 && recent.size() < 3; i--) {
            recent.add(messageJson(c.messages.get(i), viewer));
        }
        o.add("recent_messages", recent);
        if (c.admin != null && users.containsKey(c.admin)) o.add("admin", userJson(users.get(c.admin), false));
        o.addProperty("notify", me == null || me.notify);
        return o;
    }

    JsonObject drawerJson(Drawer d, User viewer, Integer hasAttachment) {
        List<Document> docs = documents.values().stream().filter(x -> x.drawer == d.id).collect(Collectors.toList());
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("title", d.title);
        o.addProperty("can_edit", viewer.canAdminDrawers);
        o.addProperty("item_count", docs.size());
        o.addProperty("small_avatar_full_url", nz(abs(d.avatar)));
        if (hasAttachment != null) {
            o.addProperty("has_item", docs.stream().anyMatch(x -> x.attachment == hasAttachment));
        }
        return o;
    }

    JsonObject documentJson(Document doc, User viewer) {
        Drawer d = drawers.get(doc.drawer);
        User u = users.get(doc.user);
        JsonObject o = new JsonObject();
        o.addProperty("id", doc.id);
        o.addProperty("title", doc.title);
        o.addProperty("drawer", doc.drawer);
        o.addProperty("drawer_title", d.title);
        o.addProperty("is_new", System.currentTimeMillis() - doc.created < 7 * 86_400_000L);
        o.addProperty("created", date(doc.created));
        o.addProperty("attachmentId", doc.attachment);
        Attachment a = attachmentById(doc.attachment);
        if (a != null) o.add("attachment_obj", attachmentJson(a, viewer));
        JsonObject uo = new JsonObject();
        uo.addProperty("first_name", u.firstName);
        uo.addProperty("last_name", u.lastName);
        uo.addProperty("small_avatar_full_url", abs(u.smallAvatar));
        o.add("user", uo);
        o.addProperty("can_edit", viewer.canAdminDrawers);
        return o;
    }

    JsonObject scheduleJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("allow_unscheduled_punches", companies.get(u.company).allowUnscheduledPunches);
        JsonArray shifts = new JsonArray();
        for (JsonObject s : u.shifts) {
            JsonObject copy = s.deepCopy();
            for (JsonElement d : copy.getAsJsonArray("details")) {
                JsonObject dj = d.getAsJsonObject();
                for (String k : List.of("uri", "offline_uri")) {
                    if (dj.has(k)) dj.addProperty(k, abs(dj.get(k).getAsString()));
                }
            }
            shifts.add(copy);
        }
        o.add("shifts", shifts);
        return o;
    }
}
