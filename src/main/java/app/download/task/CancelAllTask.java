/*
 * Cancels each non-null, running task in the manager's tasks map when run; stopped or null entries
 * are skipped.
 */
package app.download.task;

public class CancelAllTask implements Runnable {
    public final DownloadManager manager;

    public CancelAllTask(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        for (DownloadTask task : this.manager.tasks.values()) {
            if ((task != null)&&task.isRunning()) {
                task.cancel();
            }

        }
    }
}
