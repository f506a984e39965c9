package app.browser;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import app.download.model.LinkTable;
import app.util.AdHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SD option. It closes the dialog first, records the file in three parallel lists, rebuilds
 * LinkTable from them and queues the download.
 */
public class SaveVideoListener implements View.OnClickListener {
    public final DownloadFragment owner;
    public final Dialog dialog;

    public SaveVideoListener(DownloadFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        String dir = AdHelper.getDownloadFolderPath(this.owner.activity);
        // Same naming scheme as the MP3 download, so a second save within the same second reuses
        // the name.
        Date now = new Date();
        String videoName = "fb_" +
                            new SimpleDateFormat("yyyyMMdd_", Locale.getDefault())
                              .format(now) +
                            new SimpleDateFormat("HHmmss", Locale.getDefault())
                              .format(now);
        if (!new File(dir).exists()) {
            new File(dir).mkdir();
        }

        String x = videoName + ".mp4";
        AdHelper.savedVideoPaths.add(x);
        // A fixed thumbnail URL is added each time so that downloadQueue stays the same length as
        // the other two lists.
        AdHelper.downloadQueue.add("https://cdn.example/thumbnail.jpg");
        AdHelper.historyList.add(this.owner.videoUrl);

        // The arrays are rebuilt in full on every click. The loop indexes all three lists by the
        // savedVideoPaths index, so the lists must stay of equal length.
        LinkTable.names = new String[AdHelper.savedVideoPaths.size()];
        LinkTable.urls = new String[AdHelper.downloadQueue.size()];
        LinkTable.paths = new String[AdHelper.historyList.size()];
        Log.e(this.owner.logTag, "url: " + AdHelper.savedVideoPaths.size());
        Log.e(this.owner.logTag, "url: " + AdHelper.historyList.get(0));
        for (int i = 0; i < AdHelper.savedVideoPaths.size(); i++) {

            LinkTable.names[i] = AdHelper.savedVideoPaths.get(i);
            LinkTable.urls[i] = AdHelper.downloadQueue.get(i);
            LinkTable.paths[i] = AdHelper.historyList.get(i);
        }

        DownloadFragment.addDownloadAndOpen(this.owner, this.owner.videoUrl, x);
    }
}
