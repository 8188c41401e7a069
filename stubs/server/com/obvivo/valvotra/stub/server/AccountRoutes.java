// Stand-in of the app's backend for running and testing on this machine (not the real service):
// companies and sign-in, the signed-in user, people, teams, roles and role requests, on-duty,
// onboarding and the schedule.
package com.obvivo.valvotra.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import static com.obvivo.valvotra.stub.server.StubServer.Http;
import static com.obvivo.valvotra.stub.server.StubServer.Req;
import static com.obvivo.valvotra.stub.server.StubServer.Res;
import static com.obvivo.valvotra.stub.server.StubServer.obj;

/**
 * Registers the account, people, team, role-request, on-duty, onboarding and schedule routes, with
 * every handler reading and changing the one shared State that the server holds in memory.
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static String digits(String phone) {
        String d = phone == null ? "" : phone.replaceAll("\\D", "");
        if (d.length() == 11 && d.startsWith("1")) d = d.substring(1);
        return d;
    }

    static State.User user(State s, State.User me, int id) {
        State.User u = s.users.get(id);
        if (u == null || u.company != me.company) throw new Http(404, "Not found.");
        return u;
    }

    static void register(StubServer srv) {
        State s = srv.state;

        // ------------------------------------------------------------ companies and sign-in
        srv.route("GET", "/api/companies", false, r -> {
            String search = r.q("search") == null ? "" : r.q("search").toLowerCase(Locale.ROOT);
            List<JsonObject> list = s.companies.values().stream()
                    .filter(c -> c.name.toLowerCase(Locale.ROOT).contains(search))
                    .map(c -> obj("id", c.id, "name", c.name, "large_avatar_full_url", State.nz(s.abs(c.avatar))))
                    .collect(Collectors.toList());
            return StubServer.paged(r, list, 20, false);
        });
        srv.route("GET", "/api/companies/(\\d+)", false, r -> {
            State.Company c = company(s, r);
            return Res.ok(obj("id", c.id, "name", c.name, "large_avatar_full_url", State.nz(s.abs(c.avatar)),
                    "auth_type", c.authType, "client_id", c.clientId, "connection", c.connection,
                    "auth_url", s.abs(c.authUrl), "token_url", s.abs(c.tokenUrl),
                    "custom_button_text", c.customButtonText, "default_button_text", c.defaultButtonText));
        });
        srv.route("POST", "/api/companies/(\\d+)/mobile_check", false, r -> {
            State.Company c = company(s, r);
            String phone = digits(r.f("mobile_phone"));
            boolean valid = s.companyUsers(c.id).stream().anyMatch(u -> phone.equals(digits(u.mobilePhone)));
            if (valid) {
                String code = State.code6();
                s.smsCodes.put(phone, code);
                // No text message is sent: the code is only written to standard error, where a
                // tester reads it and passes it to mobile_auth, which accepts it once and then
                // removes it.
                System.err.println("stub-server: SMS to " + phone + ": " + StubServer.smsText(code));
            }
            return Res.ok(obj("valid", valid));
        });
        srv.route("POST", "/api/companies/(\\d+)/mobile_auth", false, r -> {
            State.Company c = company(s, r);
            String phone = digits(r.f("mobile_phone"));
            String code = s.smsCodes.get(phone);
            if (code == null || !code.equals(r.f("code"))) throw new Http(400, "Invalid code.");
            s.smsCodes.remove(phone);
            State.User u = s.companyUsers(c.id).stream().filter(x -> phone.equals(digits(x.mobilePhone)))
                    .findFirst().orElseThrow(() -> new Http(400, "Invalid code."));
            return signIn(s, u, r.f("fcm_registration_id"));
        });
        srv.route("POST", "/api/companies/(\\d+)/basic_auth", false, r -> {
            State.Company c = company(s, r);
            String auth = r.header("Authorization");
            if (auth == null || !auth.startsWith("Basic ")) throw new Http(401, "Invalid username/password.");
            String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            int i = pair.indexOf(':');
            String name = i < 0 ? pair : pair.substring(0, i);
            String password = i < 0 ? "" : pair.substring(i + 1);
            State.User u = s.companyUsers(c.id).stream()
                    .filter(x -> name.equalsIgnoreCase(x.username) || name.equalsIgnoreCase(x.email))
                    .filter(x -> x.password != null && x.password.equals(password))
                    .findFirst().orElseThrow(() -> new Http(401, "Invalid username/password."));
            return signIn(s, u, r.f("fcm_registration_id"));
        });
        srv.route("POST", "/api/companies/(\\d+)/oauth", false, r -> {
            State.Company c = company(s, r);
            Integer id = s.idTokens.remove(String.valueOf(r.f("id_token")));
            State.User u = id == null ? null : s.users.get(id);
            if (u == null || u.company != c.id) throw new Http(401, "Invalid id_token.");
            return signIn(s, u, r.f("fcm_registration_id"));
        });

        // ------------------------------------------------------------ the signed-in user
        srv.route("GET", "/api/users/me", true, r -> Res.ok(s.userJson(r.me)));
        srv.route("PUT", "/api/users/me", true, r -> {
            State.User u = r.me;
            if (r.f("fcm_registration_id") != null) u.devices.add(r.f("fcm_registration_id"));
            if (r.f("is_active") != null) u.active = !"0".equals(r.f("is_active"));
            if (r.f("email") != null) {
                boolean taken = s.users.values().stream().anyMatch(x -> x != u && r.f("email").equalsIgnoreCase(x.email));
                if (taken) throw new Http(400, "That email is in use.");
                u.email = r.f("email");
            }
            if (r.f("password") != null) u.password = r.f("password");
            if (r.f("first_name") != null) u.firstName = r.f("first_name");
            if (r.f("last_name") != null) u.lastName = r.f("last_name");
            if (r.f("phone") != null) u.mobilePhone = r.f("phone");
            if (r.f("job_title") != null) u.jobTitle = r.f("job_title");
            if (r.f("hired") != null) u.hired = r.f("hired");
            if (r.f("born") != null) u.born = r.f("born");
            if (r.f("gender") != null) u.gender = r.f("gender");
            if (r.f("small_avatar_url") != null) u.smallAvatar = r.f("small_avatar_url");
            if (r.f("large_avatar_url") != null) u.largeAvatar = r.f("large_avatar_url");
            return Res.ok(s.userJson(u));
        });
        srv.route("PUT", "/api/users/me/picture", true, r -> {
            Object[] part = r.parts().get("avatar");
            if (part == null) throw new Http(400, "avatar missing");
            String type = (String) part[0];
            int slash = type.indexOf('/');
            State.Attachment a = s.newAttachment(r.me.id, slash < 0 ? type : type.substring(0, slash), slash < 0 ? "" : type.substring(slash + 1));
            a.data = (byte[]) part[1];
            a.fileSize = a.data.length;
            a.contentType = type;
            a.status = "success";
            s.attachments.put(a.uid, a);
            r.me.smallAvatar = r.me.largeAvatar = "/files/" + a.uid;
            return Res.ok(s.userJson(r.me));
        });
        srv.route("POST", "/api/users/me/deauthorize", true, r -> {
            if (r.f("fcm_registration_id") != null) r.me.devices.remove(r.f("fcm_registration_id"));
            s.tokens.remove(r.header("Authorization").substring(6).trim());
            return Res.ok(new JsonObject());
        });
        srv.route("GET", "/api/users/availability", true, r -> {
            String email = r.q("email");
            boolean taken = email != null && s.users.values().stream().anyMatch(x -> x != r.me && email.equalsIgnoreCase(x.email));
            return Res.ok(obj("available", email != null && !taken));
        });
        srv.route("POST", "/api/users/send_feedback", true, r -> {
            if (r.f("message") == null || r.f("message").isBlank()) throw new Http(400, "message missing");
            if (r.f("message").length() > 1024) throw new Http(400, "Ensure the message has no more than 1024 characters.");
            JsonObject fb = obj("id", s.nextId(), "user", r.me.id, "message", r.f("message"), "created", State.date(System.currentTimeMillis()));
            s.feedback.add(fb);
            return Res.json(201, fb);
        });
        // Always answers with an empty array, because no team collections are kept here.
        srv.route("GET", "/api/users/me/team_collections", true, r -> Res.ok(new JsonArray()));
        srv.route("GET", "/api/users/me/on-duty-terms", true, r -> Res.ok(obj("text", State.nz(s.companies.get(r.me.company).onDutyTerms))));
        srv.route("POST", "/api/users/me/on-duty", true, r -> {
            JsonObject body = r.json();
            if (!body.has("minutes")) throw new Http(400, "minutes missing");
            r.me.onDutyUntil = System.currentTimeMillis() + body.get("minutes").getAsLong() * 60_000L;
            s.push(r.me.id, State.data("category", "INVALIDATE_USER"));
            return Res.ok(obj("is_on_duty", s.isOnDuty(r.me), "on_duty_until", State.date(r.me.onDutyUntil)));
        });
        // Stub control for tests (not part of the app's API): a user's on-duty time.
        srv.route("GET", "/stub/users/(\\d+)/on-duty", false, r -> {
            State.User u = s.users.get(r.id(1));
            if (u == null) throw new Http(404, "Not found.");
            return Res.ok(obj("is_on_duty", s.isOnDuty(u), "on_duty_until", State.date(u.onDutyUntil)));
        });
        srv.route("POST", "/api/users/me/onboard", true, r -> {
            State.Channel c = s.channels.get(r.me.botChannel);
            if (c != null && !r.me.onboard && c.messages.isEmpty()) {
                botSay(s, c, r.me, "Welcome to Valvotra, " + State.nz(r.me.firstName)
                        + "! Tap the button below when you are ready to start.", true);
            }
            return Res.empty(204);
        });

        // ------------------------------------------------------------ people
        srv.route("GET", "/api/users", true, r -> {
            List<State.User> list = s.companyUsers(r.me.company);
            if (r.qi("channel") != null) {
                State.Channel c = s.channels.get(r.qi("channel"));
                if (c == null || !c.members.containsKey(r.me.id)) throw new Http(404, "Not found.");
                list = c.members.keySet().stream().map(s.users::get).collect(Collectors.toList());
            }
            if (r.q("search") != null) {
                String q = r.q("search").toLowerCase(Locale.ROOT);
                list.removeIf(u -> !(u.fullName() + " " + State.nz(u.username)).toLowerCase(Locale.ROOT).contains(q));
            }
            if (r.qi("team") != null) {
                State.Team t = s.teams.get(r.qi("team"));
                list.removeIf(u -> t == null || !t.users.contains(u.id));
            }
            if (r.qi("role") != null) list.removeIf(u -> !u.roles.contains(r.qi("role")));
            if ("true".equals(r.q("exclude_current"))) list.removeIf(u -> u.id == r.me.id);
            return StubServer.paged(r, list.stream().map(s::userJson).collect(Collectors.toList()), 20, false);
        });
        srv.route("GET", "/api/user-ids/(\\d+)", true, r -> Res.ok(s.userJson(user(s, r.me, r.id(1)))));
        srv.route("POST", "/api/users/([^/]+)/call", true, r -> {
            String name = r.m.group(1);
            State.User callee = s.companyUsers(r.me.company).stream()
                    .filter(u -> name.equals(u.username) || name.equals(String.valueOf(u.id)))
                    .findFirst().orElseThrow(() -> new Http(404, "Not found."));
            if (callee.mobilePhone == null) throw new Http(400, "That user has no phone number.");
            JsonObject call = obj("id", s.nextId(), "caller", r.me.id, "callee", callee.id, "status", "ringing",
                    "created", State.date(System.currentTimeMillis()));
            s.calls.add(call);
            // The call is only recorded in s.calls with the status ringing; no phone is dialled
            // here.
            return Res.ok(call);
        });

        // ------------------------------------------------------------ teams and roles
        srv.route("GET", "/api/users/me/teams", true, r -> {
            JsonArray a = new JsonArray();
            for (State.Team t : s.teams.values()) {
                if (t.users.contains(r.me.id) && (r.q("type") == null || r.q("type").equals(t.type))) a.add(s.teamJson(t, true));
            }
            return Res.ok(obj("teams", a));
        });
        srv.route("GET", "/api/teams/my_org", true, r -> {
            String q = r.q("search") == null ? "" : r.q("search").toLowerCase(Locale.ROOT);
            List<State.Team> all = s.teams.values().stream()
                    .filter(t -> t.company == r.me.company && t.title.toLowerCase(Locale.ROOT).contains(q))
                    .collect(Collectors.toList());
            int page = r.qi("page") == null ? 1 : r.qi("page");
            int size = 20;
            JsonArray a = new JsonArray();
            StubServer.slice(all, page, size).forEach(t -> a.add(s.teamJson(t, false)));
            return Res.ok(obj("teams", a, "page_num", page, "page_count", Math.max(1, (all.size() + size - 1) / size)));
        });
        srv.route("GET", "/api/roles", true, r -> {
            List<State.Role> all = s.roles.values().stream().filter(x -> x.company == r.me.company).collect(Collectors.toList());
            JsonArray a = new JsonArray();
            StubServer.slice(all, r.qi("page") == null ? 1 : r.qi("page"), 20).forEach(x -> a.add(s.roleJson(x)));
            return Res.ok(obj("roles", a));
        });
        srv.route("GET", "/api/userroles/pending", true, r -> requests(s, r.me, "pending"));
        srv.route("GET", "/api/userroles/rejected", true, r -> requests(s, r.me, "rejected"));
        srv.route("POST", "/api/userroles/(\\d+)/approve", true, r -> {
            State.RoleRequest rq = s.roleRequests.get(r.id(1));
            if (rq == null || s.users.get(rq.user).company != r.me.company) throw new Http(404, "Not found.");
            if (!r.me.manager) throw new Http(403, "Only managers can answer requests.");
            boolean approve = "true".equalsIgnoreCase(r.f("approve"));
            // A rejected request can still be approved (the app's rejected list offers that).
            if (!"pending".equals(rq.status) && !(approve && "rejected".equals(rq.status))) {
                throw new Http(400, "This request was already answered.");
            }
            rq.status = approve ? "approved" : "rejected";
            State.User u = s.users.get(rq.user);
            State.Role role = s.roles.get(rq.role);
            if (approve) {
                u.roles.add(rq.role);
                if (!u.verified) {
                    u.verified = true;
                    s.push(u.id, State.data("category", "USER_VERIFIED", "message", "Your account has been verified."));
                }
            }
            s.push(u.id, State.data("category", "SYNC_TEAMS", "message",
                    "Your request for " + role.title + " was " + rq.status + "."));
            return Res.ok(s.roleRequestJson(rq));
        });

        // ------------------------------------------------------------ schedule
        srv.route("GET", "/api/schedule", true, r -> {
            if (r.me.scheduleBuilding) {
                // Built once this answer is out; the app hears of it by push and reads again.
                r.me.scheduleBuilding = false;
                s.push(r.me.id, State.data("category", "INVALIDATE_SCHEDULE"));
                return Res.json(202, new JsonObject());
            }
            return Res.ok(s.scheduleJson(r.me));
        });
        srv.route("POST", "/api/schedule/punch", true, r -> {
            JsonObject punch = r.json();
            String uid = punch.has("shift_detail_uid") && !punch.get("shift_detail_uid").isJsonNull()
                    ? punch.get("shift_detail_uid").getAsString() : null;
            String when = punch.has("timestamp") ? punch.get("timestamp").getAsString() : State.date(System.currentTimeMillis());
            JsonObject detail = null;
            for (JsonObject shift : r.me.shifts) {
                for (JsonElement d : shift.getAsJsonArray("details")) {
                    if (uid != null && uid.equals(d.getAsJsonObject().get("uid").getAsString())) detail = d.getAsJsonObject();
                }
            }
            if (detail == null) {
                if (!s.companies.get(r.me.company).allowUnscheduledPunches) throw new Http(400, "Unknown shift detail.");
                detail = obj("uid", uid != null ? uid : "detail-" + s.nextId(), "title", "Unscheduled punch",
                        "category", "unscheduled", "position", 0);
                if (punch.has("comment")) detail.add("description", punch.get("comment"));
                JsonArray details = new JsonArray();
                details.add(detail);
                // Position -1, as the app's own copy of an unscheduled punch: listed before the shifts.
                r.me.shifts.add(obj("uid", "shift-" + s.nextId(), "title", "Unscheduled", "category", "unscheduled",
                        "start_datetime", when, "end_datetime", when, "position", -1, "details", details));
            }
            detail.addProperty("state", "success");
            detail.addProperty("punch_timestamp", when);
            JsonObject stored = punch.deepCopy();
            stored.addProperty("user", r.me.id);
            s.punches.add(stored);
            return Res.json(201, punch);
        });
        // Stub control for tests (not part of the app's API): the punches taken, oldest first.
        srv.route("GET", "/stub/punches", false, r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : s.punches) a.add(p);
            return Res.ok(a);
        });
    }

    private static State.Company company(State s, Req r) {
        State.Company c = s.companies.get(r.id(1));
        if (c == null) throw new Http(404, "Not found.");
        return c;
    }

    private static Res signIn(State s, State.User u, String device) {
        if (!u.active) throw new Http(403, "This account is not active.");
        if (device != null && !device.isEmpty()) u.devices.add(device);
        return Res.ok(obj("token", s.issueToken(u), "user", s.userJson(u)));
    }

    private static Res requests(State s, State.User me, String status) {
        JsonArray a = new JsonArray();
        if (me.manager) {
            for (State.RoleRequest rq : s.roleRequests.values()) {
                if (status.equals(rq.status) && s.users.get(rq.user).company == me.company) a.add(s.roleRequestJson(rq));
            }
        }
        return Res.ok(a);
    }

    /** The onboarding bot's message in a user's bot channel, optionally with the ready button. */
    static void botSay(State s, State.Channel c, State.User to, String text, boolean withButton) {
        int bot = c.members.keySet().stream().filter(id -> s.users.get(id).bot).findFirst().orElse(to.id);
        State.Message m = s.addMessage(c, bot, text, null, null);
        if (withButton) {
            JsonArray options = new JsonArray();
            options.add(obj("text", "I'm ready", "action", "postback",
                    "postback", obj("body", "I'm ready", "biscuit", "onboard:ready")));
            m.options = options;
        }
        ChatRoutes.pushMessage(s, c, m);
    }

    /** A user's message in their bot channel moves onboarding on. */
    static void botAnswer(State s, State.Channel c, State.User u, State.Message m) {
        if (u.onboard) return;
        if (!"onboard:ready".equals(m.biscuit)) {
            botSay(s, c, u, "Tap the button below when you are ready to start.", true);
            return;
        }
        u.onboard = true;
        botSay(s, c, u, u.verified ? "You are all set. Enjoy Valvotra!"
                : "You are all set. A manager will verify your account soon.", false);
        s.push(u.id, State.data("category", "INVALIDATE_USER"));
    }

    static List<State.User> members(State s, JsonArray ids, State.User me) {
        List<State.User> list = new ArrayList<>();
        for (JsonElement e : ids) list.add(user(s, me, e.getAsInt()));
        return list;
    }
}
