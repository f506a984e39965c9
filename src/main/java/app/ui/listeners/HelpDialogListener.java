package app.ui.listeners;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import cysania.facebook.videodownloader.fbvideodownloader.R;
import cysania.facebook.videodownloader.fbvideodownloader.activity.DashboardActivity;

public class HelpDialogListener implements View.OnClickListener {
    public final DashboardActivity activity;

    public HelpDialogListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Inflated with no parent, so the window size set below decides the sheet's width and
        // height.
        View bottomSheetView = LayoutInflater.from(activity.activity).inflate(R.layout.dialog_help, null);
        Dialog mBottomSheetDialog = new Dialog(activity.activity, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(bottomSheetView);
        mBottomSheetDialog.setCancelable(true);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content height.
        // Gravity 80 is Gravity.BOTTOM, which docks the sheet at the bottom.
        mBottomSheetDialog.getWindow().setLayout(-1, -2);
        mBottomSheetDialog.getWindow().setGravity(80);
        mBottomSheetDialog.show();
        mBottomSheetDialog.findViewById(R.id.LyClickTubeVideo).setOnClickListener(new FullscreenDismissListener(activity, mBottomSheetDialog));
    }
}
