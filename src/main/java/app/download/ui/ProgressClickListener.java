/*
 * Progress callback bound to a row position; it updates the bar and size text only while that row
 * is on screen.
 */
package app.download.ui;

public class ProgressClickListener implements c.c.b_2 {
    public final DownloadAdapter adapter;

    public final int position;

    public ProgressClickListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Shows the progress on the visible row's bar and the bytes so far against the total.
     */
    @Override
    public void a(long bytesSoFar, long totalBytes) {
        DownloadAdapter.ViewHolder holder = DownloadAdapter.isPositionVisible(adapter, position)
                ? DownloadAdapter.getViewHolder(adapter, position) : null;
        // A zero or negative total skips the update, which avoids dividing by zero.
        if (holder != null && totalBytes > 0) {
            // Example: 524288 of 2097152 bytes gives 52428800 / 2097152 = 25, shown as "0.50 Mb /
            // 2.00 Mb".
            holder.progressBar.setProgress((int) (bytesSoFar * 100 / totalBytes));
            holder.sizeText.setText(DownloadAdapter.formatSize(bytesSoFar) + " / " + DownloadAdapter.formatSize(totalBytes));
        }
    }
}
