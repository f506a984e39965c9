/*
 * Drives a DownloadTask through pause, resume, cancel and HTTP failure against the test server,
 * checking the listener's event order and the target file. Each task runs on its own thread while
 * the test thread reads what the Recorder wrote. PauseAllTask, RemoveEntryTask and CancelAllTask
 * act on tasks placed in a DownloadManager's tasks map. A slow 600 KB file keeps a download in
 * progress long enough for these tasks to reach it.
 */
package cysania.facebook.videodownloader.fbvideodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import app.download.task.CancelAllTask;
import app.download.task.DownloadException;
import app.download.task.DownloadInfo;
import app.download.task.DownloadListener;
import app.download.task.DownloadManager;
import app.download.task.DownloadTask;
import app.download.task.PauseAllTask;
import app.download.task.RemoveEntryTask;

public class DownloadTaskTest extends AppTest {
    /**
     * Written by the download thread and read by the test thread, hence a thread-safe list; it
     * holds only lifecycle events, in the order they fired.
     */
    public final List<String> events = new CopyOnWriteArrayList<>();
    public volatile DownloadException error;

    /**
     * Progress callbacks record nothing, so the event lists the tests compare do not depend on how
     * many chunks arrived.
     */
    public class Recorder implements DownloadListener {
        public void onStart() { events.add("start"); }
        public void onPause() { events.add("pause"); }
        public void onProgress(long fileSize, boolean isChunked) { }
        public void onResume() { events.add("resume"); }
        public void onError(DownloadException e) { error = e; events.add("error"); }
        public void onCancel() { events.add("cancel"); }
        public void onComplete() { events.add("complete"); }
        public void onProgressUpdate(long read, long contentSize, int per) { }
    }

    public DownloadTask task(String url) {
        return new DownloadTask(new DownloadInfo(url, "v.mp4", new File(app.getCacheDir(), "v.mp4")), new Recorder());
    }

    public static Thread run(DownloadTask task) {
        Thread thread = new Thread(task);
        thread.start();
        return thread;
    }

    public byte[] slowFile() {
        byte[] bytes = new byte[600 * 1024];
        new Random(1).nextBytes(bytes);
        server.serve("/v.mp4", bytes);
        // Marking the path slow keeps the transfer underway after its first bytes, so pause and
        // cancel land mid-download.
        server.slowPath = "/v.mp4";
        return bytes;
    }

    @Test
    public void pauseAllStopsAndNextRunResumes() throws Exception {
        byte[] bytes = slowFile();
        DownloadTask task = task(server.url("/v.mp4"));
        Thread thread = run(task);
        // Pausing only after bytes arrive is what makes the partial-file check below meaningful.
        waitUntil(() -> task.info.downloadedBytes > 0);
        DownloadManager manager = new DownloadManager();
        manager.tasks.put("v", task);
        new PauseAllTask(manager).run();
        thread.join(10000);
        assertEquals(List.of("start", "pause"), events);
        assertFalse(task.isRunning());
        assertTrue(task.info.file.length() > 0 && task.info.file.length() < bytes.length);

        // Running the same task again on a normal-speed path should report resume rather than
        // start, and finish with the exact 600 KB.
        server.slowPath = "";
        run(task).join(10000);
        assertEquals(List.of("start", "pause", "resume", "complete"), events);
        assertArrayEquals(bytes, Files.readAllBytes(task.info.file.toPath()));
    }

    @Test
    public void removeEntryTakesOneKeyAndCancelAllStopsRunning() throws Exception {
        slowFile();
        DownloadTask task = task(server.url("/v.mp4"));
        Thread thread = run(task);
        waitUntil(() -> task.info.downloadedBytes > 0);
        DownloadManager manager = new DownloadManager();
        manager.tasks.put("v", task);
        manager.tasks.put("w", task(server.url("/w.mp4")));
        // Only key w is removed; the running task under v keeps going.
        new RemoveEntryTask(manager, "w").run();
        assertEquals(List.of("v"), List.copyOf(manager.tasks.keySet()));
        assertTrue(task.isRunning());

        new CancelAllTask(manager).run();
        thread.join(10000);
        assertEquals(List.of("start", "cancel"), events);
        assertFalse(task.info.file.exists());
        assertTrue(manager.tasks.containsKey("v"));
    }

    @Test
    public void httpFailureReachesOnError() {
        DownloadTask task = task(server.url("/missing.mp4"));
        // Run on the test thread, so both events are recorded before the asserts.
        task.run();
        assertEquals(List.of("start", "error"), events);
        assertEquals(DownloadTask.ERROR_HTTP, error.errorCode);
        assertFalse(task.info.file.exists());
    }
}
