// Stand-in for the download library (shrunk name): the task that downloads one request over HTTP.
package c.c.m;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fetches request.b into request.c_4/request.d_4, resuming from the bytes already in the file.
 * Stops when the request turns PAUSED (keeping the partial file) or when the queue holds another
 * request under the same id. Listeners are called on the main thread.
 */
public class c_2 implements Runnable {
    private static final int REPORT_EVERY = 64 * 1024;
    /** One lock per request id, so an old task for the same file has stopped before a new one writes. */
    private static final Map<Integer, Object> LOCKS = new ConcurrentHashMap<>();

    private final c.c.n.a_2 request;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public c_2(c.c.n.a_2 request) {
        this.request = request;
    }

    @Override
    public void run() {
        Object lock = LOCKS.computeIfAbsent(request.o, id -> new Object());
        synchronized (lock) {
            try {
                download();
            } catch (IOException | RuntimeException ex) {
                if (!replaced()) {
                    request.q = c.c.h.FAILED;
                }
            }
        }
    }

    private void download() throws IOException {
        if (replaced()) {
            return;
        }
        request.q = c.c.h.RUNNING;
        final c.c.e startListener = request.m;
        if (startListener != null) {
            mainHandler.post(startListener::a);
        }
        File dir = new File(request.c_4);
        dir.mkdirs();
        File file = new File(dir, request.d_4);
        long done = file.isFile() ? file.length() : 0;

        HttpURLConnection conn = (HttpURLConnection) new URL(request.b).openConnection();
        InputStream in = null;
        OutputStream out = null;
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Byte ranges must refer to the file as stored, not to a compressed form of it.
            conn.setRequestProperty("Accept-Encoding", "identity");
            if (done > 0) {
                conn.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = conn.getResponseCode();
            if (code == 416 && done > 0) {
                // Nothing left to fetch: the file on disk is complete.
                complete(done);
                return;
            }
            boolean append;
            if (code == HttpURLConnection.HTTP_PARTIAL && done > 0) {
                String range = conn.getHeaderField("Content-Range");
                if (range != null && !range.startsWith("bytes " + done + "-")) {
                    throw new IOException("Unexpected Content-Range: " + range);
                }
                append = true;
            } else if (code == HttpURLConnection.HTTP_OK) {
                append = false;
                done = 0;
            } else {
                throw new IOException("HTTP " + code);
            }
            long length = conn.getContentLengthLong();
            long total = length < 0 ? -1 : done + length;

            in = conn.getInputStream();
            out = new FileOutputStream(file, append);
            byte[] buffer = new byte[8192];
            long lastReported = done;
            while (true) {
                if (replaced()) {
                    return;
                }
                if (request.q == c.c.h.PAUSED) {
                    final c.c.c_2 pauseListener = request.n;
                    if (pauseListener != null) {
                        mainHandler.post(pauseListener::a);
                    }
                    return;
                }
                int read = in.read(buffer);
                if (read == -1) {
                    break;
                }
                out.write(buffer, 0, read);
                done += read;
                if (done - lastReported >= REPORT_EVERY) {
                    progress(done, total);
                    lastReported = done;
                }
            }
            if (total >= 0 && done != total) {
                throw new IOException("Connection closed at " + done + " of " + total + " bytes");
            }
            out.close();
            out = null;
            complete(done);
        } finally {
            closeQuietly(out);
            closeQuietly(in);
            conn.disconnect();
        }
    }

    /** True when the queue no longer holds this same request object under its id. */
    private boolean replaced() {
        return b_2.a().a.get(request.o) != request;
    }

    private void complete(long bytes) {
        request.q = c.c.h.COMPLETED;
        progress(bytes, bytes);
    }

    private void progress(final long bytes, final long total) {
        final c.c.b_2 progressListener = request.l;
        if (progressListener != null) {
            mainHandler.post(() -> progressListener.a(bytes, total));
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
