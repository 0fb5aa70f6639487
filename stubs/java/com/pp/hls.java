// Stand-in for com.pp.hls (the P2P streaming engine the app loads by name), not served by any registry: a loopback relay.
package com.pp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The engine's only call: {@code load(md5, packageName, "1", dir, dir, config, "1")} starts it and answers its local
 * port. The app then asks for {@code http://127.0.0.1:port/<hex of the play url>}; this relay fetches that url (passing
 * a Range on) and hands the answer back. No peers: every byte comes from the url itself.
 */
public class hls {

    private static ServerSocket server;

    public int load(String md5, String packageName, String mode, String cacheDir, String logDir, String config,
            String flag) {
        synchronized (hls.class) {
            if (server == null) {
                try {
                    server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
                } catch (IOException e) {
                    return 0;
                }
                Thread accept = new Thread(hls::acceptLoop, "p2p-relay");
                accept.setDaemon(true);
                accept.start();
            }
            return server.getLocalPort();
        }
    }

    private static void acceptLoop() {
        while (true) {
            try {
                Socket socket = server.accept();
                Thread worker = new Thread(() -> relay(socket), "p2p-relay-call");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void relay(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = in.readLine();
            if (requestLine == null) {
                return;
            }
            String range = null;
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                if (line.toLowerCase().startsWith("range:")) {
                    range = line.substring(6).trim();
                }
            }
            String path = requestLine.split(" ")[1].substring(1);
            OutputStream out = s.getOutputStream();
            HttpURLConnection origin = (HttpURLConnection) new URL(unhex(path)).openConnection();
            if (range != null) {
                origin.setRequestProperty("Range", range);
            }
            int status = origin.getResponseCode();
            StringBuilder head = new StringBuilder("HTTP/1.1 " + status + " " + origin.getResponseMessage() + "\r\n");
            for (String name : new String[] {"Content-Type", "Content-Length", "Content-Range", "Accept-Ranges"}) {
                String value = origin.getHeaderField(name);
                if (value != null) {
                    head.append(name).append(": ").append(value).append("\r\n");
                }
            }
            head.append("Connection: close\r\n\r\n");
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            try (InputStream body = status >= 400 ? origin.getErrorStream() : origin.getInputStream()) {
                if (body != null) {
                    body.transferTo(out);
                }
            }
            out.flush();
        } catch (IOException | RuntimeException e) {
            // the caller sees a closed connection
        }
    }

    private static String unhex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
