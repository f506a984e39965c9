/*
 * Shows a bottom-docked, cancelable info sheet for one downloaded file with its name, a display
 * path and its size. The size text is computed from File.length before the bottom_sheet layout is
 * inflated. The three text views are filled on the inflated view after show().
 */
package app.download.list;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.text.DecimalFormat;

import cysania.facebook.videodownloader.fbvideodownloader.R;

public class VideoInfoListener implements View.OnClickListener {
    public final DownloadAdapter adapter;
    public final int position;

    /**
     * Instantiates a new Video info listener.
     *
     * @param adapter  the adapter
     * @param position the position
     */
    public VideoInfoListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final File file = new File(adapter.filePaths.get(position));
        // The long division runs before the widening to double, so kb is whole kilobytes. For
        // example, 1,572,864 bytes gives kb 1536 and mb 1.5, shown as "1.5 Mb", and 1,500 bytes
        // gives kb 1. A missing file has length 0 and shows "0 Kb".
        double kb = file.length() / 1024L;
        double mb = kb / 1024;
        String sizeText;
        // Anything under 1024 whole kilobytes goes to the Kb branch. Because kb is always whole,
        // that branch never prints a fraction.
        if (mb >= 1) {
            sizeText = new DecimalFormat("##.##").format(mb) + " Mb";
        } else {
            sizeText = new DecimalFormat("##.##").format(kb) + " Kb";
        }
        View bottomSheetView = LayoutInflater.from(DownloadAdapter.activity).inflate(R.layout.bottom_sheet, null);
        Dialog infoDialog = new Dialog(DownloadAdapter.activity, R.style.MaterialDialogSheet);
        infoDialog.setContentView(bottomSheetView);
        infoDialog.setCancelable(true);
        infoDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        infoDialog.getWindow().setGravity(Gravity.BOTTOM);
        // Each replace strips a hard-coded storage prefix for display. A path without that prefix
        // is shown unchanged in full.
        infoDialog.show();
        ((TextView) bottomSheetView.findViewById(R.id.txtInfoName))
                .setText(adapter.filePaths.get(position).replace("/storage/emulated/0/DCIM/FacebookVideos/", ""));
        ((TextView) bottomSheetView.findViewById(R.id.txtPath))
                .setText(adapter.filePaths.get(position).replace("/storage/emulated/0/", "Phone/"));
        ((TextView) bottomSheetView.findViewById(R.id.txtSize)).setText(sizeText);
    }
}
