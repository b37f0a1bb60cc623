// Server replacement for the app's backend: a small HTTP server (JDK com.sun.net.httpserver) that
// answers the app's http://api.carrental.example/api/<name>.rm endpoints, the images under
// http://api.carrental.example/<path> and the AMap place search DaoHangActivity builds. The app
// reaches it through the JVM's proxy setting (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>),
// so requests arrive with absolute URIs and are served by path, whatever the host.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StubServer {

    /** One request: form/query parameters, uploaded files, the "token" header and its account. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String path, token;
        Store.Account user;

        String get(String k) { return p.get(k); }

        String need(String k, String msgIfEmpty) {
            String v = p.get(k);
            if (Store.empty(v)) throw new Store.Fail(msgIfEmpty);
            return v.trim();
        }

        int integer(String k, int def) {
            try {
                return Integer.parseInt(p.get(k).trim());
            } catch (Exception e) {
                return def;
            }
        }
    }

    interface Api {
        Object call(Req r) throws Exception;
    }

    private static final Map<String, Api> APIS = new HashMap<>();
    private static final Set<String> WITH_TOKEN = new HashSet<>();
    static Store store;
    private static HttpServer server;
    private static ExecutorService pool;

    /** Registers endpoint <name>.rm; withToken: the "token" header must name a logged-in account. */
    static void api(String name, boolean withToken, Api a) {
        APIS.put(name, a);
        if (withToken) WITH_TOKEN.add(name);
    }

    /** Starts the server on the port (0 = any free port) and returns the port. Runs on daemon
     *  threads; a second call while it runs returns the same port. */
    public static synchronized int start(int port) {
        if (server != null) return server.getAddress().getPort();
        try {
            if (store == null) {
                Accounts.register();
                Browse.register();
                Orders.register();
                store = Store.load();
            }
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(pool);
            server.createContext("/", StubServer::handle);
            // The dispatcher thread takes its daemon flag from the thread that starts the server.
            Thread starter = new Thread(server::start, "stubserver-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            return server.getAddress().getPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (Exception e) {
            throw new IllegalStateException("stub server: " + e.getMessage(), e);
        }
    }

    /** Stops the server; the state in memory stays for a later start. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("服务器已启动，端口 " + port + "（应用以 -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port + " 连接）");
        Thread.currentThread().join();
    }

    // ---- plumbing ----

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Req r = new Req();
            r.path = path;
            r.token = ex.getRequestHeaders().getFirst("token");
            form(ex.getRequestURI().getRawQuery(), r);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/")) multipart(body, type, r);
            else form(new String(body, StandardCharsets.UTF_8), r);

            if (path.startsWith("/api/") && path.endsWith(".rm")) {
                String name = path.substring(5, path.length() - 3);
                if (name.equals("points_url")) {
                    send(ex, 200, "text/html; charset=utf-8", Browse.pointsPage(r).getBytes(StandardCharsets.UTF_8));
                } else {
                    Object reply = call(name, r);  // null: an empty body
                    send(ex, 200, "application/json; charset=utf-8", reply == null ? new byte[0] : Store.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/v3/place/")) {
                Object reply;
                synchronized (store) {
                    reply = Browse.placeSearch(r);
                }
                send(ex, 200, "application/json; charset=utf-8", Store.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/page/")) {
                String html = Browse.page(path.substring(6).replace(".html", ""));
                if (html == null) send(ex, 404, "text/plain; charset=utf-8", "页面不存在".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                image(ex, path.substring(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", "服务器错误".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Object call(String name, Req r) {
        Api a = APIS.get(name);
        if (a == null) return Store.fail("404", "接口不存在：" + name);
        synchronized (store) {
            try {
                if (WITH_TOKEN.contains(name)) {
                    String id = r.token == null ? null : store.tokens.get(r.token);
                    if (id == null) return Store.fail("101", "登录超时，请重新登录");
                    r.user = store.accounts.get(id);
                }
                return a.call(r);
            } catch (Store.Fail f) {
                return Store.fail(f.code, f.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                return Store.fail("500", "服务器错误");
            }
        }
    }

    /** Uploaded files are served back by their path; any other path gets a plain placeholder PNG
     *  whose colour follows from the path. */
    private static void image(HttpExchange ex, String path) throws IOException {
        Store.Upload u;
        synchronized (store) {
            u = store.uploads.get(path);
        }
        if (u != null) {
            send(ex, 200, u.type, u.bytes);
            return;
        }
        int h = path.hashCode();
        int rgb = 0x808080 | (h & 0x7f7f7f);
        send(ex, 200, "image/png", png(path.contains("/head/") ? 96 : 240, path.contains("/head/") ? 96 : 160, rgb));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream o = ex.getResponseBody()) {
                o.write(body);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void form(String s, Req r) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            r.p.put(k, v);
        }
    }

    /** multipart/form-data: text parts become parameters, file parts keep their bytes. */
    private static void multipart(byte[] body, String type, Req r) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next boundary
            byte[] data = new byte[Math.max(0, dataEnd - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String name = attr(head, "name");
            if (name != null) {
                if (attr(head, "filename") != null) r.files.put(name, data);
                else r.p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        for (String part : head.split("[;\r\n]")) {
            String t = part.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] pat, int from) {
        outer:
        for (int i = from; i <= a.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (a[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A solid-colour PNG of w x h pixels. */
    static byte[] png(int w, int h, int rgb) {
        try {
            byte[] raw = new byte[h * (1 + w * 3)];
            for (int y = 0, i = 0; y < h; y++) {
                raw[i++] = 0;
                for (int x = 0; x < w; x++) {
                    raw[i++] = (byte) (rgb >> 16);
                    raw[i++] = (byte) (rgb >> 8);
                    raw[i++] = (byte) rgb;
                }
            }
            Deflater def = new Deflater();
            def.setInput(raw);
            def.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!def.finished()) z.write(buf, 0, def.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                    (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
