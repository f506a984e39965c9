/*
 * Streams an HTTP resource into a local file on whichever thread calls run(), while pause() and
 * cancel() only set volatile flags that the copy loop checks between buffers. run() chooses start
 * or resume from the file already on disk, asks for a byte range when resuming, and appends only
 * when the server answers 206. A pause, cancel, normal end, HTTP error or I/O error ends in
 * onPause, onCancel, onComplete or onError, and running is cleared in finally in each of these
 * cases.
 */
package app.download.task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads info.url into info.file, filling info's byte counts, and reports to the listener. A
 * run after pause() resumes from the bytes on disk; cancel() stops it and deletes the file.
 */
public class DownloadTask implements Runnable {
    public static final int ERROR_HTTP = 1;
    public static final int ERROR_IO = 2;
    public final DownloadInfo info;
    public final DownloadListener listener;
    /**
     * Volatile so that pause() and cancel(), called from another thread, are seen by the copy loop
     * without locking.
     */
    private volatile boolean running;
    private volatile boolean paused;
    private volatile boolean cancelled;

    public DownloadTask(DownloadInfo info, DownloadListener listener) {
        this.info = info;
        this.listener = listener;
    }

    public boolean isRunning() {
        return running;
    }

    public void pause() {
        paused = true;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        running = true;
        // Clears a pause left by an earlier run, so a paused task can be run again to resume.
        paused = false;
        // The resume point is the file's current length: a 1000-byte partial file gives
        // downloadedBytes 1000 and a request for "bytes=1000-".
        info.downloadedBytes = info.file.exists() ? info.file.length() : 0;
        if (info.downloadedBytes > 0) {
            listener.onResume();
        } else {
            listener.onStart();
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(info.url).openConnection();
            if (info.downloadedBytes > 0) {
                connection.setRequestProperty("Range", "bytes=" + info.downloadedBytes + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new DownloadException(ERROR_HTTP, "HTTP " + code);
            }
            // A server that ignores Range answers 200 with the whole body; the file is then
            // rewritten from zero rather than appended, or its first bytes would be stored twice.
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                info.downloadedBytes = 0;
            }
            long length = connection.getContentLengthLong();
            // Resumed at 1000 with a Content-Length of 4000, totalBytes becomes 5000; an unknown
            // length (-1) leaves it -1 and onProgress is told the size is indeterminate.
            info.totalBytes = length < 0 ? -1 : info.downloadedBytes + length;
            listener.onProgress(info.totalBytes, length < 0);
            File parent = info.file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(info.file, append)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    // The flags are checked only after a read returns, so the bytes just read are
                    // not written once a pause or cancel is seen.
                    if (cancelled) {
                        break;
                    }
                    if (paused) {
                        listener.onPause();
                        return;
                    }
                    out.write(buffer, 0, n);
                    info.downloadedBytes += n;
                    int percent = info.totalBytes > 0 ? (int) (info.downloadedBytes * 100 / info.totalBytes) : 0;
                    listener.onProgressUpdate(info.downloadedBytes, info.totalBytes, percent);
                }
            }
            // Without a cancel the loop ends only at end of stream, since a pause returns from
            // inside it.
            if (cancelled) {
                info.file.delete();
                listener.onCancel();
            } else {
                listener.onComplete();
            }
        } catch (DownloadException e) {
            listener.onError(e);
        } catch (IOException e) {
            listener.onError(new DownloadException(ERROR_IO, e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            running = false;
        }
    }
}
