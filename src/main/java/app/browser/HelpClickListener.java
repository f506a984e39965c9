package app.browser;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cysania.facebook.videodownloader.fbvideodownloader.R;

public class HelpClickListener implements View.OnClickListener {
    public final BrowseFragment fragment;

    public HelpClickListener(BrowseFragment context) {
        fragment = context;
    }

    @Override
    public void onClick(View v) {
        LayoutInflater inflater = LayoutInflater.from(fragment.activity);
        View sheetView = inflater.inflate(R.layout.dialog_help, null);
        Dialog decompressDialog = new Dialog(fragment.activity, R.style.MaterialDialogSheet);
        decompressDialog.setContentView(sheetView);
        decompressDialog.setCancelable(true);
        decompressDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        decompressDialog.getWindow().setGravity(Gravity.BOTTOM);
        decompressDialog.show();
        View lyClickTubeVideo = decompressDialog.findViewById(R.id.LyClickTubeVideo);

        lyClickTubeVideo.setOnClickListener(new ClickTubeListener(fragment, decompressDialog));
    }
}
