/*
 * Opens the help bottom sheet when the download-video text is tapped, full width and anchored to
 * the bottom of the screen, and wires its tutorial row.
 */
package app.browser;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cysania.facebook.videodownloader.fbvideodownloader.R;

public class HelpClickListener implements View.OnClickListener {
    public final BrowseFragment fragment;

    public HelpClickListener(BrowseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LayoutInflater inflater = LayoutInflater.from(fragment.activity);
        View sheetView = inflater.inflate(R.layout.dialog_help, null);
        Dialog dialog = new Dialog(fragment.activity, R.style.MaterialDialogSheet);
        dialog.setContentView(sheetView);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        // The tutorial row gets a ClickTubeListener holding this sheet, so tapping it closes the
        // sheet before the video opens.
        View lyClickTubeVideo = dialog.findViewById(R.id.LyClickTubeVideo);

        lyClickTubeVideo.setOnClickListener(new ClickTubeListener(fragment, dialog));
    }
}
