/*
 * Starts FullscreenVideoActivity for one downloaded file on click. The path at position in the
 * adapter's filePaths becomes the "videoUrl" extra, and DownloadAdapter.activity launches it.
 */
package app.download.list;

import android.content.Intent;
import android.view.View;

import cysania.facebook.videodownloader.fbvideodownloader.activity.FullscreenVideoActivity;

public class FullscreenPlayListener implements View.OnClickListener {

    public final DownloadAdapter adapter;
    public final int position;

    /**
     * Instantiates a new Fullscreen play listener.
     *
     * @param adapter  the adapter
     * @param position the position
     */
    public FullscreenPlayListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(DownloadAdapter.activity, FullscreenVideoActivity.class);
        // The index is read at click time, so the path sent is whatever filePaths holds at that
        // position then, not when the listener was made.
        intent.putExtra("videoUrl", adapter.filePaths.get(position));
        DownloadAdapter.activity.startActivity(intent);
    }
}
