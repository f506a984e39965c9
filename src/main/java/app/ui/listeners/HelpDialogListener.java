/*
 * Shows the dialog_help layout as a cancelable sheet docked at the bottom of the dashboard. Its
 * LyClickTubeVideo row goes to a FullscreenDismissListener, which closes this same dialog and
 * opens the tutorial video.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cysania.facebook.videodownloader.fbvideodownloader.R;
import cysania.facebook.videodownloader.fbvideodownloader.activity.DashboardActivity;

public class HelpDialogListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public HelpDialogListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        View bottomSheetView = LayoutInflater.from(activity.activity).inflate(R.layout.dialog_help, null);
        Dialog mBottomSheetDialog = new Dialog(activity.activity, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(bottomSheetView);
        mBottomSheetDialog.setCancelable(true);
        // Full width and content height, docked at the bottom.
        mBottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
        // The dialog instance is passed in so the row's listener dismisses exactly this sheet. The
        // lookup works because setContentView already attached bottomSheetView.
        mBottomSheetDialog.findViewById(R.id.LyClickTubeVideo).setOnClickListener(new FullscreenDismissListener(activity, mBottomSheetDialog));
    }
}
