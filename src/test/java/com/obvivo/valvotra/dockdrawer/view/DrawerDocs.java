package com.obvivo.valvotra.dockdrawer.view;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvivo.valvotra.stub.server.StubServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

/**
 * Test helper: files and drawer documents put on the server stand-in over its REST API, the way
 * another client of the server would, and reads of what the server holds.
 */
public final class DrawerDocs {

    private DrawerDocs() { }

    /** Uploads bytes as the user: the attachment's metadata, then the bytes to its signed S3 URL. */
    public static JsonObject upload(StubServer server, String user, String type, String subtype, byte[] bytes)
            throws IOException {
        JsonObject attachment = call(server, user, "POST", "api/attachments", "file_type=" + type
                + "&file_subtype=" + subtype + "&file_size=" + bytes.length).getAsJsonObject();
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
        return call(server, user, "POST", "api/drawer-items", "drawer=" + drawer + "&attachment="
                + attachment.get("id").getAsInt() + "&title=" + URLEncoder.encode(title, "UTF-8"))
                .getAsJsonObject();
    }

    /** The document with this title as the server holds it, or null. */
    public static JsonObject document(StubServer server, String title) throws IOException {
        return document(server, "alice", title);
    }

    /** The document with this title as the server shows it to the user, or null. */
    public static JsonObject document(StubServer server, String user, String title) throws IOException {
        for (JsonElement e : call(server, user, "GET", "api/drawer-items?per_page=100", null).getAsJsonArray()) {
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public static JsonElement call(StubServer server, String user, String method, String path, String form)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization", "Token " + server.token(user));
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (Reader body = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(body);
        }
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
