/*
 * Asks for storage permission on the owner DownloadFragment's activity when posted after a delay.
 */
package app.browser;

import android.app.Activity;

import app.util.AdHelper;

public class PermissionRetryTask implements Runnable {
    public final DownloadFragment owner;

    public PermissionRetryTask(DownloadFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Activity activity = owner.activity;
        AdHelper.requestStoragePermission(activity, activity);
    }
}
