package app.download.ui;

/**
 * Holds the adapter and the row position fixed when the request was bound.
 */
public class ItemListener implements c.c.e {
    public final int position;

    public final DownloadAdapter adapter;

    public ItemListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
