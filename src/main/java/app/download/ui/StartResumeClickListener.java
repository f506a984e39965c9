/*
 * Click handler that ItemListener puts on a visible row's button. It reads the current status for
 * the row item's id and acts on it: RUNNING marks the queued request paused and shows the play
 * icon, PAUSED passes the id to z.T0 and shows the pause icon, and any other status is only
 * logged.
 */
package app.download.ui;

import android.util.Log;
import android.view.View;

import b.u.z;

import cysania.facebook.videodownloader.fbvideodownloader.R;

public class StartResumeClickListener implements View.OnClickListener {
    public final ItemListener listener;
    public final DownloadAdapter.ViewHolder holder;
    public StartResumeClickListener(ItemListener itemListener, DownloadAdapter.ViewHolder viewHolder) {
        listener = itemListener;
        holder = viewHolder;
    }
    @Override
    public void onClick(View view) {
        c.c.h paused = c.c.h.PAUSED;// Pause Status
        Log.e("DownloadLink", "onStartOrResume: Click:--" + listener.position);
        // The entry is read by position at click time, so the id is that of whatever item now sits
        // at that position.
        c.c.h fetchDownloadStatus = z.b0(MainActivity.downloadItems.get(listener.position).id);
        if (c.c.h.RUNNING == fetchDownloadStatus) {
            Log.e("DownloadLink", "onStartOrResume RUNNING: ");
            int downloadId = MainActivity.downloadItems.get(listener.position).id;
            c.c.m.b_2 mainTaskManager = c.c.m.b_2.a();
            c.c.n.a_2 downloadTask = mainTaskManager.a.get(downloadId);
            // With no queued request under this id nothing is paused, but the icon still changes
            // to play.
            if (downloadTask != null) {
                downloadTask.q = paused;
            }
            holder.reloadButton.setImageResource(R.drawable.ringplay);

        } else if (paused == z.b0(MainActivity.downloadItems.get(listener.position).id)) {
            Log.e("DownloadLink", "onStartOrResume Pause: ");
            z.T0(MainActivity.downloadItems.get(listener.position).id);
            holder.reloadButton.setImageResource(R.drawable.ringpause);
        } else {
            c.c.h isStarted = z.b0(MainActivity.downloadItems.get(listener.position).id);
            Log.e("DownloadLink", "Position:--" + listener.position);
            Log.e("DownloadLink", "Status:--" + isStarted);
        }
    }
}
