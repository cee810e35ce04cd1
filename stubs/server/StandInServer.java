// Stand-in for the app's servers, which can't be had here: the app server (https://app.service.example:8084,
// JSON, with its web pages), the target server (http://app.service.example:8081, XML with base64 images) and
// the chart tile server. It answers from its own data file (data.json beside this file) on loopback.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Starts both servers: {@code StandInServer.start(dir)} in a test, {@code main} from the command line
 * (see README.md beside this file).
 */
public final class StandInServer {
    public static final int APP_PORT = 8084;
    public static final int TARGET_PORT = 8081;
    static final String KEYSTORE_PASSWORD = "standin";

    final JsonObject data;
    /** favourites per user id, changed by the insert/delete calls */
    final Map<String, Set<String>> favourites = new LinkedHashMap<>();
    private HttpsServer appServer;
    private HttpServer targetServer;

    StandInServer(JsonObject data) {
        this.data = data;
        JsonObject fav = data.getAsJsonObject("favourites");
        for (String user : fav.keySet()) favourites.put(user, new LinkedHashSet<>(strings(fav.getAsJsonArray(user))));
    }

    /** Loads dir/data.json and starts the app server (https, dir/server.p12) and the target server on loopback. */
    public static StandInServer start(Path dir, int appPort, int targetPort) throws Exception {
        System.setProperty("java.awt.headless", "true");
        JsonObject data;
        try (Reader r = Files.newBufferedReader(dir.resolve("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        StandInServer s = new StandInServer(data);
        InetAddress loopback = InetAddress.getLoopbackAddress();

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(dir.resolve("server.p12"))) {
            ks.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, KEYSTORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        s.appServer = HttpsServer.create(new InetSocketAddress(loopback, appPort), 0);
        s.appServer.setHttpsConfigurator(new HttpsConfigurator(ssl));
        AppApi app = new AppApi(s);
        s.appServer.createContext("/", ex -> s.handle(ex, app::answer));
        s.appServer.start();

        s.targetServer = HttpServer.create(new InetSocketAddress(loopback, targetPort), 0);
        TargetApi target = new TargetApi(s);
        s.targetServer.createContext("/", ex -> s.handle(ex, target::answer));
        s.targetServer.start();
        return s;
    }

    public static StandInServer start(Path dir) throws Exception {
        return start(dir, APP_PORT, TARGET_PORT);
    }

    public void stop() {
        appServer.stop(0);
        targetServer.stop(0);
    }

    public static void main(String[] args) throws Exception {
        Path dir = Paths.get(System.getProperty("standin.dir", "stubs/server"));
        start(dir);
        System.out.println("stand-in servers: https://app.service.example:" + APP_PORT
                + " and http://app.service.example:" + TARGET_PORT + " on 127.0.0.1 (Ctrl-C stops)");
        Thread.currentThread().join();
    }

    // ---- plumbing ----

    /** One answer: status, content type and body. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply text(String type, String text) {
            return new Reply(200, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply notFound(String path) {
            return new Reply(404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    interface Answer {
        Reply answer(String path, Map<String, String> params) throws Exception;
    }

    private void handle(HttpExchange ex, Answer answer) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> params = query(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                params.putAll(query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            reply = answer.answer(path, params);
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) map.put(decode(pair), "");
            else map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return map;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---- data helpers ----

    static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) for (JsonElement e : array) list.add(e.getAsString());
        return list;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    List<JsonObject> list(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) list.add(e.getAsJsonObject());
        return list;
    }

    JsonObject user(String id) {
        for (JsonObject u : list("users")) if (str(u, "id").equals(id)) return u;
        return null;
    }

    JsonObject ship(String mmsi) {
        for (JsonObject s : list("ships")) if (str(s, "mmsi").equals(mmsi)) return s;
        return null;
    }

    Set<String> favouritesOf(String userId) {
        synchronized (favourites) {
            return new LinkedHashSet<>(favourites.getOrDefault(userId, Set.of()));
        }
    }

    /** Last report time of a ship: its "ageMin" minutes before now. */
    static Date reportTime(JsonObject ship) {
        return new Date(System.currentTimeMillis() - (long) (num(ship, "ageMin") * 60_000));
    }

    static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(date);
    }

    /** True when text is empty or found, ignoring case, in one of the fields. */
    static boolean matches(String text, String... fields) {
        if (text == null || text.isBlank()) return true;
        String t = text.trim().toLowerCase(Locale.ROOT);
        for (String f : fields) if (f != null && f.toLowerCase(Locale.ROOT).contains(t)) return true;
        return false;
    }

    /** Rows [index*count, index*count+count) of a list; index is the page number. */
    static <T> List<T> page(List<T> all, String index, String count) {
        int cnt = Math.max(0, parseInt(count, all.size()));
        int from = Math.max(0, parseInt(index, 0)) * cnt;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + cnt)));
    }

    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    static double parseDouble(String s, double fallback) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    // ---- images ----

    /**
     * A transparent width x height PNG of the box [minLon, maxLon] x [minLat, maxLat] with each line
     * ([lon, lat] points) drawn on it; with no lines it is a plain sea-coloured picture (a chart tile).
     */
    static byte[] png(int width, int height, double minLon, double minLat, double maxLon, double maxLat, List<double[][]> lines) throws IOException {
        width = Math.max(1, Math.min(width, 4096));
        height = Math.max(1, Math.min(height, 4096));
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        if (lines == null) {
            g.setColor(new Color(0xCC, 0xE5, 0xF5));
            g.fillRect(0, 0, width, height);
        } else {
            g.setColor(new Color(0xE0, 0x30, 0x30));
            g.setStroke(new BasicStroke(2f));
            double sx = width / Math.max(1e-9, maxLon - minLon), sy = height / Math.max(1e-9, maxLat - minLat);
            // a box beyond degree ranges is in map units (EPSG:3857 metres): the points are projected to match
            boolean metres = Math.max(Math.abs(minLon), Math.abs(maxLon)) > 180 || Math.max(Math.abs(minLat), Math.abs(maxLat)) > 90;
            for (double[][] line : lines) {
                for (int i = 1; i < line.length; i++) {
                    double[] a = metres ? mercator(line[i - 1]) : line[i - 1], b = metres ? mercator(line[i]) : line[i];
                    g.drawLine((int) ((a[0] - minLon) * sx), (int) ((maxLat - a[1]) * sy),
                            (int) ((b[0] - minLon) * sx), (int) ((maxLat - b[1]) * sy));
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** [lon, lat] in degrees to spherical (web) Mercator metres. */
    static double[] mercator(double[] lonLat) {
        double r = 6378137.0;
        return new double[]{Math.toRadians(lonLat[0]) * r, Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lonLat[1]) / 2)) * r};
    }

    static String base64Png(int width, int height, double minLon, double minLat, double maxLon, double maxLat, List<double[][]> lines) throws IOException {
        return Base64.getEncoder().encodeToString(png(width, height, minLon, minLat, maxLon, maxLat, lines));
    }
}
