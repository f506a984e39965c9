/*
 * Turns progress messages into updates of the host fragment's download notification. For what 0,
 * arg1 and arg2 become an "x MB / y MB" text and a whole percentage, and the notification is
 * posted again under DownloadFragment.notificationId; other message codes only reach the base
 * handler.
 */
package app.browser;

import android.os.Handler;
import android.os.Message;

import common.StringUtils;

public class DownloadProgressHandler extends Handler {
    public final DownloadFragment host;

    public DownloadProgressHandler(DownloadFragment host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        // arg1: bytes downloaded, arg2: total bytes
        if (msg.what == 0) {
            // Divides to whole KB first, then to MB with two decimals; e.g. arg1 of 3,145,728
            // gives 3072 KB and "3.00 MB".
            int downloadedKb = msg.arg1 / 1024;
            String downloadedMegabytes = String.format("%.2f MB", downloadedKb / 1024.0);
            int totalKb = msg.arg2 / 1024;
            String totalMegabytes = String.format("%.2f MB", totalKb / 1024.0);
            String progressText = StringUtils.concat(downloadedMegabytes, " / ", totalMegabytes);
            // Multiplies as a long so large byte counts don't overflow int; e.g. 1,500,000 of
            // 3,000,000 gives 50.
            int progressPercentage = (int) ((msg.arg1 * 100L) / msg.arg2);

            host.notificationBuilder.setProgress(100, progressPercentage, false);
            host.notificationBuilder.setContentText("(" + progressText + ")");
            host.notificationManager.notify(DownloadFragment.notificationId, host.notificationBuilder.build());
        }
        super.handleMessage(msg);
    }
}
