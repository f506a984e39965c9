/*
 * Hosts an in-app WebView browser that exposes itself to page scripts as "FBDownloader", receives
 * video URLs from them and saves a chosen one through the system DownloadManager. getData stores
 * the URL and starts SizeFetchTask, which reads the content length of each non-empty link in the
 * background; its onPostExecute then opens the quality picker built by showDownloadDialog. The
 * picker's listeners call startDownload, which enqueues the request, polls progress on a worker
 * thread into a notification and registers downloadCompleteReceiver. The receiver returns the
 * screen to the start panel and refreshes the download list. The static view fields are shared
 * with the listener classes in this package, which switch between the browser panel and the start
 * panel.
 */
package app.browser;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;

import com.facebook.ads.NativeAdLayout;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.ads.NativeAdLoader;
import app.util.AdHelper;
import cysania.facebook.videodownloader.fbvideodownloader.R;
import cysania.facebook.videodownloader.fbvideodownloader.activity.DashboardActivity;

public class BrowseFragment extends Fragment {

    public Activity activity;
    /**
     * Static so the listener classes can reach it without a fragment reference; it holds the view
     * inflated by the most recent onCreateView.
     */
    public static WebView webView;

    /**
     * Together with webView these form two panels shown one at a time: the browser (webView plus
     * hintLayout) and the start panel (buttonLayout plus adsLayout).
     */
    public static RelativeLayout buttonLayout, adsLayout, hintLayout;
    /**
     * loadingDialog exists only when a link was handed in at creation; HintRunnable, SizeFetchTask
     * completion or onDestroy dismisses it, whichever comes first.
     */
    public ProgressDialog loadingDialog, adsDialog;
    public TextView downloadVideoText, openFacebookText;
    public NativeAdLayout nativeAdContainer;

    /**
     * An empty string marks a missing variant and makes showDownloadDialog hide that row; getData
     * and getData1 are the only setters and both leave hdLink and mp3Link empty.
     */
    public String hdLink, sdLink, mp3Link;
    /**
     * Sizes in bytes as reported by Content-Length, 0 for an empty link, and -1 when the server
     * reports no length.
     */
    public double sdSize = 0, hdSize = 0, mp3Size = 0;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    /**
     * startDownload resets this to 1 before each download, so every download updates and later
     * cancels the same notification.
     */
    public static int notificationId = 1456115;

