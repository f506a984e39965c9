/*
 * Binds to a system-chosen loopback port and starts serving as soon as it is constructed, so its
 * URLs are usable at once. serve stores a body in the shared files map and returns its full URL.
 * handle answers each request from that map, on the server's own threads, while the test thread
 * may still be adding files. Call close when done, since nothing else stops the server.
 */
package cysania.facebook.videodownloader.fbvideodownloader;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A test HTTP server on 127.0.0.1 that serves byte arrays by path, honours "Range: bytes=N-" and
 * can send a path slowly, so that a download can be paused midway.
 */
public class LocalServer implements AutoCloseable {
    public final HttpServer server;
    /**
     * A concurrent map, because the test thread writes it while handler threads read it.
     */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /**
     * Volatile, because the test thread sets it while a handler thread reads it between chunks.
     */
    public volatile String slowPath = "";

    public LocalServer() throws IOException {
        // Port 0 lets the system pick a free port; url reads the real one back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public String serve(String path, byte[] body) {
        files.put(path, body);
        return url(path);
    }

    public String serve(String path, String body) {
        return serve(path, body.getBytes(StandardCharsets.UTF_8));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = files.get(path);
        // An unknown path gets a 404 with no body.
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        // Every non-digit is stripped, so "bytes=1000-" gives a start offset of 1000.
        int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
        if (from > 0) {
            exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
        }
        // The declared length is what remains: a 1,000,000-byte body asked from 1000 declares
        // 999,000 bytes with status 206.
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, body.length - from);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int i = from; i < body.length; i += 16 * 1024) {
                out.write(body, i, Math.min(16 * 1024, body.length - i));
                // Each chunk is flushed before any pause, so the client already holds partial data
                // while the server waits.
                out.flush();
                if (path.equals(slowPath)) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        // An interrupt ends the response early, leaving it short.
                        return;
                    }
                }
            }
        } catch (IOException ignored) {
            // the client stopped reading (a paused download)
        }
    }

    @Override
    public void close() {
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        server.stop(0);
    }
}
