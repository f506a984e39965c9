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

        String fileName = videoName + ".mp4";
        AdHelper.savedVideoNames.add(fileName);
        // A fixed thumbnail URL is added each time so that thumbnailUrls stays the same length as
        // the other two lists.
        AdHelper.thumbnailUrls.add("https://cdn.example/thumbnail.jpg");
        AdHelper.videoLinks.add(this.owner.videoUrl);

        // The arrays are rebuilt in full on every click. The loop indexes all three lists by the
        // savedVideoNames index, so the lists must stay of equal length.
        LinkTable.names = new String[AdHelper.savedVideoNames.size()];
        LinkTable.thumbnailUrls = new String[AdHelper.thumbnailUrls.size()];
        LinkTable.videoLinks = new String[AdHelper.videoLinks.size()];
        Log.e(this.owner.logTag, "url: " + AdHelper.savedVideoNames.size());
        Log.e(this.owner.logTag, "url: " + AdHelper.videoLinks.get(0));
        for (int i = 0; i < AdHelper.savedVideoNames.size(); i++) {

            LinkTable.names[i] = AdHelper.savedVideoNames.get(i);
            LinkTable.thumbnailUrls[i] = AdHelper.thumbnailUrls.get(i);
            LinkTable.videoLinks[i] = AdHelper.videoLinks.get(i);
        }

        DownloadFragment.addDownloadAndOpen(this.owner, this.owner.videoUrl, fileName);
    }
}
