package app.download.task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The download tasks by key; PauseAllTask, CancelAllTask and RemoveEntryTask act on them.
 */
public class DownloadManager {
    public final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();
}
