/*
 * Dismisses the given dialog before calling AdHelper.openTutorialVideo with the dashboard's
 * activity field, so the sheet is gone whatever that call opens.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.util.AdHelper;

import cysania.facebook.videodownloader.fbvideodownloader.activity.DashboardActivity;

public class FullscreenDismissListener implements View.OnClickListener {
    public final DashboardActivity activity;
    public final Dialog dialog;

    public FullscreenDismissListener(DashboardActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AdHelper.openTutorialVideo(activity.activity);
    }
}
