// Stand-in of the app's backend for running and testing on this machine (not the real service):
// chat channels, members, messages, reactions, read marks and typing, with their FCM pushes.
package com.obvivo.valvotra.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.obvivo.valvotra.stub.server.StubServer.Http;
import static com.obvivo.valvotra.stub.server.StubServer.Req;
import static com.obvivo.valvotra.stub.server.StubServer.Res;
import static com.obvivo.valvotra.stub.server.StubServer.obj;

final class ChatRoutes {

    private static final int PAGE = 20;

    private ChatRoutes() {
    }

    static void register(StubServer srv) {
        State s = srv.state;

        // Channels by latest activity; the Link header carries only "next", and none on the last page.
        srv.route("GET", "/chat/channels/recent", true, r -> {
            Integer since = r.qi("since_message_pk");
            List<JsonObject> list = s.channels.values().stream()
                    .filter(c -> c.members.containsKey(r.me.id) && !c.members.get(r.me.id).archived)
                    .filter(c -> since == null || c.lastId() > since)
                    .sorted(Comparator.comparingInt((State.Channel c) -> Math.max(c.lastId(), c.id)).reversed())
                    .map(c -> s.channelJson(c, r.me))
                    .collect(Collectors.toList());
            return StubServer.paged(r, list, PAGE, true);
        });
        srv.route("GET", "/chat/channels/(\\d+)", true, r -> Res.ok(s.channelJson(member(s, r), r.me)));
        srv.route("PUT", "/chat/channels/(\\d+)", true, r -> {
            State.Channel c = admin(s, r);
            if (r.f("title") == null || r.f("title").isBlank()) throw new Http(400, "title is required");
            c.title = r.f("title");
            return Res.ok(s.channelJson(c, r.me));
        });
        // Leaving; the admin of a group deletes it for everyone (others then get 404).
        srv.route("DELETE", "/chat/channels/(\\d+)", true, r -> {
            State.Channel c = member(s, r);
            if ("team".equals(c.category)) throw new Http(403, "Team rooms cannot be left.");
            if (c.admin != null && c.admin == r.me.id) s.channels.remove(c.id);
            else c.members.remove(r.me.id);
            return Res.empty(204);
        });
        srv.route("POST", "/chat/channels", true, r -> {
            String type = r.header("Content-Type");
            if (type != null && type.startsWith("application/json")) {
                JsonObject in = r.json();
                if (!in.has("users")) throw new Http(400, "users is required");
                List<Integer> ids = new ArrayList<>();
                ids.add(r.me.id);
                for (State.User u : AccountRoutes.members(s, in.getAsJsonArray("users"), r.me)) {
                    if (!ids.contains(u.id)) ids.add(u.id);
                }
                if (ids.size() < 2) throw new Http(400, "Pick at least one other person.");
                State.Channel c = s.newChannel("group", ids);
                c.admin = r.me.id;
                return Res.json(201, s.channelJson(c, r.me));
            }
            State.Channel c;
            if (r.f("user") != null) {
                State.User other = AccountRoutes.user(s, r.me, Integer.parseInt(r.f("user")));
                c = s.channels.values().stream().filter(x -> "chat".equals(x.category) && x.members.size() == 2
                        && x.members.containsKey(r.me.id) && x.members.containsKey(other.id)).findFirst().orElse(null);
                if (c == null) c = s.newChannel("chat", Arrays.asList(r.me.id, other.id));
            } else if (r.f("bulletin") != null) {
                int id = Integer.parseInt(r.f("bulletin"));
                State.Bulletin b = s.bulletins.get(id);
                if (b == null || b.user != r.me.id && !s.recipients(b).contains(r.me.id)) throw new Http(404, "Not found.");
                if (!b.allowComments) throw new Http(403, "Comments are off for this bulletin.");
                c = s.channels.values().stream().filter(x -> Integer.valueOf(id).equals(x.bulletin)).findFirst().orElse(null);
                if (c == null) {
                    List<Integer> ids = new ArrayList<>();
                    ids.add(b.user);
                    ids.addAll(s.recipients(b));
                    c = s.newChannel("bulletin", ids);
                    c.bulletin = id;
                }
            } else if (r.f("team") != null) {
                State.Team t = s.teams.get(Integer.parseInt(r.f("team")));
                if (t == null || !t.users.contains(r.me.id)) throw new Http(404, "Not found.");
                c = s.channels.values().stream().filter(x -> Integer.valueOf(t.id).equals(x.team)).findFirst().orElse(null);
                if (c == null) {
                    c = s.newChannel("team", new ArrayList<>(t.users));
                    c.team = t.id;
                }
            } else {
                throw new Http(400, "One of user, bulletin or team is required.");
            }
            c.members.computeIfAbsent(r.me.id, k -> new State.Member()).archived = false;
            return Res.ok(s.channelJson(c, r.me));
        });
        srv.route("POST", "/chat/channels/(\\d+)/archive", true, r -> {
            member(s, r).members.get(r.me.id).archived = true;
            return Res.empty(204);
        });
        srv.route("POST", "/chat/channels/(\\d+)/toggle_notify", true, r -> {
            State.Channel c = member(s, r);
            JsonObject in = r.json();
            State.Member m = c.members.get(r.me.id);
            m.notify = in.has("notify") ? in.get("notify").getAsBoolean() : !m.notify;
            return Res.ok(s.channelJson(c, r.me));
        });
        srv.route("POST", "/chat/channels/(\\d+)/users", true, r -> {
            State.Channel c = admin(s, r);
            JsonObject in = r.json();
            if (!in.has("users")) throw new Http(400, "users is required");
            for (State.User u : AccountRoutes.members(s, in.getAsJsonArray("users"), r.me)) {
                c.members.putIfAbsent(u.id, new State.Member());
            }
            return Res.ok(users(s, c));
        });
        srv.route("DELETE", "/chat/channels/(\\d+)/users/(\\d+)", true, r -> {
            State.Channel c = admin(s, r);
            if (c.members.remove(r.id(2)) == null) throw new Http(404, "Not found.");
            return Res.ok(users(s, c));
        });
        srv.route("POST", "/chat/channels/(\\d+)/typing", true, r -> {
            State.Channel c = member(s, r);
            boolean typing = Boolean.parseBoolean(r.f("is_typing"));
            JsonArray event = new JsonArray();
            event.add(obj("channel_id", c.id, "user_id", r.me.id, "is_typing", typing));
            for (int id : c.members.keySet()) {
                if (id != r.me.id) s.push(id, State.data("category", "CHAT_TYPING", "typing", StubServer.GSON.toJson(event)));
            }
            return Res.empty(204);
        });

        // Messages, newest first: "to" (inclusive) and "from" (exclusive) are message ids.
        srv.route("GET", "/chat/channels/(\\d+)/messages", true, r -> {
            State.Channel c = member(s, r);
            Integer from = r.qi("from");
            Integer to = r.qi("to");
            JsonArray a = new JsonArray();
            for (int i = c.messages.size() - 1; i >= 0 && a.size() < PAGE; i--) {
                State.Message m = c.messages.get(i);
                if (to != null && m.id > to) continue;
                if (from != null && m.id <= from) break;
                a.add(s.messageJson(m, r.me));
            }
            return Res.ok(a);
        });
        srv.route("POST", "/chat/channels/(\\d+)/messages", true, r -> {
            State.Channel c = member(s, r);
            JsonObject in = r.json();
            String body = str(in, "body");
            String attachment = str(in, "attachment");
            if (attachment != null && !s.attachments.containsKey(attachment)) throw new Http(400, "Unknown attachment.");
            if ((body == null || body.isEmpty()) && attachment == null) throw new Http(400, "A message needs a body or an attachment.");
            State.Message m = s.addMessage(c, r.me.id, body, str(in, "biscuit"), attachment);
            pushMessage(s, c, m);
            if (c.id == r.me.botChannel) AccountRoutes.botAnswer(s, c, r.me, m);
            return Res.json(201, s.messageJson(m, r.me));
        });
        srv.route("POST", "/chat/messages/(\\d+)/read", true, r -> {
            State.Message m = message(s, r);
            State.Channel c = s.channels.get(m.channel);
            State.Member me = c.members.get(r.me.id);
            me.lastRead = Math.max(me.lastRead, m.id);
            JsonArray event = new JsonArray();
            event.add(obj("channel_id", c.id, "message_id", m.id, "user_id", r.me.id));
            for (int id : c.members.keySet()) {
                if (id != r.me.id) s.push(id, State.data("category", "CHAT_READ", "read", StubServer.GSON.toJson(event)));
            }
            return Res.empty(204);
        });
        srv.route("POST", "/chat/messages/(\\d+)/report", true, r -> {
            State.Message m = message(s, r);
            m.reportedBy.add(r.me.id);
            return Res.ok(s.messageJson(m, r.me));
        });
        // Deleting adds an amend row that blanks the message for everyone.
        srv.route("DELETE", "/chat/messages/(\\d+)", true, r -> {
            State.Message m = message(s, r);
            if (m.user != r.me.id) throw new Http(403, "Only the sender can delete a message.");
            State.Channel c = s.channels.get(m.channel);
            m.body = "This message was deleted.";
            m.attachment = null;
            m.options = null;
            while (m.media.size() > 0) m.media.remove(0);
            m.modified = System.currentTimeMillis() / 1000.0;
            State.Message amend = s.addMessage(c, r.me.id, m.body, null, null);
            amend.amends = m.id;
            pushMessage(s, c, amend);
            return Res.ok(s.messageJson(amend, r.me));
        });
        srv.route("POST", "/chat/messages/(\\d+)/react", true, r -> react(s, r, true));
        srv.route("POST", "/chat/messages/(\\d+)/unreact", true, r -> react(s, r, false));
        srv.route("GET", "/chat/messages/(\\d+)/reactions", true, r -> {
            State.Message m = message(s, r);
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<Integer, String> e : m.reactions.entrySet()) {
                if (r.q("reaction") == null || r.q("reaction").equals(e.getValue())) {
                    list.add(obj("user", s.userJson(s.users.get(e.getKey())), "reaction", e.getValue()));
                }
            }
            return StubServer.paged(r, list, PAGE, false);
        });
        // Stub control for tests (not part of the app's API): a member, such as the company's bot,
        // writes in a channel, with reply options that carry postbacks.
        srv.route("POST", "/stub/channels/(\\d+)/messages", false, r -> {
            State.Channel c = s.channels.get(r.id(1));
            JsonObject in = r.json();
            int user = in.get("user").getAsInt();
            if (c == null || !c.members.containsKey(user)) throw new Http(404, "Not found.");
            State.Message m = s.addMessage(c, user, str(in, "body"), null, null);
            if (in.has("options")) m.options = in.getAsJsonArray("options");
            pushMessage(s, c, m);
            return Res.json(201, s.messageJson(m, s.users.get(user)));
        });
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static Res react(State s, Req r, boolean add) {
        State.Message m = message(s, r);
        String reaction = r.f("reaction");
        if (!Arrays.asList(State.REACTIONS).contains(reaction)) throw new Http(400, "Unknown reaction.");
        if (add) m.reactions.put(r.me.id, reaction);
        else m.reactions.remove(r.me.id, reaction);
        return Res.ok(s.messageJson(m, r.me));
    }

