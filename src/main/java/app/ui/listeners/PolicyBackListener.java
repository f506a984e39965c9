/*
 * Routes a tap on the policy screen's back control to PolicyActivity.onBackPressed, the same
 * handler the system back key invokes.
 */
package app.ui.listeners;

import android.view.View;

import cysania.facebook.videodownloader.fbvideodownloader.activity.PolicyActivity;

public class PolicyBackListener implements View.OnClickListener {
    public final PolicyActivity activity;

    public PolicyBackListener(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
