// Stand-in for NoHttp's request executor.
package com.yolanda.nohttp.rest;

import android.content.Context;

import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;

/**
 * Sends a Request over java.net.HttpURLConnection (which honours the JVM's
 * http.proxyHost/http.proxyPort) and keeps or reads the disk cache.
 */
public final class RequestExecutor {
    private static final String UTF8 = "UTF-8";

    private RequestExecutor() {
    }

    /** Sends the request in the calling thread. A failed request answers from the cache if its mode allows. */
    public static <T> Response<T> execute(Request<T> request) {
        // Only REQUEST_NETWORK_FAILED_READ_CACHE reads or writes the disk cache here, so under
        // DEFAULT nothing is stored or read. In NoHttp, DEFAULT instead caches according to the
        // server's HTTP cache headers.
        boolean useCache = request.getCacheMode() == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE;
        String body;
        try {
            body = fetch(request);
        } catch (Exception e) {
            String cached = useCache ? readCache(request) : null;
            if (cached == null) {
                return new Response<>(null, false, e);
            }
            return new Response<>(request.parseResponse(cached), true, null);
        }
        if (useCache) {
            writeCache(request, body);
        }
        return new Response<>(request.parseResponse(body), false, null);
    }

    private static String fetch(Request<?> request) throws IOException {
        boolean multipart = false;
        for (Object[] p : request.params) {
            multipart |= p[1] instanceof FileBinary;
        }
        String url = request.url();
        String form = multipart ? "" : encodeForm(request);
        if (request.getRequestMethod() == RequestMethod.GET && form.length() > 0) {
            url += (url.indexOf('?') < 0 ? "?" : "&") + form;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // The timeouts are fixed at 10 s to connect and 30 s to read. NoHttp lets each request
            // and its global configuration set them, and this stub offers no such setting.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod(request.getRequestMethod().name());
            for (String[] h : request.headers) {
                conn.addRequestProperty(h[0], h[1]);
            }
            if (request.getRequestMethod() == RequestMethod.POST) {
                byte[] data;
                if (multipart) {
                    String boundary = "----NoHttpFormBoundary" + Long.toHexString(System.nanoTime());
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    data = encodeMultipart(request, boundary);
                } else {
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                    data = form.getBytes(UTF8);
                }
                conn.setDoOutput(true);
                conn.setFixedLengthStreamingMode(data.length);
                OutputStream out = conn.getOutputStream();
                out.write(data);
                out.close();
            }
            int code = conn.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            InputStream in = conn.getInputStream();
            try {
                return new String(readAll(in), charsetOf(conn.getContentType()));
            } finally {
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    private static String encodeForm(Request<?> request) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Object[] p : request.params) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode((String) p[0], UTF8)).append('=')
                    .append(URLEncoder.encode((String) p[1], UTF8));
        }
        return sb.toString();
    }

    private static byte[] encodeMultipart(Request<?> request, String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object[] p : request.params) {
            StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(p[0]).append('"');
            if (p[1] instanceof FileBinary) {
                FileBinary binary = (FileBinary) p[1];
                head.append("; filename=\"").append(binary.getFileName()).append("\"\r\n")
                        .append("Content-Type: ").append(binary.getMimeType()).append("\r\n\r\n");
                out.write(head.toString().getBytes(UTF8));
                InputStream in = new FileInputStream(binary.getFile());
                try {
                    out.write(readAll(in));
                } finally {
                    in.close();
                }
            } else {
                head.append("\r\nContent-Type: text/plain; charset=utf-8\r\n\r\n").append(p[1]);
                out.write(head.toString().getBytes(UTF8));
            }
            out.write("\r\n".getBytes(UTF8));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(UTF8));
        return out.toByteArray();
    }

    private static String charsetOf(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    return part.substring(8).replace("\"", "").trim();
                }
            }
        }
        return UTF8;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** The cache file for the request's cache key (or URL), or null before NoHttp.initialize. */
    private static File cacheFile(Request<?> request) {
        Context context = NoHttp.getContext();
        if (context == null) {
            return null;
        }
        try {
            StringBuilder name = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(request.getCacheKey().getBytes(UTF8))) {
                name.append(String.format("%02x", b));
            }
            return new File(new File(context.getCacheDir(), "nohttp"), name.toString());
        } catch (Exception e) {
            return null;
        }
    }

    private static synchronized void writeCache(Request<?> request, String body) {
        File file = cacheFile(request);
        if (file == null) {
            return;
        }
        try {
            file.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(body.getBytes(UTF8));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            file.delete();
        }
    }

    private static synchronized String readCache(Request<?> request) {
        File file = cacheFile(request);
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                return new String(readAll(in), UTF8);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
