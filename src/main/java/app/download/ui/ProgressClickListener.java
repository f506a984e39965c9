package app.download.ui;

/**
 * Holds the adapter and the row position fixed when the request was bound.
 */
public class ProgressClickListener implements c.c.b_2 {
    public final DownloadAdapter adapter;

    public final int position;

    public ProgressClickListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
