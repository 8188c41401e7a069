package com.obvivo.valvotra.dockdrawer.view;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvivo.valvotra.ServerStandIn;
import com.obvivo.valvotra.stub.server.StubServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import javax.imageio.ImageIO;

/**
 * Test helper: files and drawer documents put on the server stand-in over its REST API, the way
 * another client of the server would, and reads of what the server holds.
 */
public final class DrawerDocs {

    private static final String FORM = "application/x-www-form-urlencoded";

    private DrawerDocs() { }

    /** Uploads bytes as the user: the attachment's metadata, then the bytes to its signed S3 URL. */
    public static JsonObject upload(StubServer server, String user, String type, String subtype, byte[] bytes)
            throws IOException {
        JsonObject attachment = JsonParser.parseString(ServerStandIn.call(server, user, "POST", "api/attachments",
                FORM, "file_type=" + type + "&file_subtype=" + subtype + "&file_size=" + bytes.length))
                .getAsJsonObject();
        HttpURLConnection put = (HttpURLConnection)
                new URL(attachment.get("signed_upload_url").getAsString()).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.setRequestProperty("Content-Type", type + "/" + subtype);
        try (OutputStream out = put.getOutputStream()) {
            out.write(bytes);
        }
        if (put.getResponseCode() != 200) {
            throw new IOException("S3 refused the upload: " + put.getResponseCode());
        }
        return attachment;
    }

    /** Files an uploaded attachment in a drawer under a title; returns the document. */
    public static JsonObject addToDrawer(StubServer server, String user, int drawer, JsonObject attachment,
            String title) throws IOException {
        return JsonParser.parseString(ServerStandIn.call(server, user, "POST", "api/drawer-items", FORM,
                "drawer=" + drawer + "&attachment=" + attachment.get("id").getAsInt() + "&title="
                + URLEncoder.encode(title, "UTF-8"))).getAsJsonObject();
    }

    /** The document with this title as the server holds it, or null. */
    public static JsonObject document(StubServer server, String title) {
        return document(server, "alice", title);
    }

    /** The document with this title as the server shows it to the user, or null. */
    public static JsonObject document(StubServer server, String user, String title) {
        String items = ServerStandIn.call(server, user, "GET", "api/drawer-items?per_page=100", null, null);
        for (JsonElement e : JsonParser.parseString(items).getAsJsonArray()) {
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A small PNG picture. */
    public static byte[] png() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** The bytes a URL serves. */
    public static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
