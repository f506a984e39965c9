/*
 * Plays a local media file passed in the "videoUrl" extra in a VideoView with playback controls.
 * The same value serves as a URI for playback and as a file path for sharing. Share sends the file
 * to other apps through the share_provider FileProvider. Back raises the shared rating counter
 * and, when online, closes after a short loading pause in which the interstitial is tried.
 */
package cysania.facebook.videodownloader.fbvideodownloader.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import app.util.AdHelper;

import cysania.facebook.videodownloader.fbvideodownloader.R;

public class FullscreenVideoActivity extends AppCompatActivity implements View.OnClickListener {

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
        // getExtras returns null for an intent with no extras, so callers must always send
        // "videoUrl".
        videoUrl = extras.getString("videoUrl");
        // An empty string skips playback; any other value, including a missing key, goes on to
        // playVideo.
        if (!"".equals(videoUrl)) {
            playVideo();
        }
        AdHelper.loadBannerAd(context, adContainer);
        AdHelper.loadInterstitialAd(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreate as well, so playback is set up twice on launch. Each return to the
        // screen reloads and restarts the video from the beginning.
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
                // From API 26 the file goes out as a FileProvider content URI. The authority comes
                // from share_provider and must match the declared provider. Older versions send the
                // same URI through a chooser.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // Here videoUrl is treated as a filesystem path. FileProvider.getUriForFile
                    // throws IllegalArgumentException for a file outside the provider's configured
                    // roots, which the catch below absorbs.
                    File file = new File(videoUrl);
                    try {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getResources().getString(R.string.share_provider), file));
                        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.shretext));
                        if (videoUrl.contains("mp3")) {
                            intent.setType("audio/*");
                        } else if (videoUrl.contains("mp4")) {
                            intent.setType("video/*");
                        }
                        // Started directly, so the system picks the receiver without this app's
                        // chooser title.
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    if (videoUrl.contains("mp3")) {
                        i.setType("audio/*");
                    } else if (videoUrl.contains("mp4")) {
                        i.setType("video/*");
                    }
                    i.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getResources().getString(R.string.share_provider), new File(videoUrl)));
                    i.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.shretext));
                    context.startActivity(Intent.createChooser(i, "Share msg via.."));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Attaches a fresh MediaController anchored to the VideoView, sets the URI and starts playback
     * immediately.
     */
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
        // Counts every Back, online or not, so the counter grows by one for each exit from this
        // screen.
        AdHelper.rateDialogCounter++;
        if (AdHelper.isNetworkConnected(activity)) {
            loadingDialog = new ProgressDialog(activity);
            loadingDialog.setMessage("Loading Ads...");
            loadingDialog.show();
            // After 350 ms the loading dialog closes, the interstitial is tried, and the activity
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
