package app.download.ui;

import cysania.facebook.videodownloader.fbvideodownloader.R;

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

    /**
     * On start or resume, the visible row's button turns to pause and pauses the request on click.
     */
    @Override
    public void a() {
        DownloadAdapter.ViewHolder holder = DownloadAdapter.isPositionVisible(adapter, position)
                ? DownloadAdapter.getViewHolder(adapter, position) : null;
        if (holder != null) {
            holder.reloadButton.setImageResource(R.drawable.ringpause);
            holder.reloadButton.setOnClickListener(new StartResumeClickListener(this, holder));
        }
    }
}
