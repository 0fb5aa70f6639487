package com.jalrilio.duanju.watch;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.server.StandInApiServer;

/** Reads (or, for set-up, changes) the stand-in server's state over HTTP as this device's signed-in user. */
final class ServerCalls {

    private ServerCalls() {
    }

    /** POSTs a form to the server with the app's saved token; answers the whole {"code","message","result"} body. */
    static JsonObject post(StandInApiServer server, String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("token", SPUtils.getInstance().getString("token"));
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject result(StandInApiServer server, String path, String form) {
        return post(server, path, form).getAsJsonObject("result");
    }
}