    /**
     * CHAT_MESSAGE to every other member, as each of them sees the message. A member who turned the
     * room's notifications off gets it without the tray text.
     */
    static void pushMessage(State s, State.Channel c, State.Message m) {
        State.User sender = s.users.get(m.user);
        for (int id : c.members.keySet()) {
            if (id == m.user) continue;
            JsonArray one = new JsonArray();
            one.add(s.messageJson(m, s.users.get(id)));
            Map<String, String> data = State.data("category", "CHAT_MESSAGE", "messages", StubServer.GSON.toJson(one),
                    "object_name", "CHAT_MESSAGE", "id", String.valueOf(c.id));
            if (c.members.get(id).notify) data.put("message", sender.fullName() + ": " + State.nz(m.body));
            s.push(id, data);
        }
    }

    private static JsonArray users(State s, State.Channel c) {
        JsonArray a = new JsonArray();
        for (int id : c.members.keySet()) a.add(s.userJson(s.users.get(id)));
        return a;
    }

    /** A channel the caller is in; 404 for one that is gone or was left. */
    private static State.Channel member(State s, Req r) {
        State.Channel c = s.channels.get(r.id(1));
        if (c == null || !c.members.containsKey(r.me.id)) throw new Http(404, "Not found.");
        return c;
    }

    private static State.Channel admin(State s, Req r) {
        State.Channel c = member(s, r);
        if (!"group".equals(c.category) || c.admin == null || c.admin != r.me.id) {
            throw new Http(403, "Only the room's admin can do that.");
        }
        return c;
    }

    private static State.Message message(State s, Req r) {
        State.Message m = s.messages.get(r.id(1));
        State.Channel c = m == null ? null : s.channels.get(m.channel);
        if (c == null || !c.members.containsKey(r.me.id)) throw new Http(404, "Not found.");
        return m;
    }
}
