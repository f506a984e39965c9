/*
 * Shows a static disclaimer screen with a back button handled by DisclaimerBackListener, plus
 * banner and interstitial ads loaded on creation. The lifecycle overrides only call through to
 * super. Leaving with a connection shows a brief loading dialog before closing and trying the
 * interstitial.
 */
package cysania.facebook.videodownloader.fbvideodownloader.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import app.ui.listeners.DisclaimerBackListener;
import app.util.AdHelper;

import cysania.facebook.videodownloader.fbvideodownloader.R;

public class DisclaimerActivity extends Activity {
    public Activity activity;
    public Context appContext;
    public LinearLayout adContainer;
    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        appContext = this;
        activity = this;
        adContainer = findViewById(R.id.adView);
        findViewById(R.id.imgBack).setOnClickListener(new DisclaimerBackListener(this));
        AdHelper.loadBannerAd(appContext, adContainer);
        AdHelper.loadInterstitialAd(appContext);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Online, waits 350 ms behind a loading dialog, then finishes and calls showInterstitialAd,
     * which shows nothing if the ad is not loaded yet. Offline, it finishes at once with no ad
     * attempt.
     */
    @Override
    public void onBackPressed() {
        if (AdHelper.isNetworkConnected(activity)) {
            loadingDialog = new ProgressDialog(activity);
            loadingDialog.setMessage("Loading Ads...");
            loadingDialog.show();
            // The Handler binds to the main thread's looper, so the delayed work runs on the UI
            // thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                    finish();
                    AdHelper.showInterstitialAd();
                }
            }, 350);
        } else {
            finish();
        }
    }
}
