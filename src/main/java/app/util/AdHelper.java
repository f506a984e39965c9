/*
 * Collects static helpers and static state shared across the app's screens. Ad objects live in
 * static fields. loadBannerAd and loadInterstitialAd replace them on each call, and
 * showInterstitialAd and isInterstitialLoaded read the interstitial back, so any screen can show
 * whatever was loaded last. The link-opening methods first check isNetworkConnected and show a
 * check-internet toast when offline. When online they send a VIEW intent and fall back to a
 * chooser. The rest covers a rating dialog, sharing, the download folder under DCIM, the storage
 * permission request and a foreground-process check.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cysania.facebook.videodownloader.fbvideodownloader.R;

public class AdHelper {

    public static String browserLink = "";
    /**
     * Starts at 1 and grows by one on each back press in either fullscreen player and on each
     * finished download. Nothing here resets it.
     */
    public static int rateDialogCounter = 1;
    public static boolean loggedOut = false;
    public static String dialogTag = "FBDownloadDialogShow";
    /**
     * Each load call overwrites these, dropping the reference to the previous ad object.
     */
    public static AdView bannerAd;
    public static InterstitialAd interstitialAd;
    public static ArrayList<String> savedVideoNames = new ArrayList<>();
    public static ArrayList<String> thumbnailUrls = new ArrayList<>();
    public static ArrayList<String> videoLinks = new ArrayList<>();
    /**
     * Request code passed with the permission request; the activity's permission-result callback
     * receives this same value.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    public static boolean hadDownloads = false;
    /**
     * Both permissions are requested together, though requestStoragePermission checks only the
     * write permission before asking.
     */
    public static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * If no activity can handle the direct VIEW intent, the ActivityNotFoundException is caught
     * and the same intent is retried through a chooser.
     */
    public static void openTutorialVideo(Activity activity) {
        if (isNetworkConnected(activity)) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://youtu.be/t1To7D47OhU"));
                // Opens the viewer as its own document entry in recents rather than inside this
                // app's task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://youtu.be/t1To7D47OhU"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                activity.startActivity(Intent.createChooser(intent, null));
            }

        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a full-screen, untitled dialog in which the star text updates as the rating changes.
     * "Rate us" opens the store page only for a five-star rating, and "Later" just dismisses.
     */
    public static void showRatingDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.RateusDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_rating);
        // Only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        final RatingBar bar = dialog.findViewById(R.id.Ratingbar);
        final TextView starDesc = dialog.findViewById(R.id.lblStarDesc);
        TextView rateUsView = dialog.findViewById(R.id.lblRateus);
        TextView laterView = dialog.findViewById(R.id.lblLater);
        bar.setNumStars(5);
        bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // getRating returns a float compared against whole numbers, so a fractional rating
                // such as 3.5, if the bar allows half steps, falls through to the last branch.
                if (ratingBar.getRating() == 1) {
                    // Each star count appends its own code point after the text, converted with
                    // codePointToString.
                    String unicode = codePointToString(0x1F62D);
                    starDesc.setText(activity.getResources().getString(R.string.rating_1_stra) + " " + unicode);
                } else if (ratingBar.getRating() == 2) {
                    String unicode = codePointToString(0x1F625);
                    starDesc.setText(activity.getResources().getString(R.string.rating_2_stra) + " " + unicode);
                } else if (ratingBar.getRating() == 3) {
                    String unicode = codePointToString(0x1F60C);
                    starDesc.setText(activity.getResources().getString(R.string.rating_3_stra) + " " + unicode);
                } else if (ratingBar.getRating() == 4) {
                    String unicode = codePointToString(0x1F60B);
                    starDesc.setText(activity.getResources().getString(R.string.rating_4_stra) + " " + unicode);
                } else if (ratingBar.getRating() == 5) {
                    String unicode = codePointToString(0x1F60D);
                    starDesc.setText(activity.getResources().getString(R.string.rating_5_stra) + " " + unicode);
                } else {
                    starDesc.setText(activity.getResources().getString(R.string.rating_0_stra));
                }
            }
        });
        rateUsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only exactly five stars leads to the store; any lower rating, including zero,
                // dismisses with a feedback toast instead.
                if (bar.getRating() == 5) {
                    dialog.dismiss();
                    if (isNetworkConnected(activity)) {
                        try {
                            // The store page is built from this app's own package name, so it
                            // always points at the running app.
                            Intent intent = new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Intent intent = new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                            activity.startActivity(Intent.createChooser(intent, null));
                        }
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    dialog.dismiss();
                    Toast.makeText(activity, activity.getResources().getString(R.string.rating_feedback), Toast.LENGTH_LONG).show();
                }
            }
        });
        laterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sharing plain text still requires a connection here. Any exception from building or starting
     * the chooser is caught and printed.
     */
    public static void shareApp(Activity activity) {
        try {
            if (isNetworkConnected(activity)) {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.shretext));
                activity.startActivity(Intent.createChooser(i, "Share msg via.."));
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.check_internet), Toast.LENGTH_SHORT).show();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no interstitial exists or it has not finished loading, so callers may
     * invoke it at any time. Exceptions from show are swallowed.
     */
    public static void showInterstitialAd() {
        try {
            if (interstitialAd != null) {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * True when an interstitial exists and has finished loading.
     */
    public static boolean isInterstitialLoaded(Activity activity) {
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which is turned into
     * false.
     */
    public static boolean isPackageInstalled(Context context, String appPackageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(appPackageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Each call creates a new banner and appends it to the given layout, which then holds every
     * banner added so far. Exceptions are swallowed so a failed ad does not stop the calling
     * screen.
     */
    public static void loadBannerAd(Context context, LinearLayout adView) {
        try {
            bannerAd = new AdView(context, context.getResources().getString(R.string.fb_banner_ads), AdSize.BANNER_HEIGHT_50);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            adView.addView(bannerAd);
            bannerAd.loadAd();
        } catch (Exception e) {
        }
    }
    /**
     * Resolves DCIM/<download_folder> on external storage and creates it with mkdirs if it is
     * missing. For a folder resource "X" this gives ".../DCIM/X". It returns an empty string if
     * building the path throws.
     */
    public static String getDownloadFolderPath(Activity activity) {
        String videoFilePath = "";
        try {
            File applicationFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + activity.getResources().getString(R.string.download_folder));
            if (!applicationFolder.exists()) {
                applicationFolder.mkdirs();
            }
            videoFilePath = applicationFolder.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return videoFilePath;
    }

    /**
     * Character.toChars yields two chars, a surrogate pair, for code points above 0xFFFF, such as
     * those used in the rating dialog. It throws IllegalArgumentException for a value that is not
     * a valid code point.
     */
    public static String codePointToString(int codePoint) {
        //this actually works for any codepoint
        return new String(Character.toChars(codePoint));
    }

    /**
     * Asks only when write permission is missing. The request is asynchronous: this method returns
     * at once, and the answer arrives later in the activity's callback with
     * REQUEST_EXTERNAL_STORAGE.
     */
    public static void requestStoragePermission(Context context, Activity activity) {
        boolean hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            ActivityCompat.requestPermissions(activity, storagePermissions, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * A process counts only when its name equals the package name exactly and its importance is
     * foreground. A null process list gives false.
     */
    public static boolean isAppRunningForeground(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true as soon as any reported network is CONNECTED. A missing ConnectivityManager, a
     * null array or an empty array all give false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;
        //noinspection deprecation
        NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
        if (allNetworkInfo == null)
            return false;
        for (int i = 0; i < allNetworkInfo.length; i++) {
            if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED)
                return true;
        }
        return false;
    }

    /**
     * Replaces any earlier interstitial. Until this new one reports loaded, showInterstitialAd
     * does nothing.
     */
    public static void loadInterstitialAd(Context context) {
        try {
            interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.fb_fullscreen_ads));
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            interstitialAd.loadAd();
        } catch (Exception e) {
        }
    }

    /**
     * Same pattern as openTutorialVideo, but with a caller-supplied link, which is parsed as
     * given.
     */
    public static void openUrl(Activity activity, String link) {
        if (isNetworkConnected(activity)) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse(link));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse(link));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                activity.startActivity(Intent.createChooser(intent, null));
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
