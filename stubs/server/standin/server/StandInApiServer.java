// Stand-in for the app's API server (not served anywhere): answers every path of http/api from a catalogue and per-user state.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * A small HTTP server on a free loopback port that stands in for the app's API: every path that a
 * request class in http/api names, answered in the shape the app parses,
 * {"code":10000,"message":"...","result":...}. Results are computed from the catalogue
 * (catalogue.json beside this class) and from per-user state that the requests change. A user is
 * found by the "token" header, else by the "device_id" header (and made on first sight).
 * Episode media is a tiny MP4 made at start ({@link TinyMp4}); pictures are solid PNGs; QR codes are ZXing's.
 *
 * Tests start it with {@code new StandInApiServer().start()} and point the app at {@link #url()};
 * {@link #main} runs it alone. Orders stay unpaid: only {@link #markPaid} (a test's own call) pays one.
 */
public final class StandInApiServer {

    static final int OK = 10000;
    private static final int PAGE = 10;
    private static final ZoneId ZONE = ZoneId.of("America/Sao_Paulo");

    /** Runs the server alone: {@code java standin.server.StandInApiServer [port]}. */
    public static void main(String[] args) throws IOException {
        StandInApiServer server = new StandInApiServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in API server on " + server.url());
    }

    // ---------------------------------------------------------------- catalogue (catalogue.json)

    static final class Catalogue {
        Map<String, Object> sys_conf;
        Map<String, Object> upgrade;
        List<Map<String, Object>> filters;
        List<Drama> dramas;
        List<Topic> topics;
        List<Channel> channels;
        List<Map<String, Object>> goods;
        List<Task> tasks;
        List<Map<String, Object>> questions;
    }

    static final class Drama {
        int id, local, vod_type, type_pid, icon_type, vod_isend, view_count, like_count, collect_count;
        String vod_name, theme, background, audience, vod_year, vod_area, vod_director, vod_actor, vod_blurb,
                vod_tag, up_day;
        double vod_douban_score;
        List<Episode> episodes;
    }

    static final class Episode {
        int id, collection, price, like_count;
    }

    static final class Topic {
        int id, type_id, vod_type;
        String name, content, sort;
        List<Integer> drama_ids;
    }

    static final class Channel {
        int id, channel_type, vod_type;
        String channel_name;
        List<Map<String, Object>> modules;
    }

    static final class Task {
        int id, task_type, sort_num, num, gold_coin, ext_gold, ext_time;
        String group, content;
    }

    // ---------------------------------------------------------------- per-user state

    static final class User {
        int id;
        String token, deviceId, nickname, account, password, question, answer, phone = "", headImg = "";
        String deviceToken = "", gaid = "", idfa = "";
        int goldCoin, giveCoin, totalGoldCoin, totalGiveCoin, invitedBy, movieDownloadsAdded, movieDownloadsUsed;
        long vipUntil, adFreeUntil, created;
        final List<Integer> collections = new ArrayList<>();
        final Set<Integer> likedEpisodes = new LinkedHashSet<>();
        final Set<Integer> unlockedEpisodes = new LinkedHashSet<>();
        final Set<String> claims = new LinkedHashSet<>();
        final Map<String, Integer> adUnlocksByDay = new HashMap<>();
        final Map<String, Integer> downloadsByDay = new HashMap<>();
        final List<Map<String, Object>> history = new ArrayList<>();
        final List<Map<String, Object>> ledger = new ArrayList<>();
        final List<Map<String, Object>> consumed = new ArrayList<>();
        final List<Map<String, Object>> feedback = new ArrayList<>();
        final List<Map<String, Object>> invitees = new ArrayList<>();

        boolean isVip() {
            return vipUntil > now();
        }
    }

    static final class Order {
        String id;
        User user;
        Map<String, Object> goods;
        int status;
        long created;
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final Catalogue catalogue;
    private final byte[] video = TinyMp4.make();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, User> usersByDevice = new HashMap<>();
    private final Map<Integer, User> usersById = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** Uploaded files and published upgrade packages, served at their paths. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<Map<String, Object>> events = new ArrayList<>();
    private final Map<String, Function<Call, Object>> routes = new HashMap<>();
    /** Ad positions that /api/ad/get_list answers with an empty list (none configured). */
    private final Set<Integer> emptyAdPositions = new LinkedHashSet<>();
    private HttpServer server;
    private int nextUserId = 1000;

    public StandInApiServer() throws IOException {
        try (InputStream in = StandInApiServer.class.getResourceAsStream("catalogue.json")) {
            if (in == null) {
                throw new IOException("catalogue.json is not on the class path beside StandInApiServer");
            }
            catalogue = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Catalogue.class);
        }
        // an up_day of "-N" is N days before the day the server starts, so the date windows keep finding it
        for (Drama d : catalogue.dramas) {
            if (d.up_day.startsWith("-")) {
                d.up_day = LocalDate.now(ZONE).minusDays(Long.parseLong(d.up_day.substring(1))).toString();
            }
        }
        routes();
    }

    public StandInApiServer start() throws IOException {
        return start(0);
    }

    /** Binds 127.0.0.1 on the given port (0: a free one). */
    public StandInApiServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-api");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** "http://127.0.0.1:port", the host to give the app. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Marks an order paid and gives its goods to the buyer. Only a test calls this. */
    public synchronized void markPaid(String orderId) {
        Order order = orders.get(orderId);
        if (order != null && order.status == 0) {
            order.status = 1;
            giveGoods(order.user, order.goods);
        }
    }

    /** What /api/user/info answers for the user of this token (null when there is none), for a test to read. */
    public synchronized Map<String, Object> userInfo(String token) {
        User user = usersByToken.get(token);
        return user == null ? null : userInfo(user);
    }

    /** The feedback this token's user has sent, newest first, as /api/user/feedback_list answers it. */
    public synchronized List<Map<String, Object>> feedback(String token) {
        User user = usersByToken.get(token);
        return user == null ? null : new ArrayList<>(user.feedback);
    }

    /** The watch reports (vod_play and look_time) this token's user has sent, oldest first. */
    public synchronized List<Map<String, Object>> watchHistory(String token) {
        User user = usersByToken.get(token);
        return user == null ? null : new ArrayList<>(user.history);
    }

    /** Configures no slot for this ad position: /api/ad/get_list answers an empty list for it from then on. */
    public synchronized void emptyAdPosition(int position) {
        emptyAdPositions.add(position);
    }

    /** Publishes a new app version: /api/public/upgrade answers it from then on. */
    public synchronized void publishUpgrade(int version, String versionName, String text) {
        Map<String, Object> upgrade = new LinkedHashMap<>(catalogue.upgrade);
        upgrade.put("version", version);
        upgrade.put("version_name", versionName);
        upgrade.put("text", text);
        upgrade.put("url", url() + "/app-" + versionName + ".apk");
        byte[] apk = apk(version, versionName);
        uploads.put("/app-" + versionName + ".apk", apk);
        upgrade.put("packagesize", String.valueOf(apk.length));
        upgrade.put("md5_str", md5(apk));
        catalogue.upgrade = upgrade;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    /** One request: its path, parameters (query, form or multipart), files and headers. */
    final class Call {
        final HttpExchange exchange;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        User user;

        Call(HttpExchange exchange) {
            this.exchange = exchange;
        }

        String str(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        int num(String key, int fallback) {
            try {
                return Integer.parseInt(str(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null ? "" : value;
        }

        User user() {
            if (user == null) {
                user = usersByToken.get(header("token"));
                if (user == null) {
                    user = userOfDevice(header("device_id"));
                }
            }
            return user;
        }

        String host() {
            return url();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                sendMedia(exchange);
                return;
            }
            if (path.startsWith("/pic/")) {
                send(exchange, 200, "image/png", picture(path));
                return;
            }
            if (uploads.containsKey(path)) {
                send(exchange, 200, "application/octet-stream", uploads.get(path));
                return;
            }
            if (path.startsWith("/pay/")) {
                Order order = orders.get(path.substring("/pay/".length()));
                String page = order == null ? "No such order" : "Order " + order.id + ": "
                        + (order.status == 1 ? "paid" : "unpaid (this stand-in server takes no payment)");
                send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Function<Call, Object> route = routes.get(path.replaceAll("^/+", "/"));
            if (route == null) {
                send(exchange, 404, "text/plain", ("No route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call(exchange);
            readParams(call);
            Object answer;
            synchronized (this) {
                answer = route.apply(call);
            }
            Map<String, Object> body = answer instanceof Answer ? ((Answer) answer).body() : ok(answer).body();
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The episode video; a "bytes=a-b" range is answered with 206. */
    private void sendMedia(HttpExchange exchange) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range == null || !range.startsWith("bytes=")) {
            send(exchange, 200, "video/mp4", video);
            return;
        }
        String[] bounds = range.substring(6).split("-", -1);
        int start = bounds[0].isEmpty() ? 0 : Integer.parseInt(bounds[0]);
        int end = bounds.length > 1 && !bounds[1].isEmpty() ? Math.min(Integer.parseInt(bounds[1]), video.length - 1)
                : video.length - 1;
        exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + video.length);
        send(exchange, 206, "video/mp4", Arrays.copyOfRange(video, start, end + 1));
    }

    /** A solid 90x120 picture whose colour comes from the path, so each drama's differs. */
    private static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0x7f7f7f);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 90; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A QR code of the text as a Base64 PNG, the way the app decodes it (FunUtil.decodeBitmap). */
    private static String qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The package of a published version: a zip that names its version. */
    private static byte[] apk(int version, String versionName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write((version + " " + versionName + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void readParams(Call call) throws IOException {
        String query = call.exchange.getRequestURI().getRawQuery();
        if (query != null) {
            readForm(query, call.params);
        }
        byte[] body;
        try (InputStream in = call.exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = call.exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), call);
        } else if (body.length > 0) {
            readForm(new String(body, StandardCharsets.UTF_8), call.params);
        }
    }

    private static void readForm(String form, Map<String, String> into) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void readMultipart(byte[] body, String boundary, Call call) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int partStart = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0 || partStart > body.length) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                call.files.put(name, content);
                call.fileNames.put(name, fileName);
            } else if (name != null) {
                call.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf("; " + key + "=\"");
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 4;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- answers

    /** An answer in the app's HttpData shape. */
    static final class Answer {
        final int code;
        final String message;
        final Object result;
        /** Top-level fields beside code, message and result (answers that subclass HttpData). */
        final Map<String, Object> extra = new LinkedHashMap<>();

        Answer(int code, String message, Object result) {
            this.code = code;
            this.message = message;
            this.result = result;
        }

        Map<String, Object> body() {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("code", code);
            body.put("message", message);
            body.put("result", result);
            body.putAll(extra);
            return body;
        }
    }

    static Answer ok(Object result) {
        return new Answer(OK, "success", result);
    }

    static Answer fail(int code, String message) {
        return new Answer(code, message, null);
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String today() {
        return LocalDate.now(ZONE).toString();
    }

    static <T> List<T> page(List<T> list, int pn, int size) {
        int from = Math.max(0, (Math.max(pn, 1) - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    // ---------------------------------------------------------------- users

    private User userOfDevice(String deviceId) {
        User user = usersByDevice.get(deviceId);
        if (user == null) {
            user = new User();
            user.id = ++nextUserId;
            user.deviceId = deviceId;
            user.token = "tk" + UUID.randomUUID().toString().replace("-", "");
            user.nickname = "Guest " + user.id;
            user.created = now();
            usersByDevice.put(deviceId, user);
            usersByToken.put(user.token, user);
            usersById.put(user.id, user);
        }
        return user;
    }

    private Map<String, Object> userInfo(User u) {
        Map<String, Object> info = obj("app_id", "", "channel_code", "", "user_id", u.id, "nickname", u.nickname,
                "sex", 0, "head_img", u.headImg, "birthday", "", "intro", "", "create_time", String.valueOf(u.created),
                "vip_level", u.isVip() ? 1 : 0, "token", u.token, "login_type", u.account == null ? 0 : 1,
                "is_new", u.history.isEmpty() ? 1 : 0, "vip_validity", u.isVip() ? u.vipUntil : 0,
                "channel_1", "", "channel_2", "", "is_vip", u.isVip() ? 1 : 0, "vip_status", u.isVip() ? 1 : 0,
                "status", 1, "is_invited", u.invitedBy == 0 ? 0 : 1);
        info.putAll(obj("total_gold_coin", u.totalGoldCoin, "gold_coin", u.goldCoin, "total_give_coin", u.totalGiveCoin,
                "give_coin", u.giveCoin, "invited_count", u.invitees.size(), "has_feedback", u.feedback.isEmpty() ? 0 : 1,
                "invited_reward", u.invitees.size() * conf("invite_reward"), "ad_free_validity", u.adFreeUntil,
                "download_nums", Math.max(0, conf("download_num") - u.downloadsByDay.getOrDefault(today(), 0)),
                "first_look_validity", 0, "ad_free_seconds", Math.max(0, u.adFreeUntil - now()), "show_long_drama", 1));
        return info;
    }

    private Map<String, Object> coins(User u) {
        return obj("id", u.id, "user_id", u.id, "total_gold_coin", u.totalGoldCoin, "gold_coin", u.goldCoin,
                "total_give_coin", u.totalGiveCoin, "give_coin", u.giveCoin, "vip_validity", u.isVip() ? u.vipUntil : 0);
    }

    /** Ledger types as the app shows them: 1 task reward, 2 charge, 11 top-up bonus, 15 invite reward. */
    private void addGiveCoins(User u, int amount, int type, String remarks) {
        u.giveCoin += amount;
        u.totalGiveCoin += amount;
        u.ledger.add(0, obj("user_id", u.id, "type", type, "num", amount, "remarks", remarks, "create_time", now(),
                "create_at", today()));
    }

    /** Spends given coins first, then bought ones; false when the user has too few. */
    private static boolean spend(User u, int price) {
        if (u.giveCoin + u.goldCoin < price) {
            return false;
        }
        int fromGive = Math.min(u.giveCoin, price);
        u.giveCoin -= fromGive;
        u.goldCoin -= price - fromGive;
        return true;
    }

    /**
     * Coin goods (type 1) give num coins and give_num bonus coins; VIP goods (type 2, num days) give vip_seconds;
     * exchange-store goods that the store shows as days without ads (show_goods_type 1 and 3) give num days without ads.
     */
    private void giveGoods(User u, Map<String, Object> goods) {
        int showGoodsType = ((Number) goods.get("show_goods_type")).intValue();
        if (((Number) goods.get("show_type")).intValue() == 3 && (showGoodsType == 1 || showGoodsType == 3)) {
            long days = ((Number) goods.get("num")).longValue();
            u.adFreeUntil = Math.max(u.adFreeUntil, now()) + days * 86400;
            return;
        }
        int num = ((Number) goods.get("type")).intValue() == 2 ? 0 : ((Number) goods.get("num")).intValue();
        int giveNum = ((Number) goods.get("give_num")).intValue();
        long vipSeconds = ((Number) goods.get("vip_seconds")).longValue();
        u.goldCoin += num;
        u.totalGoldCoin += num;
        if (num > 0) {
            u.ledger.add(0, obj("user_id", u.id, "type", 2, "num", num, "remarks", goods.get("title"),
                    "create_time", now(), "create_at", today()));
        }
        if (giveNum > 0) {
            addGiveCoins(u, giveNum, 11, goods.get("title") + " bonus");
        }
        if (vipSeconds > 0) {
            u.vipUntil = Math.max(u.vipUntil, now()) + vipSeconds;
        }
    }

    private int conf(String key) {
        Object value = catalogue.sys_conf.get(key);
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value));
    }

    // ---------------------------------------------------------------- catalogue views

    private Drama drama(int id) {
        for (Drama d : catalogue.dramas) {
            if (d.id == id) {
                return d;
            }
        }
        return null;
    }

    private Episode episode(int id) {
        for (Drama d : catalogue.dramas) {
            for (Episode e : d.episodes) {
                if (e.id == id) {
                    return e;
                }
            }
        }
        return null;
    }

    private Drama dramaOf(Episode episode) {
        for (Drama d : catalogue.dramas) {
            if (d.episodes.contains(episode)) {
                return d;
            }
        }
        return null;
    }

    private Topic topic(int id, String name) {
        for (Topic t : catalogue.topics) {
            if (t.id == id || (id == 0 && t.name.equals(name))) {
                return t;
            }
        }
        return null;
    }

    /** A tag chip's list (topic id 0, named by the tag): the dramas of that type with the tag in their theme or tags. */
    private Topic tagTopic(String tag, int vodType) {
        Topic t = new Topic();
        t.name = tag;
        t.content = "";
        t.vod_type = vodType;
        t.drama_ids = catalogue.dramas.stream().filter(d -> d.vod_type == vodType
                && (Arrays.asList(d.theme.split(",")).contains(tag) || Arrays.asList(d.vod_tag.split(",")).contains(tag)))
                .map(d -> d.id).collect(Collectors.toList());
        return t;
    }

    private static Comparator<Drama> order(String sort) {
        switch (sort == null ? "" : sort) {
            case "view_count":
                return Comparator.comparingInt((Drama d) -> d.view_count).reversed();
            case "collect_count":
                return Comparator.comparingInt((Drama d) -> d.collect_count).reversed();
            case "like_count":
            case "hotspot":
                return Comparator.comparingInt((Drama d) -> d.like_count + d.collect_count).reversed();
            case "up_day":
            case "vod_time":
            case "newest":
                return Comparator.comparing((Drama d) -> d.up_day).reversed();
            default:
                return Comparator.comparingInt(d -> d.id);
        }
    }

    private List<Drama> dramasOf(Topic t) {
        if (t.drama_ids != null) {
            return t.drama_ids.stream().map(this::drama).collect(Collectors.toList());
        }
        return catalogue.dramas.stream().filter(d -> d.vod_type == t.vod_type).sorted(order(t.sort))
                .collect(Collectors.toList());
    }

    private String pic(int key) {
        return url() + "/pic/" + key + ".png";
    }

    private String media(Episode e) {
        return url() + "/media/" + e.id + ".mp4";
    }

    private Map<String, Object> vodData(Drama d) {
        return obj("id", d.id, "vod_id", d.id, "topic_id", 0, "topic_name", "", "vod_type", d.vod_type,
                "vod_total", d.episodes.size(), "icon_type", d.icon_type, "theme", d.theme, "vod_name", d.vod_name,
                "vod_pic", pic(d.id), "vod_tag", d.vod_tag, "is_local", 0, "vod_douban_score", d.vod_douban_score,
                "view_count", d.view_count, "vod_year", d.vod_year, "vod_blurb", d.vod_blurb,
                "vod_director", d.vod_director, "vod_actor", d.vod_actor);
    }

    private List<Object> vodList(List<Drama> dramas) {
        return dramas.stream().map(this::vodData).collect(Collectors.toList());
    }

    private boolean locked(User u, Episode e) {
        return e.price > 0 && !u.isVip() && !u.unlockedEpisodes.contains(e.id);
    }

    private Map<String, Object> episodeBean(User u, Drama d, Episode e) {
        return obj("id", e.id, "title", "Episode " + e.collection, "vod_id", d.id, "collection", e.collection,
                "collection_order", e.collection, "video_size", video.length + "B", "video_duration", "00:02",
                "up_time", d.up_day, "img_url", pic(e.id), "org_url", media(e), "srt_url", "", "m3u8_url", media(e),
                "like_count", e.like_count, "isSCheck", false, "is_locked", locked(u, e) ? 1 : 0,
                "is_like", u.likedEpisodes.contains(e.id) ? 1 : 0, "price", String.valueOf(e.price),
                "is_item_load", false, "vod_type", d.vod_type, "audio_type", 1, "video_resolution", "64x64");
    }

    private int adUnlocksLeft(User u) {
        return Math.max(0, conf("collection_ad_num") - u.adUnlocksByDay.getOrDefault(today(), 0));
    }

    private Map<String, Object> vodItem(User u, Drama d) {
        List<Object> episodes = d.episodes.stream().map(e -> episodeBean(u, d, e)).collect(Collectors.toList());
        boolean anyLocked = d.episodes.stream().anyMatch(e -> locked(u, e));
        Map<String, Object> item = obj("id", d.id, "vod_total", d.episodes.size(), "vod_pic", pic(d.id),
                "like_count", d.like_count, "vod_serial", d.episodes.size(), "is_selected", 0, "vod_year", d.vod_year,
                "click_count", d.view_count, "vod_area", d.vod_area, "vod_director", d.vod_director,
                "vod_isend", d.vod_isend, "is_best", 0, "vod_name", d.vod_name, "collect_count", d.collect_count,
                "collection_new_title", "Episode " + d.episodes.size(), "remarks", "", "view_count", d.view_count,
                "vod_actor", d.vod_actor, "vod_blurb", d.vod_blurb, "is_collect", u.collections.contains(d.id) ? 1 : 0,
                "theme", d.theme, "icon_type", d.icon_type);
        item.putAll(obj("today_ad_count", u.adUnlocksByDay.getOrDefault(today(), 0), "is_local", 0,
                "collection_ad_num", conf("collection_ad_num"), "ad_unlock_num", adUnlocksLeft(u),
                "vod_collection", episodes, "extra_list", new ArrayList<>(), "extra_id", 0, "is_vip", u.isVip() ? 1 : 0,
                "extra_name", "", "background", d.background, "vod_type", d.vod_type, "is_pro", 0,
                "need_unlock", anyLocked ? 1 : 0, "can_ad_unlock", 1, "can_coin_unlock", 1, "can_vip_unlock", 1,
                "vod_tag", d.vod_tag, "audio_type", 1,
                "audio_type_option", List.of(obj("type_name", "Original", "type", 1)),
                "series_info", List.of(obj("vod_id", d.id, "series", "1", "default", true))));
        return item;
    }

    private Map<String, Object> recommendBean(User u, Drama d) {
        Episode first = d.episodes.get(0);
        return obj("vod_total", d.episodes.size(), "vod_pic", pic(d.id), "show_collection", first.collection,
                "like_count", d.like_count, "show_collection_play_url", media(first),
                "show_collection_pic_url", pic(first.id), "show_collection_title", "Episode " + first.collection,
                "vod_name", d.vod_name, "collect_count", d.collect_count, "setting", "", "vod_blurb", d.vod_blurb,
                "background", d.background, "show_collection_id", first.id, "theme", d.theme, "id", d.id,
                "vod_actor", d.vod_actor, "is_like", u.likedEpisodes.contains(first.id) ? 1 : 0,
                "is_collect", u.collections.contains(d.id) ? 1 : 0, "icon_type", d.icon_type, "is_local", 0,
                "view_count", d.view_count, "show_collection_srt_url", "", "vod_douban_score", d.vod_douban_score,
                "vod_type", d.vod_type);
    }

    private List<Object> recommendList(User u, List<Drama> dramas) {
        return dramas.stream().map(d -> recommendBean(u, d)).collect(Collectors.toList());
    }

    private Map<String, Object> topicBean(Topic t, List<Object> vodList) {
        return obj("id", t.id, "type_id", t.type_id, "name", t.name, "icon", pic(t.id), "content", t.content,
                "user_num", dramasOf(t).stream().mapToInt(d -> d.view_count).sum(), "vod_type", t.vod_type,
                "index", t.id, "vod_list", vodList);
    }

    // ---------------------------------------------------------------- tasks

    /**
     * How far the user is with a task (the app's task types): 3 and 9 minutes watched today, 4 ads
     * watched today (claims), 5 friends invited, 6 dramas collected, 7 episodes liked; sign-in, share
     * and notifications are not seen by the server (1).
     */
    private int progress(User u, Task t) {
        String day = today();
        switch (t.task_type) {
            case 3:
            case 9:
                return u.history.stream().filter(h -> day.equals(h.get("day")))
                        .mapToInt(h -> (Integer) h.get("seconds")).sum() / 60;
            case 4:
                return adClaims(u, t);
            case 5:
                return u.invitees.size();
            case 6:
                return u.collections.size();
            case 7:
                return u.likedEpisodes.size();
            default:
                return 1;
        }
    }

    /** One-off tasks (invite, notifications) are claimed once; the others once a day (ads num times a day). */
    private static String claimKey(Task t) {
        return (t.task_type == 5 || t.task_type == 8 ? "once" : today()) + ":" + t.id;
    }

    private static int adClaims(User u, Task t) {
        return (int) u.claims.stream().filter(c -> c.startsWith(claimKey(t) + "#")).count();
    }

    private boolean signedToday(User u) {
        return catalogue.tasks.stream().anyMatch(t -> t.task_type == 1 && u.claims.contains(claimKey(t)));
    }

    /** The sign-in day to claim next: the first day of the list not signed yet (any day). */
    private Task nextSignDay(User u) {
        return catalogue.tasks.stream().filter(t -> t.task_type == 1)
                .filter(t -> u.claims.stream().noneMatch(c -> c.endsWith(":" + t.id)))
                .min(Comparator.comparingInt(t -> t.sort_num)).orElse(null);
    }

    private Map<String, Object> taskItem(User u, Task t) {
        boolean done;
        int istoday = 0;
        if (t.task_type == 1) {
            done = u.claims.stream().anyMatch(c -> c.endsWith(":" + t.id));
            Task next = nextSignDay(u);
            istoday = (next == t && !signedToday(u)) || u.claims.contains(claimKey(t)) ? 1 : 0;
        } else if (t.task_type == 4) {
            done = adClaims(u, t) >= t.num;
        } else {
            done = u.claims.contains(claimKey(t));
        }
        return obj("id", t.id, "task_type", t.task_type, "sort_num", t.sort_num, "num", t.num,
                "gold_coin", t.gold_coin, "content", t.content, "is_finish", done ? 1 : 0,
                "finish_count", Math.min(progress(u, t), t.num), "istoday", istoday, "ext_time", t.ext_time,
                "ext_gold", t.ext_gold);
    }

    private List<Object> taskGroup(User u, String group) {
        return catalogue.tasks.stream().filter(t -> t.group.equals(group))
                .sorted(Comparator.comparingInt(t -> t.sort_num)).map(t -> taskItem(u, t)).collect(Collectors.toList());
    }

    private Object finishTask(Call c) {
        User u = c.user();
        Task task = catalogue.tasks.stream().filter(t -> t.id == c.num("task_id", 0)).findFirst().orElse(null);
        if (task == null) {
            return fail(22000, "No such task");
        }
        if (c.num("finish_type", 1) == 2) {
            String extKey = "ext:" + claimKey(task);
            if (!u.claims.contains(claimKey(task)) || task.ext_gold == 0 || u.claims.contains(extKey)) {
                return fail(22002, "No extra reward to claim");
            }
            u.claims.add(extKey);
            addGiveCoins(u, task.ext_gold, 1, task.content + " extra");
            return ok(coins(u));
        }
        if (task.task_type == 1) {
            if (signedToday(u)) {
                return fail(22002, "Already signed in today");
            }
            if (nextSignDay(u) != task) {
                return fail(22001, "Sign in on the days in order");
            }
        } else if (task.task_type == 4) {
            if (adClaims(u, task) >= task.num) {
                return fail(22002, "No more ad rewards today");
            }
            u.claims.add(claimKey(task) + "#" + adClaims(u, task));
            addGiveCoins(u, task.gold_coin, 1, task.content);
            return ok(coins(u));
        } else if (u.claims.contains(claimKey(task))) {
            return fail(22002, "Reward already claimed");
        } else if (task.task_type != 3 && task.task_type != 9 && progress(u, task) < task.num) {
            // watch tasks: the app counts the minutes itself (the feed sends no look_time), so its claim grants them
            return fail(22001, "Task not finished yet");
        }
        u.claims.add(claimKey(task));
        addGiveCoins(u, task.gold_coin, 1, task.content);
        // the 7-day watch rewards' ext_time: minutes without ads, as the Rewards tab tells
        if (task.ext_time > 0) {
            u.adFreeUntil = Math.max(u.adFreeUntil, now()) + task.ext_time * 60L;
        }
        return ok(coins(u));
    }

    // ---------------------------------------------------------------- routes

    private void route(String path, Function<Call, Object> answer) {
        routes.put(path, answer);
    }

    private void routes() {
        route("/api/public/init", c -> {
            // an init without a token (signed out) leaves the device's account: the device starts over as a guest
            if (c.header("token").isEmpty() && c.user().account != null) {
                usersByDevice.remove(c.header("device_id"));
                c.user = null;
            }
            User u = c.user();
            int inviter = c.num("invited_by", 0);
            User by = usersById.get(inviter);
            if (u.invitedBy == 0 && by != null && by != u && u.history.isEmpty()) {
                u.invitedBy = inviter;
                by.invitees.add(obj("user_id", u.id, "create_at", (int) now(), "gold_coin", conf("invite_reward"),
                        "nickname", u.nickname));
                addGiveCoins(by, conf("invite_reward"), 15, "Invited " + u.nickname);
            }
            if (!c.str("gaid").isEmpty()) {
                u.gaid = c.str("gaid");
            }
            Map<String, Object> sys = new LinkedHashMap<>(catalogue.sys_conf);
            sys.put("api_conf", List.of(obj("api", c.host(), "is_open", 1)));
            sys.put("ad_appid", obj("app_id", "", "app_key", ""));
            sys.put("app_share_url", c.host() + "/invite?inviter_id=" + u.id);
            return obj("sys_conf", sys, "ad_free_conf", new ArrayList<>(), "sem_info", null,
                    "upgrade_info", catalogue.upgrade, "user_info", userInfo(u));
        });
        route("/api/user/info", c -> userInfo(c.user()));
        route("/api/user/update", c -> {
            User u = c.user();
            u.deviceToken = c.params.getOrDefault("device_token", u.deviceToken);
            u.gaid = c.params.getOrDefault("gaid", u.gaid);
            u.idfa = c.params.getOrDefault("idfa", u.idfa);
            return null;
        });
        route("/api/public/upgrade", c -> catalogue.upgrade);
        route("/api/public/question_list", c -> catalogue.questions.stream()
                .filter(q -> ((Number) q.getOrDefault("type", 1L)).intValue() == c.num("type", 1)).collect(Collectors.toList()));
        route("/api/public/register", c -> {
            User u = c.user();
            String account = c.str("account");
            if (account.isEmpty() || c.str("password").isEmpty()) {
                return fail(21000, "Account and password are needed");
            }
            // with a security question it is a sign-up; without one, the login screen's sign-in to an existing account
            User owner = usersById.values().stream().filter(o -> account.equals(o.account)).findFirst().orElse(null);
            if (owner != null && !c.str("question").isEmpty()) {
                return fail(21001, "This account is taken");
            }
            if (owner != null) {
                return owner.password.equals(c.str("password")) ? userInfo(owner)
                        : fail(21002, "The account or the password is wrong");
            }
            u.account = account;
            u.password = c.str("password");
            u.question = c.str("question");
            u.answer = c.str("answer");
            return userInfo(u);
        });
        route("/api/public/forgot_pwd", c -> {
            User u = usersById.values().stream().filter(o -> c.str("account").equals(o.account)).findFirst().orElse(null);
            if (u == null || !c.str("question").equals(u.question) || !c.str("answer").equalsIgnoreCase(u.answer)) {
                return fail(21002, "The account or the answer is wrong");
            }
            u.password = c.str("password");
            return null;
        });
        route("/api/user/delete", c -> {
            User u = c.user();
            if (u.account == null || !u.account.equals(c.str("account")) || !u.password.equals(c.str("password"))) {
                return fail(21002, "The account or the password is wrong");
            }
            usersById.remove(u.id);
            usersByToken.remove(u.token);
            usersByDevice.remove(u.deviceId);
            return null;
        });
        // Template-style account paths that no screen sends; they keep their own small state.
        route("/code/get", c -> obj("code", String.valueOf(1000 + Math.abs(c.str("phone").hashCode()) % 9000)));
        route("/code/checkout", c -> String.valueOf(1000 + Math.abs(c.str("phone").hashCode()) % 9000)
                .equals(c.str("code")) ? ok(null) : fail(21003, "Wrong code"));
        route("/user/phone", c -> {
            c.user().phone = c.str("phone");
            return null;
        });
        route("/user/password", c -> {
            c.user().password = c.str("password");
            return null;
        });
        route("/update/image", c -> {
            c.user().headImg = saveUpload(c, "image");
            return c.user().headImg;
        });
        route("/api/public/upload_file", c -> obj("file_name", saveUpload(c, "file")));

        // one slot per ad position, served by the stand-in ad SDK (sdk_ad_id); position 7 is the notice popup
        // (shown once); positions 9 and 12 are not used by the app and stay unset
        route("/api/ad/get_list", c -> {
            Map<String, Object> positions = new LinkedHashMap<>();
            for (int p : new int[] {1, 2, 7, 4, 5, 6, 8, 10, 11, 13, 14}) {
                if (emptyAdPositions.contains(p)) {
                    positions.put("ad_position_" + p, List.of());
                    continue;
                }
                positions.put("ad_position_" + p, List.of(obj("log_type", 0, "ad_type", p == 7 ? 3 : 1,
                        "ad_position", p, "ad_source_id", 1, "jump_type", 0, "jump_url", "",
                        "title", p == 7 ? "Notice" : "", "content", p == 7 ? "Welcome to the stand-in server." : "",
                        "pic_url", "", "num", p == 7 ? 1 : 0, "sdk_ad_id", "standin_" + p,
                        "btn_content", p == 7 ? "OK" : "", "is_allow_close", 1, "ad_id", p, "vod_id", 0,
                        "is_success", 1, "collection", 0, "new_user_has_ad", 1, "ad_err_msg", "", "vod_type", 0)));
            }
            return positions;
        });
        // the limited-time offers: VIP goods sold below their original price
        route("/api/activity/list", c -> catalogue.goods.stream()
                .filter(g -> ((Number) g.get("type")).intValue() == 2)
                .filter(g -> ((Number) g.get("original_price")).doubleValue() > ((Number) g.get("price")).doubleValue())
                .map(g -> obj("id", g.get("id"), "title", g.get("title"), "user_type", 0, "activity_type", 1,
                        "pay_type", g.get("pay_type"), "goods_id", g.get("id"), "goods_type", g.get("type"),
                        "goods_price", g.get("price"), "original_price", g.get("original_price"), "num", g.get("num"),
                        "give_num", g.get("give_num"), "show_time", 0))
                .collect(Collectors.toList()));
        for (String log : new String[] {"/api/log/push_task", "/api/log/ad", "/api/appuactive/add", "/api/data/action"}) {
            route(log, c -> {
                Map<String, Object> event = new LinkedHashMap<>(c.params);
                event.put("path", c.exchange.getRequestURI().getPath());
                event.put("user_id", c.user().id);
                events.add(event);
                return null;
            });
        }
        // vod_play's view_time is the first frame's delay in ms: a play, no time watched
        route("/api/log/vod_play", c -> watched(c, 0));
        route("/api/log/look_time", c -> watched(c, c.num("watch_region", 0)));
        route("/api/log/vod", c -> {
            User u = c.user();
            if (c.num("vod_type", 0) == 1) {
                u.movieDownloadsUsed++;
            } else {
                u.downloadsByDay.merge(today(), 1, Integer::sum);
            }
            return null;
        });
        route("/api/user/get_movie_download_nums", c -> movieDownloads(c.user()));
        route("/api/user/add_movie_download_nums", c -> {
            c.user().movieDownloadsAdded += conf("long_download_ad_unlock_num");
            return movieDownloads(c.user());
        });

        route("/api/channel/get_list", c -> catalogue.channels.stream().filter(ch -> ch.vod_type == c.num("vod_type", 0))
                .map(ch -> obj("id", ch.id, "channel_name", ch.channel_name, "channel_type", ch.channel_type))
                .collect(Collectors.toList()));
        route("/api/channel/get_info", this::channelInfo);
        // the filter rows of the asked type (movies sort by type and year, short dramas by background and audience)
        route("/api/type/get_list", c -> catalogue.filters.stream()
                .filter(f -> ((List<?>) f.get("vod_types")).contains((long) c.num("vod_type", 0)))
                .map(f -> obj("name", f.get("name"), "data", f.get("data"))).collect(Collectors.toList()));
        route("/api/search/screen", this::screen);
        route("/api/search/result", c -> {
            String kw = c.str("kw").toLowerCase(Locale.ROOT);
            return vodList(page(catalogue.dramas.stream().filter(d -> (d.vod_name + " " + d.vod_actor + " " + d.vod_tag
                    + " " + d.theme).toLowerCase(Locale.ROOT).contains(kw)).collect(Collectors.toList()), c.num("pn", 1), PAGE));
        });
        route("/api/search/suggest", c -> {
            String kw = c.str("kw").toLowerCase(Locale.ROOT);
            return vodList(catalogue.dramas.stream().filter(d -> !kw.isEmpty()
                    && d.vod_name.toLowerCase(Locale.ROOT).contains(kw)).collect(Collectors.toList()));
        });
        route("/api/search/hot_search", c -> vodList(catalogue.dramas.stream()
                .filter(d -> d.vod_type == c.num("vod_type", 0)).sorted(order("view_count")).collect(Collectors.toList())));
        route("/api/search/recommend_new", c -> {
            int vodType = c.num("vod_type", 0);
            List<Drama> dramas = catalogue.dramas.stream().filter(d -> d.vod_type == vodType).collect(Collectors.toList());
            List<Object> topics = catalogue.topics.stream().filter(t -> t.type_id == 2 && t.vod_type == vodType)
                    .map(t -> topicBean(t, vodList(page(dramasOf(t), 1, PAGE)))).collect(Collectors.toList());
            return obj("vod_list", vodList(page(dramas, c.num("pn", 1), PAGE)),
                    "topic_list", c.num("pn", 1) == 1 ? topics : new ArrayList<>());
        });
        route("/api/search/recommend_top", c -> recommendList(c.user(), catalogue.dramas.stream()
                .filter(d -> d.vod_type == 0 && d.id != c.num("vod_id", 0)).sorted(order("view_count")).limit(3)
                .collect(Collectors.toList())));
        route("/api/search/newbie_top", c -> recommendList(c.user(), catalogue.dramas.stream()
                .filter(d -> d.vod_type == 0).sorted(order("view_count")).limit(3).collect(Collectors.toList())));
        route("/api/vod_short/list_new", c -> recommendList(c.user(), catalogue.dramas.stream()
                .filter(d -> d.vod_type == 0).collect(Collectors.toList())));
        route("/api/video/recommend", c -> {
            String theme = c.str("theme");
            return recommendList(c.user(), catalogue.dramas.stream().filter(d -> d.vod_type == c.num("vod_type", 0))
                    .sorted(Comparator.comparing((Drama d) -> !d.theme.equals(theme)).thenComparing(order("view_count")))
                    .collect(Collectors.toList()));
        });
        route("/api/topic/list", c -> catalogue.topics.stream()
                .filter(t -> t.type_id == c.num("type_id", 1) && t.vod_type == c.num("vod_type", 0))
                .map(t -> obj("id", t.id, "name", t.name, "icon", pic(t.id), "content", t.content,
                        "user_num", dramasOf(t).stream().mapToInt(d -> d.view_count).sum(), "vod_type", t.vod_type))
                .collect(Collectors.toList()));
        route("/api/topic/vod_list", c -> {
            Topic t = topic(c.num("topic_id", 0), c.str("topic_name"));
            if (t == null && c.num("topic_id", 0) == 0 && !c.str("topic_name").isEmpty()) {
                t = tagTopic(c.str("topic_name"), c.num("vod_type", 0));
            }
            return t == null ? fail(20001, "No such topic") : ok(topicBean(t, vodList(page(dramasOf(t), c.num("pn", 1), PAGE))));
        });
        route("/api/topic/change", this::changeTopic);
        route("/api/video/result", c -> {
            Drama d = drama(c.num("vod_id", 0));
            return d == null ? fail(20002, "No such drama") : ok(vodItem(c.user(), d));
        });
        route("/api/video/movie_result", c -> {
            Drama d = drama(c.num("vod_id", 0));
            return d == null ? fail(20002, "No such drama") : ok(vodItem(c.user(), d));
        });
        route("/api/video/collection", c -> {
            Episode e = episode(c.num("collection_id", 0));
            return e == null ? fail(20003, "No such episode") : ok(episodeBean(c.user(), dramaOf(e), e));
        });

        route("/api/user_vod/add", c -> {
            Drama d = drama(c.num("vod_id", 0));
            if (d == null) {
                return fail(20002, "No such drama");
            }
            if (!c.user().collections.contains(d.id)) {
                c.user().collections.add(0, d.id);
                d.collect_count++;
            }
            return null;
        });
        route("/api/user_vod/remove", c -> {
            for (String id : c.str("vod_ids").split(",")) {
                Drama d = id.isBlank() ? null : drama(Integer.parseInt(id.trim()));
                if (d != null && c.user().collections.remove(Integer.valueOf(d.id))) {
                    d.collect_count--;
                }
            }
            return null;
        });
        route("/api/user_vod/get_list", c -> vodList(page(c.user().collections.stream().map(this::drama)
                .collect(Collectors.toList()), c.num("pn", 1), PAGE)));
        route("/api/user_like/add", c -> {
            Episode e = episode(c.num("collection_id", 0));
            if (e == null) {
                return fail(20003, "No such episode");
            }
            if (c.user().likedEpisodes.add(e.id)) {
                e.like_count++;
            }
            return null;
        });
        route("/api/user_like/remove", c -> {
            for (String id : c.str("collection_ids").split(",")) {
                Episode e = id.isBlank() ? null : episode(Integer.parseInt(id.trim()));
                if (e != null && c.user().likedEpisodes.remove(e.id)) {
                    e.like_count--;
                }
            }
            return null;
        });
        route("/api/user_order/add", this::unlockEpisode);
        route("/api/user_order/list", c -> page(c.user().consumed, c.num("pn", 1), PAGE));
        route("/api/user/banks_log", c -> page(c.user().ledger.stream()
                .filter(l -> c.num("type", 0) == 2 ? (Integer) l.get("type") == 2 : (Integer) l.get("type") != 2)
                .collect(Collectors.toList()), c.num("pn", 1), PAGE));

        route("/api/goods/goods_list", c -> catalogue.goods.stream()
                .filter(g -> ((Number) g.get("show_type")).intValue() == c.num("show_type", 1)).collect(Collectors.toList()));
        route("/api/goods/buy", this::buy);
        route("/api/goods/result", c -> {
            Order order = orders.get(c.str("order_id"));
            if (order == null) {
                return fail(24000, "No such order");
            }
            return order.status == 1 ? ok(coins(order.user)) : fail(24001, "The order is not paid");
        });

        route("/api/task/list", c -> {
            User u = c.user();
            // the app never claims the invite task (its button opens the invite screen): it is finished and paid
            // here once enough friends are bound
            for (Task t : catalogue.tasks) {
                if (t.task_type == 5 && progress(u, t) >= t.num && u.claims.add(claimKey(t))) {
                    addGiveCoins(u, t.gold_coin, 1, t.content);
                }
            }
            long days = (now() - u.created) / 86400;
            return obj("is_sign", signedToday(u) ? 1 : 0, "limit_task_days", 7, "limit_current_day", (int) days + 1,
                    "sign_list", taskGroup(u, "sign"), "task_list", taskGroup(u, "task"),
                    "limit_view", taskGroup(u, "limit_view"), "limit_task", days < 7 ? taskGroup(u, "limit_task") : List.of());
        });
        route("/api/task/finish", this::finishTask);

        route("/api/public/feedback", c -> {
            User u = c.user();
            u.feedback.add(0, obj("is_read", 0, "position", 0, "showType", 0, "type", c.num("type", 0), "user_id", u.id,
                    "tags", c.str("tags"), "content", c.str("content"), "reply_content", "", "nickname", u.nickname,
                    "head_img", u.headImg, "create_at", today(), "reply_at", "", "imgs", c.str("imgs"),
                    "vod_name", c.str("vod_name"), "vod_id", c.num("vod_id", 0), "collection", c.num("collection", 0)));
            return "Thank you for your feedback";
        });
        route("/api/user/feedback_list", c -> c.user().feedback);
        route("/api/invited/my_spread", c -> {
            User u = c.user();
            String shareUrl = c.host() + "/invite?inviter_id=" + u.id;
            return obj("website", c.host(), "invited_by", u.invitedBy,
                    "app_share_url", shareUrl, "invited_count", u.invitees.size(),
                    "invited_reward", u.invitees.size() * conf("invite_reward"), "invited_qrcode", qrCode(shareUrl),
                    "share_pic_url", pic(u.id));
        });
        route("/api/user/my_invited", c -> {
            User u = c.user();
            return obj("invited_user_count", u.invitees.size(),
                    "invited_total_gold_coin", u.invitees.size() * conf("invite_reward"),
                    "invited_list", page(u.invitees, c.num("pn", 1), PAGE));
        });
    }

    private Object watched(Call c, int seconds) {
        User u = c.user();
        Drama d = drama(c.num("vod_id", 0));
        if (d != null) {
            d.view_count++;
        }
        u.history.add(obj("vod_id", c.num("vod_id", 0), "collection_id", c.num("collection_id", 0),
                "seconds", seconds, "day", today()));
        return null;
    }

    private Answer movieDownloads(User u) {
        Answer answer = ok(null);
        answer.extra.put("left_nums", conf("movie_download_num") + u.movieDownloadsAdded - u.movieDownloadsUsed);
        return answer;
    }

    private String saveUpload(Call c, String field) {
        byte[] data = c.files.get(field);
        if (data == null) {
            return "";
        }
        String path = "/uploads/" + (uploads.size() + 1) + "_" + c.fileNames.get(field).replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(path, data);
        return url() + path;
    }

    /** Filter screen: each non-empty filter narrows the catalogue; sort and page apply after. */
    private Object screen(Call c) {
        List<Drama> found = new ArrayList<>();
        LocalDate today = LocalDate.now(ZONE);
        LocalDate from = day(c.str("startday")), to = day(c.str("endday"));
        if (from != null && to != null && from.isAfter(to)) {
            LocalDate later = from;
            from = to;
            to = later;
        }
        for (Drama d : catalogue.dramas) {
            LocalDate up = LocalDate.parse(d.up_day);
            boolean keep = d.vod_type == c.num("vod_type", 0)
                    && (c.str("theme").isEmpty() || c.str("theme").equals(d.theme))
                    && (c.str("background").isEmpty() || c.str("background").equals(d.background))
                    && (c.str("audience").isEmpty() || c.str("audience").equals(d.audience))
                    && (c.str("local").isEmpty() || c.num("local", -1) == d.local)
                    && (c.str("years").isEmpty() || c.str("years").equals(d.vod_year))
                    && (c.str("type_pid").isEmpty() || c.num("type_pid", -1) == d.type_pid)
                    && (c.str("new_time").isEmpty() || !up.isBefore(today.minusDays(c.num("new_time", 0))))
                    && (from == null || !up.isBefore(from))
                    && (to == null || !up.isAfter(to))
                    && !Arrays.asList(c.str("icon_type_not").split(",")).contains(String.valueOf(d.icon_type));
            if (keep) {
                found.add(d);
            }
        }
        found.sort(order(c.str("sort")));
        return vodList(page(found, c.num("pn", 1), c.num("psize", 12)));
    }

    /** A day filter: "yyyy-mm-dd", or a whole number of days before today ("0" is today); empty is none. */
    private static LocalDate day(String value) {
        if (value.isEmpty()) {
            return null;
        }
        return value.matches("\\d+") ? LocalDate.now(ZONE).minusDays(Long.parseLong(value)) : LocalDate.parse(value);
    }

    private Object channelInfo(Call c) {
        Channel channel = catalogue.channels.stream().filter(ch -> ch.id == c.num("channel_id", 0)).findFirst().orElse(null);
        if (channel == null) {
            return fail(20004, "No such channel");
        }
        List<Object> modules = new ArrayList<>();
        for (Map<String, Object> module : channel.modules) {
            int type = ((Number) module.get("type")).intValue();
            Topic t = topic(((Number) module.get("topic_id")).intValue(), null);
            int size = module.containsKey("size") ? ((Number) module.get("size")).intValue() : c.num("psize", 20);
            List<Drama> dramas = page(dramasOf(t), c.num("pn", 1), size);
            List<Object> blocks = new ArrayList<>();
            if (type == 1) {
                for (Drama d : dramas) {
                    blocks.add(block(d.id, t, d.vod_name, pic(d.id), d, new ArrayList<>()));
                }
            } else {
                blocks.add(block(t.id, t, t.name, pic(t.id), null, vodList(dramas)));
            }
            modules.add(obj("module_id", module.get("module_id"), "module_name", module.get("module_name"),
                    "jump_channel_id", channel.id, "type", type, "is_title", 1, "is_more", 1, "is_change", 1,
                    "block_list", blocks));
        }
        return modules;
    }

    private Map<String, Object> block(int id, Topic t, String name, String picture, Drama d, List<Object> vodList) {
        Map<String, Object> vodInfo = d == null ? null : obj("vod_pic", pic(d.id), "type_id", d.type_pid,
                "vod_year", d.vod_year, "vod_area", d.vod_area, "vod_director", d.vod_director, "vod_name", d.vod_name,
                "vod_tag", d.vod_tag, "type_pid", d.type_pid, "id", d.id, "source_id", 0, "vod_from_id", "",
                "vod_douban_score", (int) d.vod_douban_score, "vod_actor", d.vod_actor);
        return obj("id", id, "data_id", d == null ? 0 : d.id, "jump_type", d == null ? 2 : 1, "jump_url", "",
                "banner_pic", picture, "topic_id", t.id, "content", d == null ? t.content : d.vod_blurb,
                "vod_info", vodInfo, "alias_name", name, "vod_pic_url", picture, "block_name", name,
                "vod_play_url", d == null ? "" : media(d.episodes.get(0)), "vod_count", vodList.size(), "vod_list", vodList);
    }

    /**
     * "Change" on a topic block: the next psize dramas of the topic that are not on screen. Short
     * drama blocks take the list itself; long drama blocks take a block that holds it.
     */
    private Object changeTopic(Call c) {
        Topic t = topic(c.num("topic_id", 0), null);
        if (t == null) {
            return fail(20001, "No such topic");
        }
        List<String> shown = Arrays.asList(c.str("not_vod_ids").split(","));
        List<Drama> all = dramasOf(t);
        List<Drama> fresh = all.stream().filter(d -> !shown.contains(String.valueOf(d.id))).collect(Collectors.toList());
        for (Drama d : all) {
            if (fresh.size() < Math.min(c.num("psize", 12), all.size()) && !fresh.contains(d)) {
                fresh.add(d);
            }
        }
        List<Object> list = vodList(page(fresh, 1, c.num("psize", 12)));
        return t.vod_type == 1 ? block(t.id, t, t.name, pic(t.id), null, list) : list;
    }

    /** Unlocks an episode: type 1 with coins, 2 and 3 with an ad (a few a day). */
    private Object unlockEpisode(Call c) {
        User u = c.user();
        Episode e = episode(c.num("collection_id", 0));
        if (e == null) {
            return fail(20003, "No such episode");
        }
        Drama d = dramaOf(e);
        int type = c.num("type", 1);
        if (!locked(u, e)) {
            return fail(23004, "This episode is already unlocked");
        }
        if (type == 1) {
            if (!spend(u, e.price)) {
                return fail(23002, "Not enough coins");
            }
            u.consumed.add(0, obj("user_id", u.id, "type", 1, "gold_coin", e.price, "vod_id", d.id,
                    "collection_id", e.id, "collection", e.collection, "collection_title", "Episode " + e.collection,
                    "create_time", (int) now(), "vod_pic", pic(d.id), "vod_name", d.vod_name));
        } else {
            if (adUnlocksLeft(u) == 0) {
                return fail(23001, "No more ad unlocks today");
            }
            u.adUnlocksByDay.merge(today(), 1, Integer::sum);
        }
        u.unlockedEpisodes.add(e.id);
        Map<String, Object> answer = coins(u);
        answer.putAll(obj("vod_id", d.id, "collection_id", e.id, "collection", e.collection,
                "has_ad_unlock_num", adUnlocksLeft(u), "is_locked", 0));
        return ok(answer);
    }

    /** Coin goods are paid at once from the balance; money goods make an unpaid order. */
    private Object buy(Call c) {
        User u = c.user();
        Map<String, Object> goods = catalogue.goods.stream()
                .filter(g -> ((Number) g.get("id")).intValue() == c.num("goods_id", 0)).findFirst().orElse(null);
        if (goods == null) {
            return fail(24000, "No such goods");
        }
        Order order = new Order();
        order.id = "SO" + (100000 + orders.size() + 1);
        order.user = u;
        order.goods = goods;
        order.created = now();
        int coinPrice = ((Number) goods.get("coin_price")).intValue();
        if (((Number) goods.get("pay_mode")).intValue() == 2) {
            if (!spend(u, coinPrice)) {
                return fail(23002, "Not enough coins");
            }
            u.consumed.add(0, obj("user_id", u.id, "type", 1, "gold_coin", coinPrice, "vod_id", 0, "collection_id", 0,
                    "collection", 0, "collection_title", goods.get("title"), "create_time", (int) now(),
                    "vod_pic", pic(((Number) goods.get("id")).intValue()), "vod_name", goods.get("title")));
            giveGoods(u, goods);
            order.status = 1;
        }
        orders.put(order.id, order);
        return ok(obj("code", order.status == 1 ? OK : 0, "message", order.status == 1 ? "paid" : "unpaid",
                "merchant_order_id", order.id, "tx_id", "TX" + order.id, "create_time", order.created, "timing", 900,
                "content", goods.get("title"), "payment_link", c.host() + "/pay/" + order.id,
                "payment_link_qrcode", qrCode(c.host() + "/pay/" + order.id),
                "reference", order.id, "status", order.status));
    }
}
