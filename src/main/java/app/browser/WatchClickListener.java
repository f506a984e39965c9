/*
 * Opens FullscreenWatchActivity with the owner's SD link in the "videoUrl" extra, then closes the
 * options dialog.
 */
package app.browser;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cysania.facebook.videodownloader.fbvideodownloader.activity.FullscreenWatchActivity;

public class WatchClickListener implements View.OnClickListener {
    public final BrowseFragment owner;
    public final Dialog dialog;

    public WatchClickListener(BrowseFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, FullscreenWatchActivity.class);
        intent.putExtra("videoUrl", owner.sdLink);
        owner.activity.startActivity(intent);
        dialog.dismiss();
    }
}
