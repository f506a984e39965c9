/*
 * Routes a tap on the disclaimer screen's back control to DisclaimerActivity.onBackPressed, the
 * same handler the system back key invokes.
 */
package app.ui.listeners;

import android.view.View;

import cysania.facebook.videodownloader.fbvideodownloader.activity.DisclaimerActivity;

public class DisclaimerBackListener implements View.OnClickListener {
    public final DisclaimerActivity activity;

    public DisclaimerBackListener(DisclaimerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
