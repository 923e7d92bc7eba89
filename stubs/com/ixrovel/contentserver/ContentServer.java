package com.ixrovel.contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the app's content server (shop catalogue and packs, story templates, callouts and
 * their images): a small HTTP server on 127.0.0.1 that computes every answer from a folder.
 * The app goes to it when the system property {@value #URL_PROPERTY} holds its address
 * (start() sets it); without it the hosts named in the code stay in use.
 * <pre>
 * ROOT/shop/&lt;sticker|bg|neon&gt;/&lt;catId&gt;_&lt;Category&gt;/&lt;subId&gt;_&lt;pack&gt;/
 *     thumb.*  pack thumbnail        post*  preview pictures        any other file: pack content
 *   catId: 3 digits, unique over all types; subId: digits, unique within a type.
 * ROOT/story/&lt;portrait|square&gt;/&lt;catId&gt;_&lt;Category&gt;/category.json   the category's "data" object
 *     (+ thumb.*, banner.*); template asset paths in it are paths under ROOT/story/.
 * ROOT/callouts/&lt;index&gt;_&lt;title&gt;/callout.json (text offsets, font ...; optional) + thumb.*, top.*, back*.*
 * </pre>
 * Endpoints: GET /v1/getAllCategoryAndSub, /v1/{sticker|neon|bg}?catId=&lt;subId&gt;,
 * /master-data/rb_master.json, /img/gallery/&lt;type&gt;/collage-shop/&lt;Category&gt;/&lt;pack&gt;/&lt;file&gt;,
 * /story_maker/story_maker_master-cat.json (portrait), /story_maker/story_maker_master-cat_01.json
 * (square), /story_maker/&lt;catId&gt;.json, /img/story_maker/&lt;path&gt;, /callouts/callouts_master.json,
 * /img/callouts/&lt;path&gt;.
 * Run: java -cp &lt;app classes + gson&gt; com.ixrovel.contentserver.ContentServer ROOT [port]
 */
public final class ContentServer {
    public static final String URL_PROPERTY = "content.server.url";

    private final File root;
    private final HttpServer server;

    private ContentServer(File root, int port) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port) and points the app at it. */
    public static ContentServer start(File root, int port) throws IOException {
        ContentServer s = new ContentServer(root, port);
        System.setProperty(URL_PROPERTY, s.url());
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        if (url().equals(System.getProperty(URL_PROPERTY))) System.clearProperty(URL_PROPERTY);
    }

    public static void main(String[] args) throws IOException {
        ContentServer s = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("content server on " + s.url() + " serving " + args[0]
                + "; run the app with -D" + URL_PROPERTY + "=" + s.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
            String query = ex.getRequestURI().getRawQuery();
            String catId = query == null ? null : param(query, "catId");
            if (path.contains("..")) {
                send(ex, 404, null, null);
            } else if (path.equals("/v1/getAllCategoryAndSub")) {
                json(ex, answer(catalogue()));
            } else if (path.matches("/v1/(sticker|neon|bg)")) {
                File pack = catId == null ? null : findPack(path.substring(4), catId);
                if (pack == null) send(ex, 404, null, null);
                else json(ex, answer(list(packEntry(path.substring(4), pack))));
            } else if (path.equals("/master-data/rb_master.json")) {
                JsonObject data = new JsonObject();
                data.add("background", allPacks("bg"));
                data.add("sticker", allPacks("sticker"));
                data.add("neons", allPacks("neon"));
                json(ex, answer(data));
            } else if (path.startsWith("/img/gallery/")) {
                file(ex, shopFile(path.substring("/img/gallery/".length()).split("/")));
            } else if (path.equals("/story_maker/story_maker_master-cat.json")) {
                json(ex, answer(storyCatalogue("portrait")));
            } else if (path.equals("/story_maker/story_maker_master-cat_01.json")) {
                json(ex, answer(storyCatalogue("square")));
            } else if (path.matches("/story_maker/[^/]+\\.json")) {
                String id = path.substring("/story_maker/".length(), path.length() - 5);
                File dir = findStoryCategory(id);
                File f = dir == null ? null : new File(dir, "category.json");
                if (f == null || !f.isFile()) send(ex, 404, null, null);
                else json(ex, answer(JsonParser.parseString(read(f))));
            } else if (path.startsWith("/img/story_maker/")) {
                file(ex, new File(new File(root, "story"), path.substring("/img/story_maker/".length())));
            } else if (path.equals("/callouts/callouts_master.json")) {
                JsonObject o = new JsonObject();
                o.add("callouts", callouts());
                json(ex, o);
            } else if (path.startsWith("/img/callouts/")) {
                file(ex, new File(new File(root, "callouts"), path.substring("/img/callouts/".length())));
            } else {
                send(ex, 404, null, null);
            }
        } catch (Exception e) {
            send(ex, 500, null, null);
        } finally {
            ex.close();
        }
    }

    // ---- shop ----

    private JsonArray catalogue() {
        JsonArray data = new JsonArray();
        for (String type : new String[]{"sticker", "bg", "neon"}) {
            for (File cat : dirs(new File(root, "shop/" + type))) {
                JsonObject c = new JsonObject();
                c.addProperty("cat_id", idOf(cat));
                c.addProperty("cat_name", nameOf(cat));
                c.addProperty("type", type);
                JsonArray subs = new JsonArray();
                for (File pack : dirs(cat)) {
                    JsonObject s = new JsonObject();
                    s.addProperty("id", idOf(pack));
                    s.addProperty("img", fileName(pack, "thumb"));
                    s.addProperty("name", nameOf(pack));
                    subs.add(s);
                }
                c.add("sub_cat", subs);
                data.add(c);
            }
        }
        return data;
    }

    private File findPack(String type, String subId) {
        for (File cat : dirs(new File(root, "shop/" + type)))
            for (File pack : dirs(cat)) if (idOf(pack).equals(subId)) return pack;
        return null;
    }

    private JsonArray allPacks(String type) {
        JsonArray a = new JsonArray();
        for (File cat : dirs(new File(root, "shop/" + type)))
            for (File pack : dirs(cat)) a.add(packEntry(type, pack));
        return a;
    }

    /** One pack with the keys of com.ixrovel.shop.Category; paths are on the image host. */
    private JsonObject packEntry(String type, File pack) {
        File cat = pack.getParentFile();
        String base = "/" + type + "/collage-shop/" + nameOf(cat) + "/" + nameOf(pack) + "/";
        JsonObject o = new JsonObject();
        o.addProperty("datatype", type.equals("neon") ? "neons" : type);
        o.addProperty("categoryName", nameOf(cat));
        o.addProperty("categoryId", idOf(cat) + idOf(pack));
        o.addProperty("categoryImage", "");
        o.addProperty("id", Integer.parseInt(idOf(cat)));
        o.addProperty("isPremium", 0);
        JsonArray posts = new JsonArray();
        JsonArray images = new JsonArray();
        for (File f : files(pack)) {
            JsonObject i = new JsonObject();
            if (f.getName().startsWith("post")) {
                i.addProperty("img_url", base + f.getName());
                posts.add(i);
            } else if (!f.getName().startsWith("thumb")) {
                i.addProperty("url", base + f.getName());
                images.add(i);
            }
        }
        o.add("cat_post", posts);
        o.add("images", images);
        o.addProperty("sub_cat_id", Integer.parseInt(idOf(pack)));
        o.addProperty("sub_cat_img", fileName(pack, "thumb"));
        o.addProperty("sub_cat_name", nameOf(pack));
        o.addProperty("sub_cat_thumbnail", fileName(pack, "thumb"));
        return o;
    }

    /** &lt;type&gt;/collage-shop/&lt;Category&gt;/&lt;pack&gt;/&lt;file&gt; to the file in the folder. */
    private File shopFile(String[] p) {
        if (p.length != 5 || !p[1].equals("collage-shop")) return null;
        File cat = byName(new File(root, "shop/" + p[0]), p[2]);
        File pack = cat == null ? null : byName(cat, p[3]);
        return pack == null ? null : new File(pack, p[4]);
    }

    // ---- story ----

    private JsonArray storyCatalogue(String ratio) {
        JsonArray data = new JsonArray();
        for (File cat : dirs(new File(root, "story/" + ratio))) {
            if (!new File(cat, "category.json").isFile()) continue;
            JsonObject c = new JsonObject();
            c.addProperty("cat_id", idOf(cat));
            c.addProperty("cat_name", nameOf(cat));
            String thumb = fileName(cat, "thumb");
            String banner = fileName(cat, "banner");
            c.addProperty("thumnail_img", thumb.isEmpty() ? "" : "/" + ratio + "/" + cat.getName() + "/" + thumb);
            c.addProperty("banner_image", banner.isEmpty() ? "" : "/" + ratio + "/" + cat.getName() + "/" + banner);
            c.addProperty("premium", "0");
            c.addProperty("updated", String.valueOf(new File(cat, "category.json").lastModified()));
            data.add(c);
        }
        return data;
    }

    private File findStoryCategory(String id) {
        for (String ratio : new String[]{"portrait", "square"})
            for (File cat : dirs(new File(root, "story/" + ratio))) if (idOf(cat).equals(id)) return cat;
        return null;
    }

    // ---- callouts ----

    private JsonArray callouts() throws IOException {
        JsonArray a = new JsonArray();
        for (File dir : dirs(new File(root, "callouts"))) {
            File cfg = new File(dir, "callout.json");
            JsonObject o = cfg.isFile() ? JsonParser.parseString(read(cfg)).getAsJsonObject() : new JsonObject();
            String base = "/" + dir.getName() + "/";
            o.addProperty("title", nameOf(dir));
            o.addProperty("index", Integer.parseInt(idOf(dir)));
            o.addProperty("thumbnail", base + fileName(dir, "thumb"));
            String top = fileName(dir, "top");
            if (!top.isEmpty()) o.addProperty("top_layer", base + top);
            JsonArray backs = new JsonArray();
            for (File f : files(dir)) {
                if (!f.getName().startsWith("back")) continue;
                JsonObject b = new JsonObject();
                b.addProperty("path", base + f.getName());
                backs.add(b);
            }
            o.add("back_layers", backs);
            a.add(o);
        }
        return a;
    }

    // ---- folder helpers: "138_Love" has id "138" and name "Love" ----

    private static String idOf(File f) {
        String n = f.getName();
        return n.contains("_") ? n.substring(0, n.indexOf('_')) : n;
    }

    private static String nameOf(File f) {
        String n = f.getName();
        return n.contains("_") ? n.substring(n.indexOf('_') + 1) : n;
    }

    private static File byName(File parent, String name) {
        for (File d : dirs(parent)) if (nameOf(d).equals(name)) return d;
        return null;
    }

    private static List<File> dirs(File parent) {
        List<File> out = new ArrayList<>();
        File[] all = parent.listFiles();
        if (all == null) return out;
        Arrays.sort(all);
        for (File f : all) if (f.isDirectory()) out.add(f);
        return out;
    }

    private static List<File> files(File parent) {
        List<File> out = new ArrayList<>();
        File[] all = parent.listFiles();
        if (all == null) return out;
        Arrays.sort(all);
        for (File f : all) if (f.isFile() && !f.getName().endsWith(".json")) out.add(f);
        return out;
    }

    /** Name of the first file starting with prefix, or "". */
    private static String fileName(File dir, String prefix) {
        for (File f : files(dir)) if (f.getName().startsWith(prefix)) return f.getName();
        return "";
    }

    private static JsonArray list(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonObject answer(JsonElement data) {
        JsonObject status = new JsonObject();
        status.addProperty("code", "200");
        status.addProperty("message", "ok");
        JsonObject o = new JsonObject();
        o.add("status", status);
        o.add("data", data);
        return o;
    }

    private static String param(String query, String key) throws IOException {
        for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0 && kv.substring(0, i).equals(key)) return URLDecoder.decode(kv.substring(i + 1), "UTF-8");
        }
        return null;
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private static void json(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void file(HttpExchange ex, File f) throws IOException {
        if (f == null || !f.isFile()) send(ex, 404, null, null);
        else send(ex, 200, Files.probeContentType(f.toPath()), Files.readAllBytes(f.toPath()));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }
}
