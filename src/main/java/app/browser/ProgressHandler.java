/*
 * Turns progress messages into updates of the host BrowseFragment's notification: for what 0, arg1
 * is the bytes downloaded and arg2 the total, shown as "(x MB / y MB)" with a bar out of 100,
 * posted under BrowseFragment.notificationId; other what values pass straight to super.
 */
package app.browser;

import android.os.Handler;
import android.os.Message;

public class ProgressHandler extends Handler {
    public final BrowseFragment host;

    public ProgressHandler(BrowseFragment host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            StringBuilder downloaded = new StringBuilder();
            // arg1 / 1024 is integer division, so 3,500,000 bytes becomes 3417 KB, then 3.34 MB.
            downloaded.append(String.format("%.2f MB", (msg.arg1 / 1024) / 1024.0d));
            downloaded.append(" / ");
            downloaded.append(String.format("%.2f MB", (msg.arg2 / 1024) / 1024.0d));
            String stats = downloaded.toString();
            // Multiplied as a long, so sizes above 21 MB do not overflow. An arg2 of 0 throws
            // ArithmeticException.
            int progress = (int) ((msg.arg1 * 100L) / msg.arg2);
            this.host.notificationBuilder.setProgress(100, progress, false);
            StringBuilder msgText = new StringBuilder("(");
            msgText.append(stats);
            msgText.append(")");
            this.host.notificationBuilder.setContentText(msgText.toString());
            this.host.notificationManager.notify(BrowseFragment.notificationId, this.host.notificationBuilder.build());
        }
        super.handleMessage(msg);
    }
}
