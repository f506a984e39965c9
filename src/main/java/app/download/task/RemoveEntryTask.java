/*
 * Drops the tasks-map entry for one key when run; a key that is absent leaves the map unchanged,
 * so running it twice does nothing more.
 */
package app.download.task;

public class RemoveEntryTask implements Runnable {
    public final DownloadManager manager;
    public final String key;

    public RemoveEntryTask(DownloadManager manager, String key) {




        this.manager = manager;
        this.key = key;
    }

    @Override
    public void run() {
        if (manager.tasks.containsKey(key)) {
            manager.tasks.remove(key);
        }
    }
}
