/*
 * Hosts the main tabbed screen: a ViewPager filled by AppPagerAdapter, tabs linked to it, and
 * header buttons wired to listener classes. On creation it prepares the download folder, asks for
 * storage permission, passes text shared in from other apps to DownloadFragment.newInstance, and
 * loads banner and interstitial ads. Back does not exit at once. It shows a bottom sheet carrying
 * a native ad, and Back pressed again while that sheet is up finishes the activity.
 */
package cysania.facebook.videodownloader.fbvideodownloader.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.tabs.TabLayout;

import app.pager.AppPagerAdapter;
import app.ads.NativeAdLoader;
import app.browser.DownloadFragment;
import app.ui.listeners.FacebookOpenListener;
import app.ui.listeners.HelpDialogListener;
import app.ui.listeners.PageChangeListener;
import app.util.AdHelper;

import cysania.facebook.videodownloader.fbvideodownloader.R;

public class DashboardActivity extends AppCompatActivity {
    public Context context;
    public Activity activity;
    public ImageView fbAppButton, hintButton;
    public LinearLayout adContainer;
    /**
     * Static, so the views of the most recently created instance are what the class exposes.
     */
    public static RelativeLayout mainLayout;
    public static ViewPager viewPager;
    public TabLayout tabLayout;
    public AppPagerAdapter pagerAdapter;
    public Dialog exitDialog;
    public NativeAdLayout nativeAdLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        context = this;
        activity = this;

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabs);
        mainLayout = findViewById(R.id.lyPagerMain);
        fbAppButton = findViewById(R.id.imgFbApp);
        hintButton = findViewById(R.id.imgHint);
        adContainer = findViewById(R.id.adView);
        // Tabs are linked before the adapter exists; TabLayout picks up the pages and titles when
        // setAdapter runs below.
        tabLayout.setupWithViewPager(viewPager);

        fbAppButton.setOnClickListener(new FacebookOpenListener(this));
        hintButton.setOnClickListener(new HelpDialogListener(this));
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        pagerAdapter = new AppPagerAdapter(getSupportFragmentManager(), context);
        viewPager.setAdapter(pagerAdapter);
        // Called only to create the folder; the returned path is discarded.
        AdHelper.getDownloadFolderPath(activity);
        // The permission answer arrives asynchronously, so the rest of onCreate runs without
        // waiting for it.
        AdHelper.requestStoragePermission(context, activity);
        Intent intent = getIntent();
        // Reacts only to a plain-text ACTION_SEND, the form another app's share sheet uses to pass
        // a link.
        if (intent != null && TextUtils.equals(Intent.ACTION_SEND, intent.getAction())
                && TextUtils.equals("text/plain", intent.getType())) {
            String videoURL = intent.getStringExtra(Intent.EXTRA_TEXT);
            if (!TextUtils.isEmpty(videoURL)) {
                Bundle data = new Bundle();
                data.putString("strURL", videoURL);
                DownloadFragment.newInstance(videoURL, "urlDirect");
            }
        }
        AdHelper.loadBannerAd(context, adContainer);
        AdHelper.loadInterstitialAd(context);
        // Builds the exit sheet now so onBackPressed always has one to show.
        showExitDialog();
    }

    /**
     * The first Back shows the exit sheet. While the sheet is up, its key listener usually handles
     * Back instead.
     */
    @Override
    public void onBackPressed() {
        if (exitDialog != null && exitDialog.isShowing())
            finish();
        else {
            exitDialog.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart also follows onCreate, so this build replaces the sheet made there. Each return
        // to the screen also gets a new sheet and a new native ad load.
        showExitDialog();
    }

    /**
     * Builds the exit sheet without showing it: full width, anchored to the bottom, with a native
     * ad loaded into its container.
     */
    public final void showExitDialog() {
        final View view_dialog = LayoutInflater.from(context).inflate(R.layout.dialog_back_press_to_exit, null);
        exitDialog = new Dialog(context, R.style.MaterialDialogSheet);
        exitDialog.setContentView(view_dialog);
        exitDialog.setCancelable(true);
        exitDialog.setCanceledOnTouchOutside(true);
        exitDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        exitDialog.getWindow().setGravity(Gravity.BOTTOM);
        nativeAdLayout = exitDialog.findViewById(R.id.native_ad_container);
        NativeAdLoader nativeAdLoader = new NativeAdLoader();
        nativeAdLoader.loadAd(activity, nativeAdLayout);
        exitDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back finishes the activity. Returning true for every key means the sheet
                // consumes all key events, not just Back.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                    exitDialog.dismiss();
                }
                return true;
            }
        });
    }
}
