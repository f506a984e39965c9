/*
 * Plays the media in the "videoUrl" extra in a VideoView with controls, reusing the fullscreen
 * video layout. Unlike the file player, its share button shares the app's own text and then closes
 * the screen. Back raises the shared rating counter and, when online, closes after a short pause
 * in which the interstitial is tried.
 */
package cysania.facebook.videodownloader.fbvideodownloader.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AdHelper;

import cysania.facebook.videodownloader.fbvideodownloader.R;

public class FullscreenWatchActivity extends AppCompatActivity implements View.OnClickListener {

    public Context context;
    public Activity activity;
    public String videoUrl;
    public ImageView backButton, shareButton;
    public VideoView videoView;
    public Bundle extras;
    public LinearLayout adContainer;
    public ProgressDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the fullscreen video layout, so the view ids below are the same as in the file
        // player.
        setContentView(R.layout.activity_fullscreen_video);
        context = this;
        activity = this;
        backButton = findViewById(R.id.imgBack);
        shareButton = findViewById(R.id.imgShare);
        videoView = findViewById(R.id.videoView1);
        adContainer = findViewById(R.id.adView);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        extras = getIntent().getExtras();
        // A launching intent with no extras makes getExtras return null, so callers must always
        // supply "videoUrl".
        videoUrl = extras.getString("videoUrl");
        // Only an exact empty string skips playback.
        if (!"".equals(videoUrl)) {
            playVideo();
        }
        AdHelper.loadBannerAd(context, adContainer);
        AdHelper.loadInterstitialAd(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreate too, so each return to the screen restarts playback from the
        // beginning.
        videoUrl = getIntent().getExtras().getString("videoUrl");
        if (!"".equals(videoUrl)) {
            playVideo();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.imgBack: {
                onBackPressed();
                break;
            }
            case R.id.imgShare: {
                // Shares the app's text, which needs a connection, and closes this screen straight
                // after starting the chooser.
                AdHelper.shareApp(activity);
                finish();
                break;
            }
            default:
                break;
        }
    }

    public void playVideo() {
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        Uri video = Uri.parse(videoUrl);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(video);
        videoView.requestFocus();
        videoView.start();
    }

    @Override
    public void onBackPressed() {
        // Incremented on every Back, even when offline and no ad is tried.
        AdHelper.rateDialogCounter++;
        if (AdHelper.isNetworkConnected(activity)) {
            loadingDialog = new ProgressDialog(activity);
            loadingDialog.setMessage("Loading Ads...");
            loadingDialog.show();
            // After 350 ms the dialog is dismissed, the interstitial is tried, and the screen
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
