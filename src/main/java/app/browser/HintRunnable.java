/*
 * Posted by onCreateView with a 2000 ms delay; if the loading dialog is still showing, it closes
 * it and shows a long snackbar on the dashboard layout telling the user to tap a video.
 */
package app.browser;

import com.google.android.material.snackbar.Snackbar;

import cysania.facebook.videodownloader.fbvideodownloader.activity.DashboardActivity;

public class HintRunnable implements Runnable {
    public final BrowseFragment fragment;

    public HintRunnable(BrowseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.loadingDialog != null) {
            if (fragment.loadingDialog.isShowing()) {
                fragment.loadingDialog.dismiss();
                Snackbar.make(DashboardActivity.mainLayout, "Click...Tap Video to download", Snackbar.LENGTH_LONG).show();
            }
        }
    }
}
