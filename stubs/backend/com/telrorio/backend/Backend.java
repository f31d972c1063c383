// Part of the stand-in backend for the app's tests and start command (server entry point).
package com.telrorio.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import static com.telrorio.backend.Api.*;

/**
 * A small working replacement of the app's HTTP backend: every endpoint some code path of the
 * app calls, under /pc-prod-api/..., any Host, loopback only. State lives in memory
 * ({@link #store()}); catalogues nobody writes come from seed.json.
 *
 * <pre>
 *   Backend b = Backend.start(0);   // 0 = a free port on 127.0.0.1
 *   b.url();                        // "http://127.0.0.1:PORT"
 *   b.smsCode("13800000000");       // the last SMS code issued for that phone
 *   b.store().rows("demands");      // what the server holds
 *   b.stop();
 * </pre>
 */
public final class Backend {
    public static final String PREFIX = "/pc-prod-api";

    private final HttpServer server;
    private final Store store;
    private final ExecutorService pool;
    private final Router router = new Router();

    private Backend(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        this.pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
        Account.register(router);
        Market.register(router);
        Extras.register(router);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static Backend start(int port) {
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            Backend b = new Backend(s, new Store(Store.loadSeed()));
            s.start();
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    /** The last SMS code issued for that phone (the SMS step is a stand-in; codes are also printed). */
    public String smsCode(String phone) { return store.smsCode(phone); }

    public Store store() { return store; }

    /** Starts on args[0] (or a free port), prints the URL and runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(b.url());
        System.out.println("stand-in backend: API under " + b.url() + PREFIX + "/..., one line per request below; stop with Ctrl-C");
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- request handling

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        // "//" counts as "/", as on a usual web server (the version check's address has one; a
        // target that starts with "//" reaches here parsed as an authority)
        java.net.URI uri = ex.getRequestURI();
        String rawPath = uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
        String path = URLDecoder.decode(rawPath.replace("+", "%2B"), StandardCharsets.UTF_8).replaceAll("/{2,}", "/");
        try {
            byte[] raw = readAll(ex.getRequestBody());
            String sub = path.startsWith(PREFIX + "/") ? path.substring(PREFIX.length()) : null;
            if (method.equals("GET") && (serveFile(ex, sub != null && sub.startsWith("/files/") ? sub : path) || serveFixed(ex, path))) return;
            JsonObject out;
            int http = 200;
            if (sub == null) {
                out = o("code", 404, "msg", "not found");
                http = 404;
            } else {
                Ctx c = new Ctx(store, method, sub, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), raw);
                synchronized (store) {
                    out = dispatch(c);
                }
                if (out == null) { out = o("code", 404, "msg", "接口不存在: " + method + " " + sub); http = 404; }
            }
            send(ex, http, out, method, path);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, o("code", 500, "msg", "服务器内部错误: " + e), method, path);
        } finally {
            ex.close();
        }
    }

    private JsonObject dispatch(Ctx c) {
        Route r = router.find(c.method, c.path, c.vars);
        if (r == null) return null;
        c.user = Account.userForToken(store, c.headers.getFirst("Authorization"));
        if (r.auth && c.user == null) return o("code", 401, "msg", "登录已过期，请重新登录");
        try {
            Object result = r.h.handle(c);
            return result instanceof Reply ? ((Reply) result).body : o("code", 200, "msg", "操作成功", "data", result);
        } catch (Fail f) {
            return o("code", f.code, "msg", f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return o("code", 500, "msg", "服务器内部错误: " + e);
        }
    }

    /** GET /&lt;fileUrl&gt; for uploaded files. */
    private boolean serveFile(HttpExchange ex, String path) throws IOException {
        String key = path.startsWith("/") ? path.substring(1) : path;
        byte[] data;
        JsonObject meta;
        synchronized (store) {
            data = store.blobs.get(key);
            meta = store.first("files", f -> J.eq(f, "fileUrl", key));
        }
        if (data == null) return false;
        ex.getResponseHeaders().set("Content-Type", meta != null && J.s(meta, "contentType") != null ? J.s(meta, "contentType") : "application/octet-stream");
        ex.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(data); }
        System.out.println("GET " + path + " -> file " + data.length + " bytes");
        return true;
    }

    /**
     * GET of what the file host holds besides uploads: the update package the version check names
     * (a stand-in file, not an APK) and the fixed pictures under /static/, which group-buy screens
     * ask for under /prod-api/static/ (missing art: a small solid-colour PNG each, its colour drawn
     * from the path).
     */
    private static boolean serveFixed(HttpExchange ex, String path) throws IOException {
        byte[] data;
        if (path.equals("/download/telrorio.apk")) {
            data = "stand-in update package of the stand-in backend\n".getBytes(StandardCharsets.UTF_8);
        } else if (path.matches("(/prod-api)?/static/.*\\.(png|jpg)")) {
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(path.hashCode() * 0x9E3779B9));   // neighbouring paths far apart in colour
            g.fillRect(0, 0, 8, 8);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            data = png.toByteArray();
        } else {
            return false;
        }
        ex.getResponseHeaders().set("Content-Type", path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png");
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(data); }
        System.out.println("GET " + path + " -> file " + data.length + " bytes");
        return true;
    }

    private static void send(HttpExchange ex, int http, JsonObject body, String method, String path) throws IOException {
        byte[] b = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(http, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
        String code = body.has("code") ? body.get("code").getAsString() : "?";
        String msg = "200".equals(code) ? "" : " " + J.s(body, "msg");
        System.out.println(method + " " + path + " -> " + code + msg);
    }
}
