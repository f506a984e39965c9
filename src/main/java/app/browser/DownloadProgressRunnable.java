package app.browser;

import android.app.DownloadManager;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;

/**
 * Polls the system DownloadManager for one download and sends what 0 with the bytes so far in arg1
 * and the total in arg2 (once it is known), until the download succeeds, fails or is removed.
 */
public class DownloadProgressRunnable implements Runnable {
    public static final long POLL_MILLIS = 200;
    public final Fragment fragment;
    public final long downloadId;
    public final DownloadManager manager;
    public final Handler handler;

    public DownloadProgressRunnable(Fragment fragment, long downloadId, DownloadManager manager, Handler handler) {
        this.fragment = fragment;
        this.downloadId = downloadId;
        this.manager = manager;
        this.handler = handler;
    }

    @Override
    public void run() {
        boolean downloading = true;
        while (downloading) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor = manager.query(query);
            if (!cursor.moveToFirst()) {
                // the download was removed
                cursor.close();
                break;
            }
            int bytesDownloaded = (int) cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            int bytesTotal = (int) cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                downloading = false;
            }
            // The handlers divide by the total, so progress is sent once the total is known.
            if (bytesTotal > 0) {
                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.arg1 = bytesDownloaded;
                msg.arg2 = bytesTotal;
                handler.sendMessage(msg);
            }
            cursor.close();
            try {
                Thread.sleep(POLL_MILLIS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
