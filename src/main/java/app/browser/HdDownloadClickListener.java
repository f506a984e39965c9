package app.browser;

import android.app.Dialog;
import android.view.View;

public class HdDownloadClickListener implements View.OnClickListener {
    public final BrowseFragment fragment;
    public final Dialog dialog;

    public HdDownloadClickListener(BrowseFragment context, Dialog decompressDialog) {
        fragment = context;
        dialog = decompressDialog;
    }

    @Override
    public void onClick(View v) {
        fragment.startDownload(fragment.hdLink);
        dialog.dismiss();
    }

}
