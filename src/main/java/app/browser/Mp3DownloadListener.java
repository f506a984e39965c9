/*
 * Downloads the owner BrowseFragment's mp3Link with the system DownloadManager into the app's
 * download folder, under a name built from the current time. Before enqueuing it resets
 * BrowseFragment.notificationId and builds the owner's notification; after enqueuing a thread runs
 * DownloadProgressRunnable with the download id, the manager and a ProgressHandler, and the
 * owner's completion receiver is registered. Any exception shows a "Download Failed" toast, and
 * the dialog is closed in every case.
 */
package app.browser;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.AdHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Mp3DownloadListener implements View.OnClickListener {
    public final BrowseFragment owner;
    public final Dialog dialog;

    public Mp3DownloadListener(BrowseFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String url = owner.mp3Link;

        String fileName;
        Uri downloadUri;
        long downloadReference;
        ProgressHandler progressHandler;
        DownloadProgressRunnable progressRunnable;

        try {
            String dir = AdHelper.getDownloadFolderPath(owner.activity);
            Date now = new Date();
            // Name is "fb_" plus the date, an underscore and six digits for the time, e.g. a click
            // at 14:05:09 ends in "_140509"; two clicks in the same second give the same name.
            String fileNameBase =
                    "fb_" + (new SimpleDateFormat("yyyyMMdd_", Locale.getDefault())).format(now) +
                            (new SimpleDateFormat("HHmmss", Locale.getDefault())).format(now);
            if (!(new File(dir)).exists()) {
                (new File(dir)).mkdir();
            }
            String destination = "file://" + dir + "/" + fileNameBase + ".mp3";
            fileName = fileNameBase + ".mp3";
            downloadUri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            request.setTitle(fileName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationUri(Uri.parse(destination));
            DownloadManager downloadManager = (DownloadManager) owner.activity.getSystemService(Context.DOWNLOAD_SERVICE);
            Toast.makeText(owner.activity, "Download Started", Toast.LENGTH_LONG).show();
            // The id is set before createNotification so ProgressHandler posts its updates under
            // that same id.
            BrowseFragment.notificationId = 1;
            owner.createNotification();
            owner.notificationBuilder.setProgress(0, 0, false);
            downloadReference = downloadManager.enqueue(request);
            // The handler is built here on the click's thread, so messages from the background
            // thread are handled on that thread.
            progressHandler = new ProgressHandler(owner);
            progressRunnable = new DownloadProgressRunnable(owner, downloadReference, downloadManager, progressHandler);
            (new Thread(progressRunnable)).start();
            DownloadFragment.pendingUrl = "";
            owner.activity.registerReceiver(owner.downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } catch (Exception e) {
            Toast.makeText(owner.activity, "Download Failed: " + e.toString(), Toast.LENGTH_LONG).show();
        }
        dialog.dismiss();
    }
}
