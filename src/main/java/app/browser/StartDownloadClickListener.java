/*
 * Downloads the host's audioUrl through the system DownloadManager as fb_yyyyMMdd_HHmmss.mp3 in
 * the download folder. It shows a started toast and the host's notification, then starts a
 * DownloadProgressRunnable thread that reports to a DownloadProgressHandler. It also registers the
 * host's receiver for download completion. Any exception on the way shows a failure toast with its
 * text, and the dialog closes in either case.
 */
package app.browser;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.AdHelper;

public class StartDownloadClickListener implements View.OnClickListener {
    public final DownloadFragment host;
    public final Dialog dialog;

    public StartDownloadClickListener(DownloadFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Read once at click time; a URL the Request constructor rejects, such as a non-HTTP one,
        // throws into the catch below.
        String audioDownloadUrl = host.audioUrl;

        try {
            String folderPath = AdHelper.getDownloadFolderPath(host.activity);
            Date now = new Date();
            String timeStamp = new SimpleDateFormat("yyyyMMdd_", Locale.getDefault()).format(now);
            String timeStamp2 = new SimpleDateFormat("HHmmss", Locale.getDefault()).format(now);
            String fileName = "fb_" + timeStamp + timeStamp2;
            File folder = new File(folderPath);
            if (!folder.exists()) {
                folder.mkdir();
            }
            String destinationPath = "file://" + folderPath + "/" + fileName + ".mp3";
            String audioFileName = fileName + ".mp3";
            Uri downloadUri = Uri.parse(audioDownloadUrl);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            request.setTitle(audioFileName);
            // The system shows its own notification while running and after completion.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationUri(Uri.parse(destinationPath));
            final DownloadManager downloadManager = (DownloadManager) host.activity.getSystemService(Context.DOWNLOAD_SERVICE);
            Toast.makeText(host.activity, "Download Started", Toast.LENGTH_LONG).show();
            // Set before showDownloadNotification so the host's notification and the handler's
            // later updates use the same id 1.
            DownloadFragment.notificationId = 1;
            host.showDownloadNotification();
            // With max zero no bar is drawn until the handler's first update sets max 100.
            host.notificationBuilder.setProgress(0, 0, false);
            // The returned id lets the progress thread query this download; the handler is built
            // on the click's main thread, so its updates run there.
            final long downloadId = downloadManager.enqueue(request);
            final DownloadProgressHandler progressHandler = new DownloadProgressHandler(host);
            Thread progressThread = new Thread(new DownloadProgressRunnable(host, downloadId, downloadManager, progressHandler));
            progressThread.start();

            DownloadFragment.pendingUrl = "";
            // Registered after enqueue; each click registers the same receiver again.
            host.activity.registerReceiver(host.downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } catch (Exception e) {
            String errorMessage = "Download Failed: " + e.toString();
            Toast.makeText(host.activity, errorMessage, Toast.LENGTH_LONG).show();
        }
        // Outside the try, so the dialog closes after a failure too.
        dialog.dismiss();
    }
}
