/*
 * Lets the user check a Facebook video link and pick a download format from a dialog. A link
 * arrives either typed and submitted through onClick, or stored in the static pendingUrl by
 * newInstance and checked when onCreateView runs. In both paths the link must be non-empty and
 * look like a Facebook link, the network must be up and storage write permission granted. Then a
 * "Checking URL..." dialog is shown and the link goes to UrlCheckTask, whose onLinksFound fills
 * videoUrl, hdVideoUrl and audioUrl and runs SizeFetchTask; that measures each link and calls
 * showDownloadDialog. The static linkInput, progressDialog and pendingUrl are shared by all
 * instances and by other classes.
 */
package app.browser;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads.NativeAdLoader;
import app.download.ui.DownloadItem;
import app.download.ui.MainActivity;
import app.download.ui.ProgressFragment;
import app.util.AdHelper;
import b.u.z;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;

import cysania.facebook.videodownloader.fbvideodownloader.R;
import cysania.facebook.videodownloader.fbvideodownloader.activity.DashboardActivity;

public class DownloadFragment extends Fragment implements Serializable, View.OnClickListener {
    /**
     * Id used by both notify and cancel, in showDownloadNotification and in the receiver, so the
     * receiver updates and then removes the same notification.
     */
    public static int notificationId = 1456115;
    public String logTag = DownloadFragment.class.getSimpleName();
    public Activity activity;
    /**
     * Static, so it holds the field from the most recently created view; onClick and its delayed
     * runnable read the link text from it.
     */
    public static EditText linkInput;
    /**
     * Created in onCreateView or onClick and dismissed by SizeFetchTask.onPostExecute or by the
     * early-exit branches; static so that task can reach it.
     */
    public static ProgressDialog progressDialog;
    public RelativeLayout downloaderLayout;
    /**
     * Byte counts written by SizeFetchTask and shown by showDownloadDialog; 0 when a link is empty
     * or the request failed before it, and -1 if the server sent no length.
     */
    public double sdSize = 0.0d, hdSize = 0.0d, audioSize = 0.0d;
    /**
     * Link handed from newInstance to the next onCreateView, overwritten by onClick with the typed
     * text, and reset to "" by Mp3DownloadListener once a download starts.
     */
    public static String pendingUrl;
    /**
     * Set by UrlCheckTask.onLinksFound; showDownloadDialog treats an empty string here, or in the
     * two fields below, as a missing variant and hides its row.
     */
    public String videoUrl;
    public String hdVideoUrl;
    public String audioUrl;
    public SharedPreferences prefs;

    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    public NativeAdLayout adContainer;
    /**
     * Reads notificationManager and notificationBuilder, which are set only in
     * showDownloadNotification, so that method must have run before this receiver fires.
     */
    public BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Toast.makeText(activity, "Download Complete", Toast.LENGTH_SHORT).show();
            notificationBuilder.setContentTitle("Done.");
            notificationBuilder.setContentText("Download complete");
            notificationBuilder.setProgress(0, 0, false);
            // The finished state is posted and then cancelled under the same id, which removes the
            // notification right after the final update.
            notificationManager.notify(notificationId, notificationBuilder.build());
            notificationManager.cancel(notificationId);
            AdHelper.browserLink = "";
            // onStart shows the rating dialog whenever this counter is a multiple of 5.
            AdHelper.rateDialogCounter++;

