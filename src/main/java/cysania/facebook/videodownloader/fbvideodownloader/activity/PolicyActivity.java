/*
 * Shows the policy page from the policy_url resource in a WebView, with a loading dialog raised
 * while the page starts loading. When online it makes the WebView visible and schedules
 * PolicyHideRunnable after 2000 ms. Offline it only shows a check-internet toast. Banner and
 * interstitial ads load on creation, and Back with a connection pauses behind a loading dialog
 * before trying the interstitial and finishing.
 */
package cysania.facebook.videodownloader.fbvideodownloader.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.ui.listeners.PolicyBackListener;
import app.ui.listeners.PolicyHideRunnable;
import app.util.AdHelper;

import cysania.facebook.videodownloader.fbvideodownloader.R;

public class PolicyActivity extends Activity {
    public Context context;
    public Activity activity;
    public WebView policyWebView;
    public LinearLayout adContainer;
    public boolean networkConnected;
    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        context = this;
        activity = this;
        adContainer = findViewById(R.id.adView);
        policyWebView = findViewById(R.id.webviewPolicy);
        loadingDialog = new ProgressDialog(PolicyActivity.this);
        loadingDialog.setMessage("loading...");
        loadingDialog.show();
        // The load starts before the network check, so it is attempted even when offline.
        policyWebView.loadUrl(context.getResources().getString(R.string.policy_url));
        findViewById(R.id.imgBack).setOnClickListener(new PolicyBackListener(this));

        networkConnected = AdHelper.isNetworkConnected(context);
        if (networkConnected) {
            policyWebView.setVisibility(View.VISIBLE);
            // The runnable receives this activity and runs on the main thread two seconds later.
            new Handler().postDelayed(new PolicyHideRunnable(this), 2000);
        } else {
            Toast.makeText(context, getResources().getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
        }
        AdHelper.loadBannerAd(context, adContainer);
        AdHelper.loadInterstitialAd(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Assigns a new dialog to loadingDialog, replacing the field's reference to the one made
        // in onCreate.
        if (AdHelper.isNetworkConnected(activity)) {
            loadingDialog = new ProgressDialog(activity);
            loadingDialog.setMessage("Loading Ads...");
            loadingDialog.show();
            // After 350 ms the dialog closes, the interstitial is tried, and the activity
            // finishes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                    AdHelper.showInterstitialAd();
                    finish();
                }
            }, 350);
        } else {
            finish();
        }
    }
}
