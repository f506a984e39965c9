/*
 * Pauses each non-null task in the manager's tasks map that reports running when run; all other
 * entries are left untouched.
 */
package app.download.task;

public class PauseAllTask implements Runnable {
    public final DownloadManager manager;

    public PauseAllTask(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        for (DownloadTask task :manager.tasks.values()) {
            if ((task != null)&&task.isRunning()) {
                task.pause();
            }
        }
    }
}
