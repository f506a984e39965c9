/*
 * Picker-row handler that closes the picker dialog first and then starts a download of the
 * fragment's SD link through startDownload.
 */
package app.browser;

import android.app.Dialog;
import android.view.View;

public class SdDownloadClickListener implements View.OnClickListener {
    public final BrowseFragment fragment;
    public final Dialog dialog;

    public SdDownloadClickListener(BrowseFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        fragment.startDownload(fragment.sdLink);
    }

}
