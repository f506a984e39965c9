package app.download.ui;

/**
 * Holds the adapter and the row position fixed when the request was bound.
 */
public class ResumeListener implements c.c.c_2 {
    public final DownloadAdapter adapter;

    public final int position;

    public ResumeListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
