package app.download.task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import d.a.a.a.o.c.j.DownloadTask;

/**
 * The download tasks by key; PauseAllTask, CancelAllTask and RemoveEntryTask act on them.
 */
public class DownloadManager {
    public final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();
}
