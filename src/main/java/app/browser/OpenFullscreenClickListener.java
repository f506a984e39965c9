/*
 * Opens FullscreenWatchActivity for the host fragment's current video, passing it in the
 * "videoUrl" extra, then dismisses the dialog that held the button.
 */
package app.browser;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cysania.facebook.videodownloader.fbvideodownloader.activity.FullscreenWatchActivity;

public class OpenFullscreenClickListener implements View.OnClickListener {
    public final DownloadFragment host;
    public final Dialog dialog;

    public OpenFullscreenClickListener(DownloadFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent viewIntent = new Intent(host.activity, FullscreenWatchActivity.class);
        // host.videoUrl is read at click time, not when the listener was built.
        viewIntent.putExtra("videoUrl", host.videoUrl);
        host.activity.startActivity(viewIntent);
        dialog.dismiss();
    }
}
