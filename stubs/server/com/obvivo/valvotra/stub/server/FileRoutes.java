// Stand-in of the app's backend for running and testing on this machine (not the real service):
// attachments (metadata here, bytes through the S3 stand-in in StubServer), drawers and documents.
package com.obvivo.valvotra.stub.server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import static com.obvivo.valvotra.stub.server.StubServer.Http;
import static com.obvivo.valvotra.stub.server.StubServer.Req;
import static com.obvivo.valvotra.stub.server.StubServer.Res;

final class FileRoutes {

    /** Uploads above this size are refused with 413. */
    static final int MAX_UPLOAD = 25 * 1024 * 1024;

    private FileRoutes() {
    }

    static void register(StubServer srv) {
        State s = srv.state;

        // Step 1 of an upload: the metadata; the answer carries the signed URL for the bytes.
        srv.route("POST", "/api/attachments", true, r -> {
            String type = r.f("file_type");
            if (type == null) throw new Http(400, "file_type is required");
            Integer size = r.f("file_size") == null ? null : Integer.valueOf(r.f("file_size"));
            if (size != null && size > MAX_UPLOAD) throw new Http(413, "File too large.");
            State.Attachment a = s.newAttachment(r.me.id, type, r.f("file_subtype"));
            a.fileSize = size;
            a.width = r.f("width") == null ? null : Integer.valueOf(r.f("width"));
            a.height = r.f("height") == null ? null : Integer.valueOf(r.f("height"));
            a.title = type + "." + State.nz(r.f("file_subtype"));
            // Videos are transcoded: ATTACHMENT_SUCCESS is pushed once the bytes are in.
            a.processing = "video".equals(type);
            s.attachments.put(a.uid, a);
            return Res.json(201, s.attachmentJson(a, r.me));
        });

        srv.route("GET", "/api/drawers", true, r -> {
            String q = r.q("search") == null ? "" : r.q("search").toLowerCase(Locale.ROOT);
            boolean editableOnly = "true".equals(r.q("can_edit"));
            List<JsonObject> list = s.drawers.values().stream()
                    .filter(d -> d.company == r.me.company && d.title.toLowerCase(Locale.ROOT).contains(q))
                    .filter(d -> !editableOnly || r.me.canAdminDrawers)
                    .map(d -> s.drawerJson(d, r.me, r.qi("has_attachment")))
                    .collect(Collectors.toList());
            return StubServer.paged(r, list, 20, false);
        });
        srv.route("GET", "/api/drawer-items", true, r -> {
            String q = r.q("search") == null ? "" : r.q("search").toLowerCase(Locale.ROOT);
            Integer drawer = r.qi("drawer");
            Comparator<State.Document> order;
            if ("title".equals(r.q("sort"))) {
                order = Comparator.comparing(d -> State.nz(d.title).toLowerCase(Locale.ROOT));
            } else if ("type".equals(r.q("sort"))) {
                order = Comparator.comparing(d -> {
                    State.Attachment a = s.attachmentById(d.attachment);
                    return a == null ? "" : a.fileType + "/" + a.fileSubtype;
                });
            } else {
                order = Comparator.comparingLong((State.Document d) -> d.created).reversed();
            }
            List<JsonObject> list = s.documents.values().stream()
                    .filter(d -> s.drawers.get(d.drawer).company == r.me.company)
                    .filter(d -> drawer == null || d.drawer == drawer)
                    .filter(d -> State.nz(d.title).toLowerCase(Locale.ROOT).contains(q))
                    .sorted(order)
                    .map(d -> s.documentJson(d, r.me))
                    .collect(Collectors.toList());
            return StubServer.paged(r, list, r.qi("per_page") == null ? 20 : r.qi("per_page"), false);
        });
        srv.route("POST", "/api/drawer-items", true, r -> {
            if (!r.me.canAdminDrawers) throw new Http(403, "You cannot edit drawers.");
            State.Drawer d = r.f("drawer") == null ? null : s.drawers.get(Integer.valueOf(r.f("drawer")));
            if (d == null || d.company != r.me.company) throw new Http(400, "Unknown drawer.");
            State.Attachment a = r.f("attachment") == null ? null : s.attachmentById(Integer.parseInt(r.f("attachment")));
            if (a == null) throw new Http(400, "Unknown attachment.");
            State.Document doc = new State.Document();
            doc.id = s.nextId();
            doc.drawer = d.id;
            doc.user = r.me.id;
            doc.attachment = a.id;
            doc.title = r.f("title") != null ? r.f("title") : a.title;
            doc.created = System.currentTimeMillis();
            s.documents.put(doc.id, doc);
            return Res.json(201, s.documentJson(doc, r.me));
        });
        srv.route("PATCH", "/api/drawer-items/(\\d+)", true, r -> {
            State.Document doc = editable(s, r);
            if (r.f("title") != null) doc.title = r.f("title");
            return Res.ok(s.documentJson(doc, r.me));
        });
        srv.route("DELETE", "/api/drawer-items/(\\d+)", true, r -> {
            s.documents.remove(editable(s, r).id);
            return Res.empty(204);
        });
    }

    private static State.Document editable(State s, Req r) {
        State.Document doc = s.documents.get(r.id(1));
        if (doc == null || s.drawers.get(doc.drawer).company != r.me.company) throw new Http(404, "Not found.");
        if (!r.me.canAdminDrawers) throw new Http(403, "You cannot edit drawers.");
        return doc;
    }
}
