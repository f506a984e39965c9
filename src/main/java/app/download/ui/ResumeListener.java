/*
 * Callback the adapter stores on each request and calls for a paused request; when its row is
 * visible it swaps the button's icon and click handler.
 */
package app.download.ui;

import cysania.facebook.videodownloader.fbvideodownloader.R;

public class ResumeListener implements c.c.c_2 {
    public final DownloadAdapter adapter;

    public final int position;

    public ResumeListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * On pause, the visible row's button turns to play and resumes the request on click.
     */
    @Override
    public void a() {
        DownloadAdapter.ViewHolder holder = DownloadAdapter.isPositionVisible(adapter, position)
                ? DownloadAdapter.getViewHolder(adapter, position) : null;
        // Off-screen rows are skipped; the adapter applies the state again when the row is bound.
        if (holder != null) {
            holder.reloadButton.setImageResource(R.drawable.ringplay);
            holder.reloadButton.setOnClickListener(new PauseClickListener(this, holder));
        }
    }
}
