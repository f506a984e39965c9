/*
 * Hides PolicyActivity's loadingDialog when run. hide() keeps the dialog object, so it can be
 * shown again, unlike dismiss().
 */
package app.ui.listeners;

import cysania.facebook.videodownloader.fbvideodownloader.activity.PolicyActivity;

public class PolicyHideRunnable implements Runnable {
    public final PolicyActivity activity;

    public PolicyHideRunnable(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.hide();
    }
}
