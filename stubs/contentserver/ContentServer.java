/*
 * Stand-in for the app's content server, which can't be had here: a small HTTP server (JDK only)
 * that answers the endpoints of Network/API.java under /api/ from the data files in data/ and
 * keeps each device's preferences and favourites in memory. It draws the pictures it names:
 * frames are an opaque frame shape with transparent slots where their coordinates put the photos
 * (the app reads a slot's x, y as its centre).
 *
 * Start it from the project folder:  java stubs/contentserver/ContentServer.java [port]
 * (port 8089 by default, where the app's server_base_url points).
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class ContentServer {

    public static final int DEFAULT_PORT = 8089;
    static final int FRAME_WIDTH = 1080, FRAME_HEIGHT = 1080, THUMB_SCALE = 4;

    record Category(String id, String name, Color colour) {}

    record Bundle(String id, String categoryId, String name, int downloads, Color colour, Set<String> lists) {}

    record Frame(String id, String bundleId, String name, int downloads, List<int[]> slots) {}

    private final Map<String, Category> categories = new LinkedHashMap<>();
    private final Map<String, Bundle> bundles = new LinkedHashMap<>();
    private final Map<String, Frame> frames = new LinkedHashMap<>();
    private final List<String[]> slider = new ArrayList<>();
    private final Properties home = new Properties();
    private final Map<String, List<String>> preferences = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> favourites = new ConcurrentHashMap<>();
    private HttpServer server;

    public ContentServer(Path dataDir) throws IOException {
        for (String[] r : rows(dataDir.resolve("categories.tsv"))) {
            categories.put(r[0], new Category(r[0], r[1], Color.decode(r[2])));
        }
        for (String[] r : rows(dataDir.resolve("bundles.tsv"))) {
            bundles.put(r[0], new Bundle(r[0], r[1], r[2], Integer.parseInt(r[3]), Color.decode(r[4]),
                    Set.of(r[5].split(","))));
        }
        for (String[] r : rows(dataDir.resolve("frames.tsv"))) {
            List<int[]> slots = new ArrayList<>();
            for (String slot : r[4].split(";")) {
                String[] v = slot.split(",");
                slots.add(new int[]{Integer.parseInt(v[0]), Integer.parseInt(v[1]), Integer.parseInt(v[2]), Integer.parseInt(v[3])});
            }
            frames.put(r[0], new Frame(r[0], r[1], r[2], Integer.parseInt(r[3]), slots));
        }
        slider.addAll(rows(dataDir.resolve("slider.tsv")));
        home.load(new StringReader(Files.readString(dataDir.resolve("home.properties"))));
    }

    private static List<String[]> rows(Path file) throws IOException {
        return Files.readAllLines(file).stream()
                .filter(l -> !l.isBlank() && !l.startsWith("#"))
                .map(l -> l.split("\t", -1))
                .collect(Collectors.toList());
    }

    /** Starts answering on 127.0.0.1:port (0 picks a free port); returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/contentserver/data");
        new ContentServer(data).start(port);
        System.out.println("content server on http://127.0.0.1:" + port + "/api/");
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/images/")) {
                byte[] png = image(path.substring("/images/".length()));
                if (png == null) send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "image/png", png);
                return;
            }
            String body = "POST".equals(ex.getRequestMethod())
                    ? new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) : "";
            String json = answer(path.replaceFirst("^/api/", ""), q, body, base);
            if (json == null) send(ex, 404, "application/json", "{\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", ("{\"message\":" + str(String.valueOf(e.getMessage())) + "}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** The JSON answer of an API path, or null when there is no such endpoint. */
    String answer(String endpoint, Map<String, String> q, String body, String base) {
        switch (endpoint) {
            case "categories/seemore":
                return "{\"content\":" + list(categories.values(), c -> category(c, base)) + "}";
            case "frames/seemore":
                return "{\"content\":" + list(framesOf(q.get("bundleId")), f -> effect(f, base)) + "}";
            case "frames/getTopFrames":
                return homeData(q.getOrDefault("deviceId", ""), base);
            case "bundles/getbundles":
                return bundleList(bundles.values().stream().filter(b -> b.categoryId().equals(q.get("categoryId"))).toList(), base);
            case "bundles/getfvt":
                return bundleList(favouritesOf(q.getOrDefault("deviceId", "")).stream().map(bundles::get).toList(), base);
            case "frames/getframes": {
                Bundle b = bundles.get(q.get("bundleId"));
                if (b == null) return "{\"content\":[],\"fvt\":false,\"category\":null}";
                boolean fvt = favouritesOf(q.getOrDefault("deviceId", "")).contains(b.id());
                Category c = categories.get(b.categoryId());
                return "{\"content\":" + list(framesOf(b.id()), f -> frame(f, base)) + ",\"fvt\":" + fvt
                        + ",\"category\":" + str(c == null ? null : c.name()) + "}";
            }
            case "bundles/seemoretopbundles":
                return bundleList(topBundles(), base);
            case "bundles/seemorerecomended":
                return bundleList(inList("recommended"), base);
            case "preferences/createpreference":
                preferences.put(field(body, "deviceId"), strings(body, "preferences"));
                return "{\"message\":\"preferences saved\"}";
            case "preferences/favourite":
                favouritesOf(field(body, "deviceId")).add(field(body, "id"));
                return "{\"message\":\"added to favourites\"}";
            case "preferences/dislike":
                favouritesOf(field(body, "deviceId")).remove(field(body, "id"));
                return "{\"message\":\"removed from favourites\"}";
            default:
                return null;
        }
    }

    private Set<String> favouritesOf(String deviceId) {
        return favourites.computeIfAbsent(deviceId, d -> java.util.Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    private List<Frame> framesOf(String bundleId) {
        return frames.values().stream().filter(f -> f.bundleId().equals(bundleId)).toList();
    }

    private List<Bundle> inList(String name) {
        return bundles.values().stream().filter(b -> b.lists().contains(name)).toList();
    }

    private List<Bundle> topBundles() {
        return inList("top").stream().sorted(Comparator.comparingInt(Bundle::downloads).reversed()).toList();
    }

    private String homeData(String deviceId, String base) {
        List<Frame> topFrames = frames.values().stream()
                .filter(f -> !bundles.get(f.bundleId()).lists().contains("effect"))
                .sorted(Comparator.comparingInt(Frame::downloads).reversed()).limit(8).toList();
        List<String> chosen = preferences.getOrDefault(deviceId, List.of());
        List<Category> rows = categories.values().stream()
                .filter(c -> chosen.isEmpty() ? inList("effect").stream().noneMatch(b -> b.categoryId().equals(c.id())) : chosen.contains(c.id()))
                .toList();
        String detail = list(rows, c -> "{\"categoryId\":" + str(c.id()) + ",\"categoryName\":" + str(c.name())
                + ",\"getBundle\":" + list(bundles.values().stream().filter(b -> b.categoryId().equals(c.id())).toList(), b -> bundle(b, base)) + "}");
        String slides = list(slider, s -> "{\"id\":" + str(s[0]) + ",\"name\":" + str(s[2]) + ",\"description\":" + str(s[3])
                + ",\"thumbnails\":" + str(s[1].isEmpty() ? null : base + "/images/category/" + s[1] + ".png")
                + ",\"icon\":" + str(s[1].isEmpty() ? null : base + "/images/icon/" + s[1] + ".png")
                + ",\"categoryId\":" + str(s[1].isEmpty() ? null : s[1]) + "}");
        return "{\"top\":{\"frame\":" + list(topFrames, f -> frame(f, base)) + "}"
                + ",\"latest\":{\"category\":" + list(categories.values(), c -> category(c, base)) + "}"
                + ",\"topFrames\":{\"content\":" + slides + "}"
                + ",\"topBundles\":{\"bundle\":" + list(topBundles(), b -> bundle(b, base)) + "}"
                + ",\"effects\":{\"bundle\":" + list(inList("effect"), b -> bundle(b, base)) + "}"
                + ",\"recommended\":{\"title\":" + str(home.getProperty("recommended_title")) + ",\"content\":" + list(inList("recommended"), b -> bundle(b, base)) + "}"
                + ",\"categoryDetail\":{\"detailContentList\":" + detail + "}}";
    }

    // ---- JSON ----

    private String bundleList(List<Bundle> list, String base) {
        return "{\"content\":" + list(list, b -> bundle(b, base)) + "}";
    }

    private String category(Category c, String base) {
        return "{\"id\":" + str(c.id()) + ",\"name\":" + str(c.name()) + ",\"image\":" + str(base + "/images/category/" + c.id() + ".png")
                + ",\"thumbnail\":" + str(base + "/images/icon/" + c.id() + ".png") + "}";
    }

    private String effect(Frame f, String base) {
        return "{\"id\":" + str(f.id()) + ",\"name\":" + str(f.name()) + ",\"image\":" + str(base + "/images/frame/" + f.id() + ".png")
                + ",\"thumbnail\":" + str(base + "/images/thumb/" + f.id() + ".png") + "}";
    }

    private String bundle(Bundle b, String base) {
        return "{\"id\":" + str(b.id()) + ",\"name\":" + str(b.name()) + ",\"image\":" + str(base + "/images/bundle/" + b.id() + ".png")
                + ",\"downloads\":" + b.downloads() + ",\"frames\":" + list(framesOf(b.id()), f -> frame(f, base)) + "}";
    }

    private String frame(Frame f, String base) {
        Bundle b = bundles.get(f.bundleId());
        // The app places a slot's centre at (x, y).
        String coordinates = list(f.slots(), s -> "{\"x\":" + str("" + (s[0] + s[2] / 2)) + ",\"y\":" + str("" + (s[1] + s[3] / 2))
                + ",\"width\":" + str("" + s[2]) + ",\"height\":" + str("" + s[3]) + "}");
        return "{\"id\":" + str(f.id()) + ",\"name\":" + str(f.name()) + ",\"image\":" + str(base + "/images/frame/" + f.id() + ".png")
                + ",\"thumbnail\":" + str(base + "/images/thumb/" + f.id() + ".png") + ",\"coordinates\":" + coordinates
                + ",\"bundleId\":" + str(f.bundleId()) + ",\"categoryId\":" + str(b.categoryId()) + ",\"downloads\":" + f.downloads() + "}";
    }

    private static <T> String list(Iterable<T> items, java.util.function.Function<T, String> toJson) {
        StringBuilder sb = new StringBuilder("[");
        for (T item : items) {
            if (sb.length() > 1) sb.append(',');
            sb.append(toJson.apply(item));
        }
        return sb.append(']').toString();
    }

    static String str(String s) {
        if (s == null) return "null";
        StringBuilder sb = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') sb.append('\\').append(ch);
            else if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
            else sb.append(ch);
        }
        return sb.append('"').toString();
    }

    /** A string field of a flat JSON object. */
    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        if (!m.find()) throw new IllegalArgumentException("missing " + name);
        return m.group(1).replaceAll("\\\\(.)", "$1");
    }

    /** A string array field of a flat JSON object. */
    static List<String> strings(String json, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*\\[([^\\]]*)\\]").matcher(json);
        if (!m.find()) throw new IllegalArgumentException("missing " + name);
        List<String> values = new ArrayList<>();
        Matcher v = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(m.group(1));
        while (v.find()) values.add(v.group(1));
        return values;
    }

    // ---- pictures ----

    /** kind/id.png: frame and thumb (a frame's picture), bundle, category and icon (solid colours). */
    private byte[] image(String name) throws IOException {
        Matcher m = Pattern.compile("(frame|thumb|bundle|category|icon)/([^/]+)\\.png").matcher(name);
        if (!m.matches()) return null;
        String kind = m.group(1), id = m.group(2);
        BufferedImage img;
        if (kind.equals("frame") || kind.equals("thumb")) {
            Frame f = frames.get(id);
            if (f == null) return null;
            img = framePicture(bundles.get(f.bundleId()).colour(), f.slots());
            if (kind.equals("thumb")) img = scaled(img, FRAME_WIDTH / THUMB_SCALE, FRAME_HEIGHT / THUMB_SCALE);
        } else {
            Color colour = kind.equals("bundle")
                    ? (bundles.containsKey(id) ? bundles.get(id).colour() : null)
                    : (categories.containsKey(id) ? categories.get(id).colour() : null);
            if (colour == null) return null;
            int size = kind.equals("icon") ? 96 : 400;
            img = new BufferedImage(size, kind.equals("category") ? 240 : size, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.setColor(colour);
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.dispose();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** An opaque frame of the colour, a lighter border band, and a transparent hole per slot. */
    static BufferedImage framePicture(Color colour, List<int[]> slots) {
        BufferedImage img = new BufferedImage(FRAME_WIDTH, FRAME_HEIGHT, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, FRAME_WIDTH, FRAME_HEIGHT);
        g.setColor(colour.brighter());
        g.fillRect(20, 20, FRAME_WIDTH - 40, 12);
        g.fillRect(20, FRAME_HEIGHT - 32, FRAME_WIDTH - 40, 12);
        g.setComposite(AlphaComposite.Clear);
        for (int[] s : slots) g.fillRect(s[0], s[1], s[2], s[3]);
        g.dispose();
        return img;
    }

    private static BufferedImage scaled(BufferedImage src, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.drawImage(src, 0, 0, w, h, null);
        g.dispose();
        return img;
    }
}