    public String pendingUrl = "", currentUrl = "";
    /**
     * Gate for getData1: it accepts only the first URL until downloadCompleteReceiver sets this
     * back to 0.
     */
    public int downloadFlag = 0;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_browse, container, false);

        activity = getActivity();
        // A null link only shows a toast asking the user to copy a link; an empty string shows
        // nothing here.
        if (AdHelper.browserLink == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.lbl_cpy_link), Toast.LENGTH_SHORT).show();
        } else if (!(AdHelper.browserLink.matches(""))) {
            pendingUrl = AdHelper.browserLink;
            loadingDialog = new ProgressDialog(activity);
            loadingDialog.setMessage("loading...");
            loadingDialog.show();
        }

        webView = rootView.findViewById(R.id.webView);
        buttonLayout = rootView.findViewById(R.id.LyButton);
        adsLayout = rootView.findViewById(R.id.lyAds);
        hintLayout = rootView.findViewById(R.id.lyHint);
        downloadVideoText = rootView.findViewById(R.id.txtDownloadVideo);
        openFacebookText = rootView.findViewById(R.id.txtOpenFacebook);
        nativeAdContainer = rootView.findViewById(R.id.native_ad_container);


        downloadVideoText.setOnClickListener(new HelpClickListener(this));
        openFacebookText.setOnClickListener(new OpenFacebookListener(this));

        prefs = activity.getSharedPreferences("FbDwonloaderPrefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // 99 is the default for a key never written; the first showing stores 2, so this
        // private-video sheet appears at most once while the preferences last, and only when
        // AdHelper.loggedOut is true.
        int vidCount = prefs.getInt("FBDownloadDialogShow", 99);
        if (AdHelper.loggedOut && (vidCount == 99)) {
            LayoutInflater inflater1 = LayoutInflater.from(activity);
            View sheetView = inflater1.inflate(R.layout.dialog_private_fb, null);
            Dialog dialog = new Dialog(activity, R.style.MaterialDialogSheet);
            dialog.setContentView(sheetView);
            dialog.setCancelable(true);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();

            prefsEditor = prefs.edit();
            prefsEditor.putInt("FBDownloadDialogShow", 2);
            prefsEditor.commit();
            RelativeLayout lyLogin = dialog.findViewById(R.id.lyLogin);
            // The login row gets this sheet so it can close it before switching to the browser.
            lyLogin.setOnClickListener(new LoginClickListener(this, dialog));
        }
        // After 2000 ms HintRunnable closes the loading dialog if it is still up and shows the
        // tap-to-download hint.
        new Handler().postDelayed(new HintRunnable(this), 2000);

        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach getData and getData1 through the window object "FBDownloader"; only
        // methods marked @JavascriptInterface are callable from the page.
        webView.addJavascriptInterface(this, "FBDownloader");
        webView.setWebViewClient(new BrowserWebViewClient(this));
        CookieSyncManager.createInstance(activity);
        CookieManager cookieManager = CookieManager.getInstance();
        // Accepting cookies lets the site's login session persist between page loads.
        cookieManager.setAcceptCookie(true);
        CookieSyncManager.getInstance().startSync();
        if (!AdHelper.browserLink.matches("")) {
            currentUrl = AdHelper.browserLink;
            // Clearing the shared link consumes it, so the next onCreateView opens on the start
            // panel unless a new link is set first.
            AdHelper.browserLink = "";
            webView.loadUrl(currentUrl);
            webView.setVisibility(View.VISIBLE);
            hintLayout.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.GONE);
            adsLayout.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.GONE);
            hintLayout.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.VISIBLE);
            adsLayout.setVisibility(View.VISIBLE);
        }
        NativeAdLoader nativeAdLoader = new NativeAdLoader();
        nativeAdLoader.loadAd(activity, nativeAdContainer);
        // The interstitial is requested here; startDownload shows it only if AdHelper then reports
        // it loaded.
        AdHelper.loadInterstitialAd(activity);

        return rootView;
    }

    @JavascriptInterface
    public void getData(String url) {
        sdLink = url;
        hdLink = "";
        mp3Link = "";
        new SizeFetchTask().execute(sdLink, hdLink, mp3Link);
    }

    @JavascriptInterface
    public void getData1(String url) {
        if (downloadFlag == 0) {
            downloadFlag += 1;
            sdLink = url;
            hdLink = "";
            mp3Link = "";
        }
    }
    /**
     * Builds the full-screen transparent picker: each row is hidden when its link is empty,
     * otherwise labelled in MB when above 1 MB, else in KB, to at most two decimals. Example:
     * sdSize 5,767,168 bytes / 1,048,576 = 5.5, shown as "(5.5 MB)"; 512,000 bytes is about 0.49
     * MB, so it falls back to 512,000 / 1024 = 500, shown as "(500 KB)".
     */
    public static void showDownloadDialog(BrowseFragment browseFragment) {
        Dialog dialog = new Dialog(browseFragment.activity, R.style.Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_video_download);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        RelativeLayout lySdVideo = dialog.findViewById(R.id.lySdVideo);
        RelativeLayout lyHdVideo = dialog.findViewById(R.id.lyHdVideo);
        RelativeLayout lyMp3Download = dialog.findViewById(R.id.lyMp3Download);
        RelativeLayout lyWatch = dialog.findViewById(R.id.lyWatch);
        TextView lblSdSize = dialog.findViewById(R.id.lblSdSize);
        TextView lblHdSize = dialog.findViewById(R.id.lblHdSize);
        TextView lblAudioSize = dialog.findViewById(R.id.lblAudioSize);

        // 1,048,576 bytes; held as a double so the divisions below keep their fraction.
        double mb = 1024 * 1024;
        double audioSizeShown = (browseFragment.mp3Size / mb);
        double sdSizeShown = (browseFragment.sdSize / mb);
        double hdSizeShown = (browseFragment.hdSize / mb);

        // The watch row depends on the SD link, so both are hidden when it is empty.
        if (browseFragment.sdLink.matches("")) {
            lySdVideo.setVisibility(View.GONE);
            lyWatch.setVisibility(View.GONE);
        } else if (sdSizeShown > 1) {
            lblSdSize.setText("(" + new DecimalFormat("##.##").format(sdSizeShown) + " MB)");

        } else {
            // The KB figure is recomputed from the raw bytes rather than from the MB value.
            sdSizeShown = (browseFragment.sdSize / 1024);
            lblSdSize.setText("(" + new DecimalFormat("##.##").format(sdSizeShown) + " KB)");
        }

        if (browseFragment.hdLink.matches("")) {
            lyHdVideo.setVisibility(View.GONE);
        } else if (hdSizeShown > 1) {
            lblHdSize.setText("(" + new DecimalFormat("##.##").format(hdSizeShown) + " MB)");
        } else {
            hdSizeShown = (browseFragment.hdSize / 1024);
            lblHdSize.setText("(" + new DecimalFormat("##.##").format(hdSizeShown) + " KB)");
        }

        if (browseFragment.mp3Link.matches("")) {
            lyMp3Download.setVisibility(View.GONE);
        } else if (audioSizeShown > 1) {
            lblAudioSize.setText("(" + new DecimalFormat("##.##").format(audioSizeShown) + " MB)");
        } else {
            audioSizeShown = (browseFragment.mp3Size / 1024);
            lblAudioSize.setText("(" + new DecimalFormat("##.##").format(audioSizeShown) + " KB)");
        }

        // Each listener gets the dialog so it can close it on tap.
        lySdVideo.setOnClickListener(new SdDownloadClickListener(browseFragment, dialog));
        lyHdVideo.setOnClickListener(new HdDownloadClickListener(browseFragment, dialog));
        lyMp3Download.setOnClickListener(new Mp3DownloadListener(browseFragment, dialog));
        lyWatch.setOnClickListener(new WatchClickListener(browseFragment, dialog));

    }
    /**
     * Runs the size lookups off the main thread, where Android forbids network access; the three
     * params are the SD, HD and audio URLs in that order, any of them possibly empty.
     */
    public class SizeFetchTask extends AsyncTask<String, String, String> {

        SizeFetchTask() {
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Reset first so an exception partway leaves 0 for links not yet measured; the
                // exception is swallowed and the picker still opens.
                sdSize = hdSize = mp3Size = 0;
                if (!strings[0].matches("")) {
                    URL url = new URL(strings[0]);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    // Only the response headers are needed; the connection is closed without
                    // reading the body.
                    int file_size = connection.getContentLength();
                    ((HttpURLConnection) connection).disconnect();
                    sdSize = file_size;
                } else {
                    sdSize = 0;
                }
                if (!strings[1].matches("")) {
                    URL url = new URL(strings[1]);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    int file_size = connection.getContentLength();
                    ((HttpURLConnection) connection).disconnect();
                    hdSize = file_size;
                } else {
                    hdSize = 0;
                }
                if (!strings[2].matches("")) {
                    URL url = new URL(strings[2]);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    int file_size = connection.getContentLength();
                    ((HttpURLConnection) connection).disconnect();
                    mp3Size = file_size;
                } else {
                    mp3Size = 0;
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String aString) {
            try {
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
                showDownloadDialog(BrowseFragment.this);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Saves url through DownloadManager as an .mp4 named from the current local date and time in
     * AdHelper's download folder, shows an interstitial if one is ready, and tracks progress in
     * this fragment's notification until the receiver reports completion. Any exception is
     * reported as a "Download Failed" toast.
     */
    public void startDownload(String url) {
        try {
            String serverURL = url;
            String path = AdHelper.getDownloadFolderPath(activity);

            Date now = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_", Locale.getDefault());
            String date = dateFormat.format(now);
            SimpleDateFormat Timeformat = new SimpleDateFormat("HHmmss", Locale.getDefault());
            String time = Timeformat.format(now);

            // date already ends with "_", so the name reads fb_ then yyyyMMdd_ then HHmmss; two
            // downloads started within the same second get the same name.
            String data = "fb_" + date + time;

            File folder = new File(path);
            if (!folder.exists()) {
                // mkdir creates only the last path element, so the folder's parent must already
                // exist.
                folder.mkdir();
            }
            String fileName = data;
            String extension = ".mp4";
            String file = "file://" + path + "/" + fileName + extension;
            String title = fileName + extension;

            Uri downloadUri = Uri.parse(serverURL);
            final DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            request.setTitle(title);
            // Also keeps the system's own download notification visible during and after the
            // transfer.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationUri(Uri.parse(file));

            final DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            Toast.makeText(activity, "Download Started", Toast.LENGTH_LONG).show();
            // When an ad is ready, a "Loading Ads..." dialog shows for 350 ms before the ad; the
            // download is enqueued either way.
            if (AdHelper.isInterstitialLoaded(activity)) {
                adsDialog = new ProgressDialog(activity);
                adsDialog.setMessage("Loading Ads...");
                adsDialog.show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adsDialog.dismiss();
                        AdHelper.showInterstitialAd();
                    }

                }, 350);
            }
            notificationId = 1;
            // Must run before setProgress because it creates notificationBuilder and
            // notificationManager.
            createNotification();
            // Zero max and progress hide the bar until the first polled update arrives.
            notificationBuilder.setProgress(0, 0, false);
            final long downloadId = manager.enqueue(request);
            // Created on the thread calling startDownload, so handleMessage and its notification
            // updates run there and not on the polling thread.
            final Handler handle = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 0:
                            // arg1 / 1024 is integer division before the cast, so sub-KB
                            // remainders are dropped; e.g. 3,145,728 bytes gives 3072 KB, then
                            // 3.00 MB.
                            String progress = String.format("%.2f MB", (double) (msg.arg1 / 1024) / 1024)
                                    + " / " +
                                    String.format("%.2f MB", (double) (msg.arg2 / 1024) / 1024);
                            // 100L widens to long so bytes times 100 cannot overflow int; e.g.
                            // 1,500,000 of 6,000,000 bytes gives 150,000,000 / 6,000,000 = 25
                            // percent.
                            int val = (int) (msg.arg1 * 100L / msg.arg2);
                            notificationBuilder.setProgress(100, val, false);
                            notificationBuilder.setContentText("(" + progress + ")");
                            notificationManager.notify(notificationId, notificationBuilder.build());
                    }
                    super.handleMessage(msg);
                }
            };

            // Polls the download progress and posts it to the handler until the download ends
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean downloading = true;
                    // The loop repeats with no pause between queries; pending, running and paused
                    // statuses keep it going, and the final pass still posts its byte counts
                    // before exiting.
                    while (downloading) {
                        DownloadManager.Query q = new DownloadManager.Query();
                        q.setFilterById(downloadId);
                        Cursor cursor = manager.query(q);
                        if (!cursor.moveToFirst()) {
                            // the download was removed
                            cursor.close();
                            break;
                        }
                        int bytes_downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                            downloading = false;
                        }

                        Message msg = handle.obtainMessage();
                        msg.what = 0;
                        msg.arg1 = bytes_downloaded;
                        msg.arg2 = bytes_total;

                        handle.sendMessage(msg);
                        cursor.close();
                    }
                }
            }).start();

            // Clears the shared pending URL held by DownloadFragment once the request is enqueued.
            DownloadFragment.pendingUrl = "";
            // Registered on each download; onDestroy is the only place that unregisters it.
            activity.registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } catch (Exception e) {
            Toast.makeText(activity, "Download Failed: " + e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles ACTION_DOWNLOAD_COMPLETE without checking which download id finished: closes out the
     * notification, returns to the start panel, counts toward the rate dialog, refreshes the
     * download list and switches the dashboard pager.
     */
    public BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(activity, "Download Complete", Toast.LENGTH_SHORT).show();
            notificationBuilder.setContentTitle("Done.");
            notificationBuilder.setContentText("Download complete");
            notificationBuilder.setProgress(0, 0, false);
            notificationManager.notify(notificationId, notificationBuilder.build());
            // Notify then cancel removes this fragment's progress notification, while
            // DownloadManager's own completion notification stays.
            notificationManager.cancel(notificationId);
            currentUrl = "";
            // Resetting the flag lets getData1 take a new URL.
            downloadFlag = 0;
            webView.setVisibility(View.GONE);
            webView.loadUrl("");
            hintLayout.setVisibility(View.GONE);
            adsLayout.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
            AdHelper.rateDialogCounter += 1;

            String folderPath = AdHelper.getDownloadFolderPath(activity);
            File folder;
            try {
                folder = new File(folderPath);
                //check the folder exist or not
                if (folder.exists()) {
                    //check the folder have file or not, if not then show the empty message
                    String[] fileList = folder.list();
                    // A null list means the folder could not be read; like an empty folder it
                    // shows the empty state.
                    if (fileList == null || fileList.length <= 0) {
                        DownloadListFragment.showEmptyState();
                    } else {
                        // The fresh list is always empty, so the check passes and LoadFilesTask
                        // rescans the folder.
                        DownloadListFragment.filePaths = new ArrayList<>();
                        if (DownloadListFragment.filePaths.isEmpty()) new DownloadListFragment.LoadFilesTask().execute();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Switches the dashboard pager to index 1.
            DashboardActivity.viewPager.setCurrentItem(1);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            activity.unregisterReceiver(downloadCompleteReceiver);
        } catch (Exception ignored) {
        }
    }

    /**
     * Creates the notification manager and a builder for a silent download notification and posts
     * it under notificationId. From Android O on, notifications need a channel, so a
     * low-importance channel with no sound, lights or vibration is registered first; earlier
     * versions ignore the channel id. The pending intent opens DashboardActivity and is set as the
     * full-screen intent.
     */
    public final void createNotification() {
        notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent pIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "an";
            String description = "no sound";
            String ChannelId = "id";
            NotificationChannel notificationChannel = new NotificationChannel(ChannelId, name, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription(description);
            notificationChannel.setSound(null, null);
            notificationChannel.enableLights(false);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.enableVibration(false);

            Intent notificationIntent = new Intent(activity, DashboardActivity.class);
            pIntent = PendingIntent.getActivity(activity, 0, notificationIntent, 0);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder = new NotificationCompat.Builder(activity, ChannelId);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_round);
            notificationBuilder.setContentTitle("Download");
            notificationBuilder.setContentText("Downloading Video...");
            notificationBuilder.setDefaults(0);
        } else {
            Intent notificationIntent = new Intent(activity, DashboardActivity.class);
            pIntent = PendingIntent.getActivity(activity, 0, notificationIntent, 0);
            String ChannelId = "id";
            notificationBuilder = new NotificationCompat.Builder(activity, ChannelId);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_round);
            notificationBuilder.setContentTitle("Download");
            notificationBuilder.setContentText("Downloading Video...");
            notificationBuilder.setDefaults(0);
        }
        // Auto-cancel off keeps the notification after a tap; the receiver removes it on
        // completion.
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setFullScreenIntent(pIntent, true);
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

}
