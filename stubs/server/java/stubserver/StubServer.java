package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A stand-in for the app's backend, which cannot be had: a small working replacement that answers
 * the endpoints the app calls (http/ApiService.kt) over its own data files, and serves the pages
 * the app opens (link pages, the H5 payment page, the update file). Not the real service.
 *
 * It reads the app's own settings file (src/main/assets/native_config.properties) for the base URL
 * (its port) and the signing key, so both sides share them, and listens on 127.0.0.1 only. Its data
 * (stubs/server/data/*.json) is read on start and then kept in memory: every start is fresh.
 *
 * Start it from tests or the console driver with {@link #start()} / {@link #start(Options)} and end
 * it with {@link #stop()}; from a shell, {@link #main(String[])} starts it and waits.
 */
public final class StubServer {

    /** Where the server finds its files; the root and the offered version may also be set by a system property. */
    public static final class Options {
        Path root = Paths.get(System.getProperty("stubserver.root", "."));
        Path dataDir;
        Path versionFile = prop("stubserver.version");
        PrintStream console = System.out;
        boolean log;

        private static Path prop(String name) {
            String v = System.getProperty(name);
            return v == null || v.isEmpty() ? null : Paths.get(v);
        }

        /** Project root (default: the working directory); the other paths default below it. */
        public Options root(Path value) {
            root = value;
            return this;
        }

        /** Data folder (default: stubs/server/data). */
        public Options dataDir(Path value) {
            dataDir = value;
            return this;
        }

        /**
         * The version GetVersionInfo offers (default: data/version.json, the app's own version, so no
         * update is offered); data/version-update.json offers 1.0.1, data/version-force.json forces it.
         */
        public Options versionFile(Path value) {
            versionFile = value;
            return this;
        }

        /** Where the SMS stand-in prints captcha codes (default: System.out). */
        public Options console(PrintStream value) {
            console = value;
            return this;
        }

        /** Print one line per request to the console. */
        public Options log(boolean value) {
            log = value;
            return this;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Api api;
    private final Pages pages;
    private final String baseUrl;
    private final String basePath;
    private final Path dataDir;
    private final PrintStream console;
    private final boolean log;

    private StubServer(Options o) throws IOException {
        Path root = o.root.toAbsolutePath().normalize();
        dataDir = (o.dataDir != null ? root.resolve(o.dataDir) : root.resolve("stubs/server/data")).normalize();
        Path config = root.resolve("src/main/assets/native_config.properties");
        Path versionFile = o.versionFile != null ? root.resolve(o.versionFile) : dataDir.resolve("version.json");
        console = o.console;
        log = o.log;

        Properties settings = new Properties();
        try (Reader r = Files.newBufferedReader(config, StandardCharsets.UTF_8)) {
            settings.load(r);
        }
        String url = settings.getProperty("1.base_url", "").trim();
        String key = settings.getProperty("2.token_key", "");
        URI uri = URI.create(url);
        if (!url.endsWith("/") || uri.getPort() <= 0) {
            throw new IOException("1.base_url in " + config + " must be like http://127.0.0.1:PORT/ (ending in /)");
        }
        baseUrl = url;
        basePath = uri.getPath();

        store = new Store(dataDir, versionFile);
        api = new Api(store, baseUrl, key, console);
        pages = new Pages(store, api);

        http = bindWhenFree(new InetSocketAddress(InetAddress.getLoopbackAddress(), uri.getPort()));
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /** The port is fixed by the app's settings: another run on this machine holding it is waited for (up to 10 minutes). */
    private static HttpServer bindWhenFree(InetSocketAddress address) throws IOException {
        long end = System.currentTimeMillis() + 600_000;
        while (true) {
            try {
                return HttpServer.create(address, 0);
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) throw e;
                try {
                    Thread.sleep(200);
                } catch (InterruptedException interrupted) {
                    throw e;
                }
            }
        }
    }

    /** Starts the server with the defaults (project root = working directory). */
    public static StubServer start() throws IOException {
        return start(new Options());
    }

    public static StubServer start(Options options) throws IOException {
        return new StubServer(options);
    }

    /** Stops listening; the in-memory state is dropped. */
    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The base URL from the app's settings, e.g. http://127.0.0.1:8377/ */
    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(new Options().log(true));
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.stop();
            done.countDown();
        }));
        PrintStream out = server.console;
        out.println("[stub-server] 优题宝 backend stand-in (not the real service) listening on " + server.baseUrl);
        out.println("[stub-server] data: " + server.dataDir + " (read on start, kept in memory)");
        out.println("[stub-server] demo account: ytbdemo / Demo1234 (phone 13800000001)");
        out.println("[stub-server] SMS captcha codes are printed here. Ctrl+C stops the server.");
        done.await();
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(basePath)) path = path.substring(basePath.length());
            else if (path.startsWith("/")) path = path.substring(1);
            Map<String, String> params = query(ex.getRequestURI().getRawQuery());
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) params.putAll(form(ex));

            if (api.has(path)) {
                Api.Reply reply;
                synchronized (store) {
                    reply = api.handle(path, params);
                }
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("code", reply.code);
                body.put("CodeID", reply.code);
                body.put("msg", reply.msg);
                body.put("data", reply.data);
                if (log) console.println("[stub-server] " + path + " -> " + reply.code + " " + reply.msg);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("ZhiFuH5/H5_PayOrderEntrance.aspx")) {
                String html;
                synchronized (store) {
                    html = pages.payPage(params);
                }
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("ZhiFuH5/H5_PayConfirm.aspx") && "POST".equalsIgnoreCase(ex.getRequestMethod())) {
                Map<String, Object> reply;
                synchronized (store) {
                    reply = pages.confirm(params);
                }
                if (log) console.println("[stub-server] " + path + " -> " + reply.get("msg"));
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("pages/") || path.startsWith("static/") || path.startsWith("download/")) {
                file(ex, path);
            } else if (path.isEmpty()) {
                StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>stub server</title>"
                        + "</head><body><h3>优题宝 backend stand-in</h3><p>A local replacement of the app's backend, not the real service.</p><ul>");
                for (String p : api.paths()) sb.append("<li>POST ").append(p).append("</li>");
                sb.append("</ul></body></html>");
                send(ex, 200, "text/html; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // the client went away (or the server is stopping): nothing to answer
        } catch (RuntimeException e) {
            e.printStackTrace(console);
            try {
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException ignored) {
                // headers already sent or client gone
            }
        } finally {
            ex.close();
        }
    }

    /** A file below the data folder; HTML gets {BASE} replaced by the base URL. */
    private void file(HttpExchange ex, String path) throws IOException {
        Path f = dataDir.resolve(path).normalize();
        if (!f.startsWith(dataDir) || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = f.getFileName().toString().toLowerCase();
        byte[] bytes = Files.readAllBytes(f);
        String type;
        if (name.endsWith(".html")) {
            type = "text/html; charset=utf-8";
            bytes = new String(bytes, StandardCharsets.UTF_8).replace("{BASE}", baseUrl).getBytes(StandardCharsets.UTF_8);
        } else if (name.endsWith(".png")) {
            type = "image/png";
        } else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            type = "image/jpeg";
        } else if (name.endsWith(".apk")) {
            type = "application/vnd.android.package-archive";
        } else {
            type = "application/octet-stream";
        }
        send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        return query(new String(body, StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }
}