            //method to view files in directory
            String path = AdHelper.getDownloadFolderPath(activity);
            // Reloads the download list: a folder with entries rebuilds the list, an existing
            // empty folder shows the empty state, and a missing folder changes nothing; any
            // exception is printed and the pager still switches.
            try {
                File f = new File(path);
                if (f.exists()) {
                    String[] files = f.list();
                    if (files != null && files.length > 0) {
                        // A fresh list is always empty, so the isEmpty check passes and
                        // LoadFilesTask runs each time the folder has at least one entry.
                        DownloadListFragment.filePaths = new ArrayList<>();

                        if (DownloadListFragment.filePaths.isEmpty()) {
                            DownloadListFragment.LoadFilesTask loadFilesTask = new DownloadListFragment.LoadFilesTask();
                            loadFilesTask.execute();
                        }
                    } else {
                        // Reached when list() returns null or no entries.
                        DownloadListFragment.showEmptyState();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Switches DashboardActivity's static pager to its second page, so that pager must
            // already be set.
            DashboardActivity.viewPager.setCurrentItem(1);
        }
    };

    /**
     * Creates the ongoing "Download" notification and stores its builder and manager for the
     * receiver. On Android O and above it first registers a low-importance channel "id" with
     * sound, lights and vibration off; below O the channel id given to the builder is not used by
     * the platform.
     */
    public final void showDownloadNotification() {

        notificationManager = (NotificationManager) this.activity
                .getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.PendingIntent pendingIntent;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            String CHANNEL_ID = "id";


            Intent intent = new Intent(this.activity, DashboardActivity.class);
            pendingIntent = android.app.PendingIntent.getActivity(this.activity, 0, intent, 0);

            NotificationChannel notificationChannel= new NotificationChannel(
                    CHANNEL_ID,
                    "an",
                    NotificationManager.IMPORTANCE_LOW
            );

            notificationChannel.setDescription("no sound");
            notificationChannel.setSound(null,null);
            notificationChannel.enableLights(false);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.enableVibration(false);
            notificationManager.createNotificationChannel(notificationChannel);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this.activity ,CHANNEL_ID);
            mBuilder.setSmallIcon(R.mipmap.ic_launcher_round);
            mBuilder.setContentTitle("Download");
            mBuilder.setContentText("Downloading Image");
            // A defaults value of 0 turns off default sound, vibration and lights on versions
            // without channels.
            mBuilder.setDefaults(0);
            this.notificationBuilder = mBuilder;

        } else {

            Intent intent = new Intent(this.activity, DashboardActivity.class);
            pendingIntent = android.app.PendingIntent.getActivity(this.activity, 0, intent, 0);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this.activity , "id");
            mBuilder.setSmallIcon(R.mipmap.ic_launcher_round);

