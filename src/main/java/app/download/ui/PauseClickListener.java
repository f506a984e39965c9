/*
 * Click handler that ResumeListener puts on a visible row: it shows the pause icon and passes the
 * row item's id to z.T0. Its static pauseAll marks every running queued request paused.
 */
package app.download.ui;

import android.util.Log;
import android.view.View;

import b.u.z;

import cysania.facebook.videodownloader.fbvideodownloader.R;

public class PauseClickListener implements View.OnClickListener {
    public final ResumeListener listener;
    public final DownloadAdapter.ViewHolder holder;
    public PauseClickListener(ResumeListener listener, DownloadAdapter.ViewHolder holder) {
        this.listener = listener;
        this.holder = holder;
    }
    @Override
    public void onClick(View view) {
        Log.e("DownloadLink", "onPause: Click:--");
        holder.reloadButton.setImageResource(R.drawable.ringpause);
        // The id comes from the list entry at the listener's position, read at click time.
        z.T0(MainActivity.downloadItems.get(listener.position).id);
    }

    /**
     * Pauses every running request in the queue, as StartResumeClickListener does for one.
     */
    public static void pauseAll() {
        for (c.c.n.a_2 request : c.c.m.b_2.a().a.values()) {
            // Only RUNNING entries change; queued, completed or failed requests keep their state.
            if (request.q == c.c.h.RUNNING) {
                request.q = c.c.h.PAUSED;
            }
        }
    }
}
