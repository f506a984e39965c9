/*
 * Saves the host's HD video as a timestamped .mp4. It records the name, a fixed thumbnail URL and
 * the video URL in three parallel AdHelper lists, and hands the URL and name to
 * DownloadFragment.addDownloadAndOpen. It then copies the lists into fresh LinkTable arrays and
 * clears DownloadState.active.
 */
package app.browser;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.download.model.LinkTable;
import app.model.state.DownloadState;
import app.util.AdHelper;
import common.StringUtils;

public class SaveVideoClickListener implements View.OnClickListener {
    public final DownloadFragment host;
    public final Dialog dialog;

    public SaveVideoClickListener(DownloadFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        String folderPath = AdHelper.getDownloadFolderPath(host.activity);
        Date now = new Date();
        // Both formatters read the same Date, so the name has the form fb_yyyyMMdd_HHmmss from one
        // instant; two saves within the same second produce the same name.
        String videoName = StringUtils.concat("fb_",
                new SimpleDateFormat("yyyyMMdd_", Locale.getDefault()).format(now),
                new SimpleDateFormat("HHmmss", Locale.getDefault()).format(now));

        File folder = new File(folderPath);
        if (!folder.exists()) {
            // mkdir creates only the last folder level, and its result is not checked.
            folder.mkdir();
        }
        videoName = StringUtils.concat(videoName, ".mp4");
        // Each save appends one entry to each of the three lists, so index i names the same video
        // in all of them.
        AdHelper.savedVideoNames.add(videoName);
        String sampleUrl = "https://instagram.fstv3-1.fna.fbcdn.net/v/t51.2885-15/e35/118987954_633161754226117_1368546323254732371_n.jpg?_nc_ht=instagram.fstv3-1.fna.fbcdn.net&_nc_cat=1&_nc_ohc=wqx8R8dWk9gAX9ZwGIW&_nc_tp=18&oh=8beaeb5634c9a3e756d82e6332ca4e75&oe=5F640F11";
        AdHelper.thumbnailUrls.add(sampleUrl);
        AdHelper.videoLinks.add(host.hdVideoUrl);

        // Arrays are sized from the lists after this save's entries were added; the copy loop
        // bounds on names, so all three lists must stay the same length.
        LinkTable.names = new String[AdHelper.savedVideoNames.size()];
        LinkTable.thumbnailUrls = new String[AdHelper.thumbnailUrls.size()];
        LinkTable.videoLinks = new String[AdHelper.videoLinks.size()];

        Log.e(host.logTag, "onClick: url:--" + host.hdVideoUrl);
        DownloadFragment.addDownloadAndOpen(host, host.hdVideoUrl, videoName);

        // Copy the shared lists into the arrays
        for (int i = 0; i < AdHelper.savedVideoNames.size(); i++) {
            LinkTable.names[i] = AdHelper.savedVideoNames.get(i);
            LinkTable.thumbnailUrls[i] = AdHelper.thumbnailUrls.get(i);
            LinkTable.videoLinks[i] = AdHelper.videoLinks.get(i);
        }

        // Cleared only after the arrays are filled.
        DownloadState.active = false;
    }
}
