// Stand-in for com.danikula.myvideocache.HttpProxyCacheServer (a renamed copy of AndroidVideoCache), not served by any registry: a small caching HTTP proxy on the loopback address.
package com.danikula.myvideocache;

import android.content.Context;
import android.util.Log;

import com.danikula.myvideocache.file.FileNameGenerator;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An HTTP server on 127.0.0.1 that stands between the player and a media URL. getProxyUrl gives
 * the local URL of a media URL. A request for it is answered from the cache file when the whole
 * file is cached; otherwise the cached start ("name.download") is sent from disk and the rest is
 * fetched from the network, sent on and appended to the cache, and the file is renamed to its
 * full name once complete. A request that starts past the cached part, names an end byte, or
 * comes while another request for the same URL is filling the cache is passed through from the
 * network without caching.
 */
public class HttpProxyCacheServer {
    private static final String TAG = "HttpProxyCacheServer";
    private static final String HOST = "127.0.0.1";
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
    private static final Pattern CONTENT_RANGE_TOTAL = Pattern.compile("/(\\d+)\\s*$");
    private static final int TIMEOUT_MS = 15000;

    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    private final ExecutorService pool = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, TAG);
        thread.setDaemon(true);
        return thread;
    });
    /** One lock per cache file, held by the request that is appending to it. */
    private final Map<String, ReentrantLock> writers = new ConcurrentHashMap<>();
    private final ServerSocket serverSocket;

    private HttpProxyCacheServer(Builder builder) {
        cacheRoot = builder.cacheRoot;
        fileNameGenerator = builder.fileNameGenerator;
        ServerSocket socket = null;
        try {
            socket = new ServerSocket(0, 8, InetAddress.getByName(HOST));
        } catch (IOException e) {
            // When the server socket cannot be opened, this stub logs and runs on with getProxyUrl
            // handing back the URLs unchanged, whereas AndroidVideoCache's constructor throws an
            // IllegalStateException.
            Log.e(TAG, "proxy not started, URLs are used directly", e);
        }
        serverSocket = socket;
        if (serverSocket != null) {
            pool.execute(this::acceptConnections);
        }
    }

    /** The local URL that serves url through the cache; url itself when the server is not running. */
    public String getProxyUrl(String url) {
        // AndroidVideoCache's getProxyUrl(url) returns a file URI for a media URL that is already
        // fully cached. This stub returns the loopback proxy URL whenever the server is running,
        // and a whole cached file is then served through serveFile.
        if (serverSocket == null || serverSocket.isClosed()) {
            return url;
        }
        try {
            return "http://" + HOST + ":" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    /** Stops the server and the requests it is serving. */
    public void shutdown() {
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException e) {
                Log.w(TAG, "closing the server socket", e);
            }
        }
        pool.shutdownNow();
    }

    private void acceptConnections() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                pool.execute(() -> handle(socket));
            } catch (IOException e) {
                if (!serverSocket.isClosed()) {
                    Log.w(TAG, "accepting a connection", e);
                }
            }
        }
    }

    private void handle(Socket socket) {
        try (Socket client = socket) {
            InputStream in = client.getInputStream();
            String requestLine = readLine(in);
            long start = 0;
            long end = -1;
            boolean rangeRequest = false;
            for (String header = readLine(in); header != null && !header.isEmpty(); header = readLine(in)) {
                int colon = header.indexOf(':');
                if (colon > 0 && header.substring(0, colon).trim().equalsIgnoreCase("Range")) {
                    Matcher m = RANGE.matcher(header.substring(colon + 1).trim());
                    if (m.matches()) {
                        rangeRequest = true;
                        start = Long.parseLong(m.group(1));
                        end = m.group(2).isEmpty() ? -1 : Long.parseLong(m.group(2));
                    }
                }
            }
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2 || !parts[1].startsWith("/")) {
                writeStatus(new BufferedOutputStream(client.getOutputStream()), "400 Bad Request");
                return;
            }
            String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            OutputStream out = new BufferedOutputStream(client.getOutputStream());
            serve(url, rangeRequest, start, end, out);
            out.flush();
        } catch (IOException e) {
            Log.d(TAG, "request ended: " + e);
        }
    }

    private void serve(String url, boolean rangeRequest, long start, long end, OutputStream out) throws IOException {
        // No limit on the total size of the cache folder is kept here, and cached files are never
        // deleted. AndroidVideoCache, by default, caps the cache at 512 MB and removes the least
        // recently used files.
        String name = fileNameGenerator.generate(url);
        File complete = new File(cacheRoot, name);
        File partial = new File(cacheRoot, name + ".download");
        if (complete.exists()) {
            serveFile(complete, url, rangeRequest, start, end, out);
            return;
        }
        ReentrantLock lock = writers.computeIfAbsent(name, key -> new ReentrantLock());
        if (end >= 0 || !lock.tryLock()) {
            passThrough(url, rangeRequest, start, end, out);
            return;
        }
        try {
            if (complete.exists()) {
                serveFile(complete, url, rangeRequest, start, end, out);
                return;
            }
            long cached = partial.length();
            if (start > cached) {
                passThrough(url, rangeRequest, start, end, out);
                return;
            }
            HttpURLConnection connection = open(url, cached, -1);
            try {
                int code = connection.getResponseCode();
                if (code == 416 && cached > 0) {
                    // The cached start was already the whole file.
                    connection.disconnect();
                    if (partial.renameTo(complete)) {
                        serveFile(complete, url, rangeRequest, start, end, out);
                    } else {
                        writeStatus(out, "500 Internal Server Error");
                    }
                    return;
                }
                if (code != 200 && code != 206) {
                    writeStatus(out, "502 Bad Gateway");
                    return;
                }
                InputStream body = connection.getInputStream();
                if (code == 200) {
                    // The server sent the whole file: drop the part already cached.
                    skipFully(body, cached);
                }
                long total = totalLength(connection, code, cached);
                writeHeaders(out, rangeRequest, start, total < 0 ? -1 : total - 1, total, mimeType(url, connection));
                copyFileRange(partial, start, cached, out);
                boolean clientGone = false;
                cacheRoot.mkdirs();
                try (FileOutputStream cache = new FileOutputStream(partial, true)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while (!clientGone && (read = body.read(buffer)) != -1) {
                        cache.write(buffer, 0, read);
                        cached += read;
                        try {
                            out.write(buffer, 0, read);
                        } catch (IOException e) {
                            // The player closed the request (a seek or a stop): keep what came.
                            clientGone = true;
                        }
                    }
                }
                // Without a known length the file is whole when the network stream ended by itself.
                boolean whole = total >= 0 ? cached >= total : !clientGone;
                if (whole && !partial.renameTo(complete)) {
                    Log.w(TAG, "could not complete " + complete);
                }
            } finally {
                connection.disconnect();
            }
        } finally {
            lock.unlock();
        }
    }

    private void passThrough(String url, boolean rangeRequest, long start, long end, OutputStream out) throws IOException {
        HttpURLConnection connection = open(url, start, end);
        try {
            int code = connection.getResponseCode();
            if (code != 200 && code != 206) {
                writeStatus(out, code == 416 ? "416 Range Not Satisfiable" : "502 Bad Gateway");
                return;
            }
            InputStream body = connection.getInputStream();
            if (code == 200) {
                skipFully(body, start);
            }
            long total = totalLength(connection, code, start);
            long last = end >= 0 ? (total >= 0 ? Math.min(end, total - 1) : end) : (total < 0 ? -1 : total - 1);
            writeHeaders(out, rangeRequest, start, last, total, mimeType(url, connection));
            long left = last < 0 ? Long.MAX_VALUE : last - start + 1;
            byte[] buffer = new byte[8192];
            int read;
            while (left > 0 && (read = body.read(buffer, 0, (int) Math.min(buffer.length, left))) != -1) {
                out.write(buffer, 0, read);
                left -= read;
            }
        } finally {
            connection.disconnect();
        }
    }

    private void serveFile(File file, String url, boolean rangeRequest, long start, long end, OutputStream out) throws IOException {
        long total = file.length();
        if (start >= total && total > 0) {
            out.write(("HTTP/1.1 416 Range Not Satisfiable\r\nContent-Range: bytes */" + total
                    + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            return;
        }
        long last = end >= 0 ? Math.min(end, total - 1) : total - 1;
        writeHeaders(out, rangeRequest, start, last, total, mimeType(url, null));
        copyFileRange(file, start, last + 1, out);
    }

    private static HttpURLConnection open(String url, long start, long end) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        if (start > 0 || end >= 0) {
            connection.setRequestProperty("Range", "bytes=" + start + "-" + (end >= 0 ? end : ""));
        }
        return connection;
    }

    /** The full length of the resource, or -1 when the server does not tell it. */
    private static long totalLength(HttpURLConnection connection, int code, long requestedStart) {
        long length = connection.getContentLengthLong();
        if (code == 206) {
            String contentRange = connection.getHeaderField("Content-Range");
            if (contentRange != null) {
                Matcher m = CONTENT_RANGE_TOTAL.matcher(contentRange);
                if (m.find()) {
                    return Long.parseLong(m.group(1));
                }
            }
            return length < 0 ? -1 : requestedStart + length;
        }
        return length;
    }

    private static void writeHeaders(OutputStream out, boolean rangeRequest, long start, long last, long total,
            String mimeType) throws IOException {
        StringBuilder headers = new StringBuilder();
        boolean partial = rangeRequest && total >= 0;
        headers.append(partial ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
        headers.append("Accept-Ranges: bytes\r\n");
        headers.append("Content-Type: ").append(mimeType).append("\r\n");
        if (last >= 0) {
            headers.append("Content-Length: ").append(last - start + 1).append("\r\n");
        }
        if (partial) {
            headers.append("Content-Range: bytes ").append(start).append('-').append(last).append('/').append(total).append("\r\n");
        }
        headers.append("Connection: close\r\n\r\n");
        out.write(headers.toString().getBytes(StandardCharsets.US_ASCII));
    }

    private static void writeStatus(OutputStream out, String status) throws IOException {
        out.write(("HTTP/1.1 " + status + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n")
                .getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    /** Sends bytes [from, to) of file. */
    private static void copyFileRange(File file, long from, long to, OutputStream out) throws IOException {
        if (from >= to) {
            return;
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(from);
            byte[] buffer = new byte[8192];
            long left = to - from;
            int read;
            while (left > 0 && (read = in.read(buffer, 0, (int) Math.min(buffer.length, left))) != -1) {
                out.write(buffer, 0, read);
                left -= read;
            }
        }
    }

    private static void skipFully(InputStream in, long count) throws IOException {
        byte[] buffer = new byte[8192];
        while (count > 0) {
            int read = in.read(buffer, 0, (int) Math.min(buffer.length, count));
            if (read == -1) {
                return;
            }
            count -= read;
        }
    }

    private static String mimeType(String url, HttpURLConnection connection) {
        String type = connection != null ? connection.getContentType() : null;
        if (type == null) {
            String path = url.split("[?#]")[0];
            type = URLConnection.guessContentTypeFromName(path);
            if (type == null && path.toLowerCase(Locale.US).endsWith(".mp4")) {
                type = "video/mp4";
            }
        }
        return type != null ? type : "application/octet-stream";
    }

    /** One line of the request, without its line end; null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
        }
        if (b == -1 && line.size() == 0) {
            return null;
        }
        return line.toString("US-ASCII");
    }

    public static final class Builder {
        private final File cacheRoot;
        /**
         * The file name generator is fixed to md5Name, and the Builder has no setters.
         * AndroidVideoCache's Builder lets the caller choose the cache folder, the size limit and
         * the file name generator.
         */
        private final FileNameGenerator fileNameGenerator = Builder::md5Name;

        /** Caches in the "video-cache" folder of the app's external cache, or of its cache when there is none. */
        public Builder(Context context) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            cacheRoot = new File(base, "video-cache");
        }

        /** Starts the server. */
        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }

        /** The hex MD5 of the URL, keeping the extension of its path (e.g. "….mp4"). */
        private static String md5Name(String url) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
                StringBuilder name = new StringBuilder();
                for (byte b : digest) {
                    name.append(String.format(Locale.US, "%02x", b));
                }
                String path = url.split("[?#]")[0];
                int dot = path.lastIndexOf('.');
                if (dot > path.lastIndexOf('/') && path.length() - dot <= 5) {
                    name.append(path.substring(dot));
                }
                return name.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
