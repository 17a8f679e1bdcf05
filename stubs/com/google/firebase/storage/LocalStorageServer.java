// Stand-in for the Firebase Storage server: answers GETs of
// https://firebasestorage.googleapis.com/v0/b/<bucket>/o/<object path>?... from a local folder,
// by the decoded object path (o/Questions%2FStates%2FAndhra.json -> <folder>/Questions/States/Andhra.json),
// 404 where no file is. The folder is the system property "storage.dir" (default: <java.io.tmpdir>/storage).
// install() puts it in front of every http(s) URL of this JVM; other hosts go on to the JDK's own handlers.
package com.google.firebase.storage;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Answers any request to the storage host with the file's bytes, whatever its method or query
 * string: a URL without alt=media gets the file too, where the service would answer with the
 * object's metadata as JSON.
 */
public final class LocalStorageServer {

    static final String HOST = "firebasestorage.googleapis.com";
    private static final byte[] NOT_FOUND = "Not Found".getBytes(StandardCharsets.UTF_8);
    private static boolean installed;

    private LocalStorageServer() {
    }

    /**
     * Idempotent. A JVM takes one URL handler factory: when one is in place already (this one,
     * set from another class loader of the same JVM), it stays.
     */
    public static synchronized void install() {
        if (installed) return;
        try {
            // URLs made before the factory carry the JDK's own handlers; other hosts are opened through them.
            URL jdkHttps = new URL("https://localhost/");
            URL jdkHttp = new URL("http://localhost/");
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new Handler(jdkHttps)
                    : "http".equals(protocol) ? new Handler(jdkHttp) : null);
        } catch (MalformedURLException e) {
            throw new UncheckedIOException(e);
        } catch (Error alreadySet) {
            // "factory already defined"
        }
        installed = true;
    }

    public static File folder() {
        return new File(System.getProperty("storage.dir",
                new File(System.getProperty("java.io.tmpdir"), "storage").getPath()));
    }

    /** The file for a storage URL, or null when the URL names no object. */
    static File fileFor(URL url) {
        String path = url.getPath();
        int at = path.startsWith("/v0/b/") ? path.indexOf("/o/", "/v0/b/".length()) : -1;
        if (at < 0) return null;
        String object = URLDecoder.decode(path.substring(at + 3).replace("+", "%2B"), StandardCharsets.UTF_8);
        return object.isEmpty() ? null : new File(folder(), object);
    }

    private static final class Handler extends URLStreamHandler {
        private final URL jdk;

        Handler(URL jdk) {
            this.jdk = jdk;
        }

        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            if (HOST.equalsIgnoreCase(u.getHost())) return new Connection(u);
            return new URL(jdk, u.toExternalForm()).openConnection();
        }

        @Override
        protected URLConnection openConnection(URL u, Proxy proxy) throws IOException {
            if (HOST.equalsIgnoreCase(u.getHost())) return new Connection(u);
            return new URL(jdk, u.toExternalForm()).openConnection(proxy);
        }

        @Override
        protected int getDefaultPort() {
            return jdk.getDefaultPort();
        }
    }

    private static final class Connection extends HttpURLConnection {
        private final File file;

        Connection(URL url) {
            super(url);
            File f = fileFor(url);
            file = f != null && f.isFile() ? f : null;
        }

        @Override
        public void connect() {
            // Nothing is sent anywhere, and getOutputStream is left as URLConnection's, which
            // throws UnknownServiceException, so an upload fails here where the service would
            // store the object.
            connected = true;
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }

        @Override
        public int getResponseCode() {
            connect();
            return file != null ? HTTP_OK : HTTP_NOT_FOUND;
        }

        @Override
        public String getResponseMessage() {
            return file != null ? "OK" : "Not Found";
        }

        @Override
        public InputStream getInputStream() throws IOException {
            connect();
            if (file == null) throw new FileNotFoundException(url.toString());
            return new FileInputStream(file);
        }

        @Override
        public InputStream getErrorStream() {
            return connected && file == null ? new ByteArrayInputStream(NOT_FOUND) : null;
        }

        @Override
        public Map<String, List<String>> getHeaderFields() {
            Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            headers.put("Content-Type", Collections.singletonList(file != null ? type(file.getName()) : "text/plain; charset=utf-8"));
            headers.put("Content-Length", Collections.singletonList(String.valueOf(file != null ? file.length() : NOT_FOUND.length)));
            return headers;
        }

        @Override
        public String getHeaderField(String name) {
            List<String> values = name == null ? null : getHeaderFields().get(name);
            return values == null ? null : values.get(0);
        }

        private static String type(String name) {
            if (name.endsWith(".json")) return "application/json; charset=utf-8";
            String type = URLConnection.guessContentTypeFromName(name);
            if (type == null) return "application/octet-stream";
            return type.startsWith("text/") ? type + "; charset=utf-8" : type;
        }
    }
}
