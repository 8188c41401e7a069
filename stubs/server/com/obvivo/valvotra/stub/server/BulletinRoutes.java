// Stand-in of the app's backend for running and testing on this machine (not the real service):
// bulletins, their cursor-paged feeds, responses, recipients and pushes.
package com.obvivo.valvotra.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static com.obvivo.valvotra.stub.server.StubServer.Http;
import static com.obvivo.valvotra.stub.server.StubServer.Req;
import static com.obvivo.valvotra.stub.server.StubServer.Res;
import static com.obvivo.valvotra.stub.server.StubServer.obj;

final class BulletinRoutes {

    private static final int PAGE = 8;

    private BulletinRoutes() {
    }

    static void register(StubServer srv) {
        State s = srv.state;

        // Feeds: newest first; "next" is the cursor of the following page, absent on the last one
        // (the app only pages forward, so "previous" is never sent).
        srv.route("GET", "/api/bulletins", true, r -> {
            long now = System.currentTimeMillis();
            boolean sent = "sent".equals(r.q("feed"));
            List<State.Bulletin> feed = s.bulletins.values().stream()
                    .filter(b -> sent ? b.user == r.me.id
                            : b.publishDate <= now && s.recipients(b).contains(r.me.id))
                    .sorted(Comparator.comparingLong((State.Bulletin b) -> b.publishDate).thenComparingInt(b -> b.id).reversed())
                    .collect(Collectors.toList());
            int from = 0;
            if (r.q("cursor") != null) {
                String[] c = r.q("cursor").split("_");
                long at = Long.parseLong(c[0]);
                int id = Integer.parseInt(c[1]);
                while (from < feed.size() && (feed.get(from).publishDate > at
                        || feed.get(from).publishDate == at && feed.get(from).id >= id)) from++;
            }
            List<State.Bulletin> page = feed.subList(from, Math.min(feed.size(), from + PAGE));
            JsonArray objects = new JsonArray();
            page.forEach(b -> objects.add(s.bulletinJson(b, r.me)));
            State.Bulletin last = page.isEmpty() ? null : page.get(page.size() - 1);
            String next = last != null && from + PAGE < feed.size() ? last.publishDate + "_" + last.id : null;
            return Res.ok(obj("next", next, "objects", objects));
        });
        srv.route("GET", "/api/bulletins/(\\d+)", true, r -> Res.ok(s.bulletinJson(visible(s, r), r.me)));
        srv.route("POST", "/api/bulletins", true, r -> {
            if (!r.me.canPost) throw new Http(403, "You cannot post bulletins.");
            JsonObject in = r.json();
            State.Bulletin b = new State.Bulletin();
            b.id = s.nextId();
            b.user = r.me.id;
            b.created = System.currentTimeMillis();
            b.title = str(in, "title");
            b.body = str(in, "body");
            if (b.body == null || b.body.isEmpty()) throw new Http(400, "body is required");
            if (b.body.length() > 1024) throw new Http(400, "body is longer than 1024 characters");
            for (JsonElement t : in.has("teams") ? in.getAsJsonArray("teams") : new JsonArray()) {
                State.Team team = s.teams.get(t.getAsInt());
                if (team == null || team.company != r.me.company) throw new Http(400, "Unknown team " + t);
                b.teams.add(team.id);
            }
            if (b.teams.isEmpty()) throw new Http(400, "teams is required");
            b.attachments = uids(s, in);
            Long publish = State.parseDate(str(in, "publish_date"));
            b.publishDate = publish == null ? b.created : publish;
            b.allowViewRecipients = !in.has("allow_view_recipients") || in.get("allow_view_recipients").getAsBoolean();
            b.allowComments = !in.has("allow_comments") || in.get("allow_comments").getAsBoolean();
            s.bulletins.put(b.id, b);
            // A bulletin whose publish_date lies in the future gets no push at this point; it only
            // turns up in its recipients' feeds once that time has passed.
            if (b.publishDate <= b.created) notifyRecipients(s, b, s.recipients(b));
            JsonObject out = in.deepCopy();
            out.addProperty("id", b.id);
            out.addProperty("publish_date", State.date(b.publishDate));
            return Res.json(201, out);
        });
        srv.route("PATCH", "/api/bulletins/(\\d+)", true, r -> {
            State.Bulletin b = own(s, r);
            JsonObject in = r.json();
            if (str(in, "title") != null) b.title = str(in, "title");
            if (str(in, "body") != null) b.body = str(in, "body");
            if (in.has("attachments") && in.get("attachments").isJsonArray()) b.attachments = uids(s, in);
            Long publish = State.parseDate(str(in, "publish_date"));
            if (publish != null) b.publishDate = publish;
            if (in.has("allow_comments") && !in.get("allow_comments").isJsonNull()) b.allowComments = in.get("allow_comments").getAsBoolean();
            if (in.has("allow_view_recipients") && !in.get("allow_view_recipients").isJsonNull()) {
                b.allowViewRecipients = in.get("allow_view_recipients").getAsBoolean();
            }
            for (int u : s.recipients(b)) {
                s.push(u, State.data("category", "UPDATE_USER_MESSAGE", "user_message", String.valueOf(b.id)));
            }
            return Res.ok(s.bulletinJson(b, r.me));
        });
        srv.route("DELETE", "/api/bulletins/(\\d+)", true, r -> {
            State.Bulletin b = own(s, r);
            s.bulletins.remove(b.id);
            s.channels.values().removeIf(c -> Integer.valueOf(b.id).equals(c.bulletin));
            return Res.empty(204);
        });
        srv.route("POST", "/api/bulletins/(\\d+)/renotify", true, r -> {
            State.Bulletin b = own(s, r);
            Set<Integer> waiting = s.recipients(b);
            waiting.removeAll(b.responded.keySet());
            notifyRecipients(s, b, waiting);
            return Res.ok(obj("notified", waiting.size()));
        });
        srv.route("POST", "/api/bulletins/(\\d+)/responses", true, r -> {
            State.Bulletin b = visible(s, r);
            if (!s.recipients(b).contains(r.me.id)) throw new Http(400, "You are not a recipient of this bulletin.");
            int option = r.f("option") == null ? 1 : Integer.parseInt(r.f("option"));
            b.responded.putIfAbsent(r.me.id, System.currentTimeMillis());
            b.options.put(r.me.id, option);
            return Res.json(201, obj("id", b.id, "option", option, "user", s.userJson(r.me)));
        });
        srv.route("GET", "/api/bulletins/(\\d+)/users", true, r -> {
            State.Bulletin b = visible(s, r);
            if (b.user != r.me.id && !b.allowViewRecipients) throw new Http(403, "Recipients are hidden.");
            Set<Integer> rcpt = s.recipients(b);
            List<JsonObject> list = new ArrayList<>();
            for (int id : rcpt) {
                list.add(obj("user", s.userJson(s.users.get(id)), "response", b.responded.containsKey(id),
                        "option", b.options.getOrDefault(id, 0)));
            }
            return StubServer.paged(r, list, 20, false)
                    .header("Recipient-Count", String.valueOf(rcpt.size()))
                    .header("Response-Count", String.valueOf(b.responded.keySet().stream().filter(rcpt::contains).count()));
        });
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static List<String> uids(State s, JsonObject in) {
        List<String> list = new ArrayList<>();
        if (in.has("attachments") && in.get("attachments").isJsonArray()) {
            for (JsonElement e : in.getAsJsonArray("attachments")) {
                if (!s.attachments.containsKey(e.getAsString())) throw new Http(400, "Unknown attachment " + e);
                list.add(e.getAsString());
            }
        }
        return list;
    }

    /** The author or a recipient (once published) may read a bulletin. */
    private static State.Bulletin visible(State s, Req r) {
        State.Bulletin b = s.bulletins.get(r.id(1));
        if (b == null || b.user != r.me.id && (b.publishDate > System.currentTimeMillis() || !s.recipients(b).contains(r.me.id))) {
            throw new Http(404, "Not found.");
        }
        return b;
    }

    private static State.Bulletin own(State s, Req r) {
        State.Bulletin b = s.bulletins.get(r.id(1));
        if (b == null) throw new Http(404, "Not found.");
        if (b.user != r.me.id) throw new Http(403, "Only the author can do that.");
        return b;
    }

    private static void notifyRecipients(State s, State.Bulletin b, Set<Integer> to) {
        String text = s.users.get(b.user).fullName() + ": " + (b.title != null ? b.title : b.body);
        for (int u : to) {
            s.push(u, State.data("category", "VIEW_MESSAGES", "message", text, "user_message", String.valueOf(b.id)));
        }
    }
}