            mBuilder.setContentTitle("Download");
            mBuilder.setContentText("Downloading Image");
            mBuilder.setDefaults(0);
            this.notificationBuilder = mBuilder;
        }

        // Auto-cancel is off, so tapping does not remove the notification; the full-screen intent
        // built in both branches opens DashboardActivity.
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setFullScreenIntent(pendingIntent, true);

        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * The title is ignored and the link goes into the static pendingUrl, not the arguments, so
     * whichever instance next runs onCreateView checks it.
     */
    public static DownloadFragment newInstance(String strLink, String strTitle) {
        DownloadFragment f = new DownloadFragment();
        DownloadFragment.pendingUrl = strLink;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_download, container, false);

        this.activity = getActivity();
        linkInput = v.findViewById(R.id.edtFbVideoLink);
        downloaderLayout = v.findViewById(R.id.lyDownloader);
        adContainer = v.findViewById(R.id.native_ad_container);
        downloaderLayout.setOnClickListener(this);
        prefs = activity.getSharedPreferences("FbDwonloaderPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // matches("") is true only for the empty string, so any non-empty pendingUrl starts the
        // check and fills the input field.
        if (pendingUrl != null && !pendingUrl.matches("")) {
            progressDialog = new ProgressDialog(this.activity);
            progressDialog.setMessage("Checking URL...");
            progressDialog.show();
            linkInput.setText(pendingUrl);

            if (pendingUrl.indexOf("https://www.facebook.com/") == -1
                    && pendingUrl.toLowerCase().indexOf("https://m.facebook.com/") == -1
                    && pendingUrl.toLowerCase().indexOf("https://fb.watch/") == -1) {
                progressDialog.dismiss();
                Toast.makeText(activity, "Paste Only Facebook URL & then Download !", Toast.LENGTH_SHORT).show();
            } else if (AdHelper.isNetworkConnected(activity)) {
                // Without write permission the dialog is closed and PermissionRetryTask asks for
                // it 500 ms later; the link is not checked in this branch.
                if (activity.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.storage_permission),
                            Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();

                    (new Handler()).postDelayed(
                            new PermissionRetryTask(this),
                            500L
                    );
                } else {
                    // UrlCheckTask.onLinksFound stores the three links and runs SizeFetchTask,
                    // which closes the progress dialog and opens the options.
                    new UrlCheckTask(this, this.activity, pendingUrl, false);
                }
            } else {
                progressDialog.dismiss();
                Toast.makeText(activity, activity.getResources().getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
            }
        }

        // The native and interstitial ads load on every view creation, whether or not a link was
        // pending.
        NativeAdLoader adLoader = new NativeAdLoader();
        adLoader.loadAd(activity, adContainer);
        AdHelper.loadInterstitialAd(activity);

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the rating dialog when rateDialogCounter is a multiple of 5, including 0.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (AdHelper.rateDialogCounter % 5 == 0) {
            AdHelper.showRatingDialog(this.activity);
        }
    }

    /**
     * Expects exactly three URL strings in the order SD, HD, audio, matching the call in
     * UrlCheckTask.onLinksFound; the result is always null and onPostExecute ignores it.
     */
    public class SizeFetchTask extends AsyncTask<String, String, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... f_url) {
            try {
                URL url;
                URLConnection conection;
                // Reset first so sizes from an earlier link never show for the current one.
                sdSize = hdSize = audioSize = 0;

                // An empty link skips the request and records size 0.
                if (!f_url[0].matches("")) {
                    url = new URL(f_url[0]);
                    conection = url.openConnection();
                    conection.connect();
                    // The connection is opened only to read the Content-Length header;
                    // getContentLength gives -1 when the length is unknown and is stored as-is.
                    // The cast assumes an http or https link.
                    int lenghtOfFile = conection.getContentLength();
                    ((HttpURLConnection) conection).disconnect();
                    sdSize = lenghtOfFile;
                } else {
                    sdSize = 0;
                }

                if (!f_url[1].matches("")) {
                    url = new URL(f_url[1]);
                    conection = url.openConnection();
                    conection.connect();
                    int lenghtOfFile = conection.getContentLength();
                    ((HttpURLConnection) conection).disconnect();
                    hdSize = lenghtOfFile;
                } else {
                    hdSize = 0;
                }

                if (!f_url[2].matches("")) {
                    url = new URL(f_url[2]);
                    conection = url.openConnection();
                    conection.connect();
                    int lenghtOfFile = conection.getContentLength();
                    ((HttpURLConnection) conection).disconnect();
                    audioSize = lenghtOfFile;
                } else {
                    audioSize = 0;
                }

            } catch (Exception e) {
            }
            // Any exception above is swallowed and stops the remaining requests: sizes read before
            // it keep their values and the later ones stay 0 from the reset.
            return null;
        }

        @Override
        public void onPostExecute(String file_url) {
            try {
                // The dialog may be null or already closed by another path, hence both checks.
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                // Runs even when measuring failed, so the options open with whatever sizes were
                // recorded.
                showDownloadDialog(DownloadFragment.this);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }

    /**
     * Shows the format chooser for the owner's three links. Each row with a non-empty link gets a
     * size label; empty links hide their rows. The fields must be non-null, because matches("") is
     * called on each.
     */
    public static void showDownloadDialog(final DownloadFragment owner) {

        final Dialog dialog = new Dialog(owner.activity, R.style.Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow()
            .setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_video_download);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        RelativeLayout llSdVideo = dialog.findViewById(R.id.lySdVideo);
        RelativeLayout llHdVideo = dialog.findViewById(R.id.lyHdVideo);
        RelativeLayout llMp3Video = dialog.findViewById(R.id.lyMp3Download);
        RelativeLayout llWatch = dialog.findViewById(R.id.lyWatch);

        TextView tvSdSize = dialog.findViewById(R.id.lblSdSize);
        TextView tvHdSize = dialog.findViewById(R.id.lblHdSize);
        TextView tvAudioSize = dialog.findViewById(R.id.lblAudioSize);

        // Sizes are bytes; dividing twice by 1024 gives MB, e.g. 5,242,880 bytes becomes 5.0.
        double sdSizeInMb = owner.sdSize / 1024 / 1024;
        double hdSizeInMb = owner.hdSize / 1024 / 1024;
        double audioSizeInMb = owner.audioSize / 1024 / 1024;
        double value;

        // An empty SD link also hides the watch row.
        if (owner.videoUrl.matches("")) {
            llSdVideo.setVisibility(View.GONE);
            llWatch.setVisibility(View.GONE);
        } else {
            // Above 1 MB the label is in MB, otherwise in KB, with at most two decimals: 1,600,000
            // bytes gives "(1.53 MB)", while 512,000 bytes is 0.49 MB and gives "(500 KB)".
            if (sdSizeInMb > 1) {
                tvSdSize.setText("(" + new DecimalFormat("##.##").format(sdSizeInMb) + " MB)");
            } else {
                value = owner.sdSize / 1024;
                tvSdSize.setText("(" + new DecimalFormat("##.##").format(value) + " KB)");
            }
        }

        if (owner.hdVideoUrl.matches("")) {
            llHdVideo.setVisibility(View.GONE);
        } else {
            if (hdSizeInMb > 1) {
                tvHdSize.setText("(" + new DecimalFormat("##.##").format(hdSizeInMb) + " MB)");
            } else {
                value = owner.hdSize / 1024;
                tvHdSize.setText("(" + new DecimalFormat("##.##").format(value) + " KB)");
            }
        }

        if (owner.audioUrl.matches("")) {
            llMp3Video.setVisibility(View.GONE);
        } else {
            if (audioSizeInMb > 1) {
                tvAudioSize.setText("(" + new DecimalFormat("##.##").format(audioSizeInMb) + " MB)");
            } else {
                double audioSizeInKb = owner.audioSize / 1024;
                tvAudioSize.setText("(" + new DecimalFormat("##.##").format(audioSizeInKb) + " KB)");
            }
        }

        // The SD row's SaveVideoListener records the video and calls addDownloadAndOpen with
        // videoUrl.
        llSdVideo.setOnClickListener(new SaveVideoListener(owner, dialog));
        llHdVideo.setOnClickListener(new SaveVideoClickListener(owner, dialog));
        llMp3Video.setOnClickListener(new StartDownloadClickListener(owner, dialog));
        llWatch.setOnClickListener(new OpenFullscreenClickListener(owner, dialog));
    }

    /**
     * Queues one video in MainActivity.downloadItems, updates the navigation badge and opens
     * ProgressFragment in the activity's container. The owner must be attached, since getActivity
     * is used to find bottom_navigation and container.
     */
    public static void addDownloadAndOpen(DownloadFragment owner, String vidLink, String fileName) {
        DownloadItem model;
        String directory = AdHelper.getDownloadFolderPath(owner.activity);
        Log.e(owner.logTag, "moveToDownload: Size: 11:----" + MainActivity.downloadItems.size());
        // hadDownloads reflects whether the list held any item before this one is added.
        if (MainActivity.downloadItems.size() == 0) {
            AdHelper.hadDownloads = false;
            Log.e(owner.logTag, "moveToDownload: callOneTime:--" + false + "--");
            Log.e(owner.logTag, "moveToDownload: callOneTime:--" + false + "--" + MainActivity.downloadItems.size());
        } else {
            AdHelper.hadDownloads = true;
            Log.e(owner.logTag, "moveToDownload: callOneTime:--" + true + "--");
            Log.e(owner.logTag, "moveToDownload: callOneTime:--" + true + "--" + MainActivity.downloadItems.size());
        }
        Log.e(owner.logTag, "moveToDownload: Size: 22:----" + MainActivity.downloadItems.size());
        model = new DownloadItem(z.i0(vidLink, directory, fileName), fileName, vidLink, vidLink, 0);
        // Inserting at index size() appends the item at the end.
        MainActivity.downloadItems.add(MainActivity.downloadItems.size(), model);

        BottomNavigationView bottomNavigationView = owner.getActivity().findViewById(R.id.bottom_navigation);
        MenuItem menuItem = bottomNavigationView.getMenu().findItem(R.id.navigation_sms);
        int itemId = menuItem.getItemId();
        BadgeDrawable badge = bottomNavigationView.getOrCreateBadge(itemId);
        // The badge shows the count after the add, e.g. 2 queued items plus this one shows 3.
        badge.setNumber(MainActivity.downloadItems.size());
        badge.setVisible(true, false);

        FragmentManager fm = owner.getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        Fragment fragment = new ProgressFragment();
        Bundle args = new Bundle();
        args.putString("param1", "");
        args.putString("param2", "");
        fragment.setArguments(args);
        // The container is made visible before ProgressFragment replaces its content.
        owner.getActivity().findViewById(R.id.container).setVisibility(View.VISIBLE);
        transaction.replace(R.id.container, fragment, null);
        // add to the back stack without a name, then commit
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        // Only the download button is handled; other views set to this listener do nothing.
        if (v.getId() == R.id.lyDownloader) {
            String url = linkInput.getText().toString();
            // The empty and non-Facebook cases each show their own toast and return before any
            // network or permission check.
            if (url.matches("")) {
                Toast.makeText(activity, activity.getResources().getString(R.string.txt_paste_url), Toast.LENGTH_SHORT).show();
                return;
            }

            if (url.indexOf("https://www.facebook.com/") == -1
                    && url.toLowerCase().indexOf("https://m.facebook.com/") == -1
                    && url.toLowerCase().indexOf("https://fb.watch/") == -1) {
                Toast.makeText(activity, "Paste Only Facebook URL & then Download !", Toast.LENGTH_SHORT).show();
                return;
            }
            if (AdHelper.isNetworkConnected(activity)) {
                // Unlike onCreateView, no progress dialog is shown when the permission is missing;
                // the request runs after 500 ms.
                if (activity.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.storage_permission),
                            Toast.LENGTH_LONG).show();

                    (new Handler()).postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    AdHelper.requestStoragePermission(
                                            DownloadFragment.this.activity,
                                            DownloadFragment.this.activity
                                    );
                                }
                            },
                            500L
                    );

                } else {
                    // After 200 ms the runnable reads the field again, so text edited in that gap
                    // is the link checked; it is also stored in pendingUrl.
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setMessage("Checking URL...");
                    progressDialog.show();

                    (new Handler()).postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    String link = pendingUrl = linkInput.getText().toString();
                                    new UrlCheckTask(DownloadFragment.this, DownloadFragment.this.activity, link, false);
                                }
                            },
                            200L
                    );
                }
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
