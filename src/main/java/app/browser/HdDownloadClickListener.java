/*
 * Picker-row handler that starts a download of the fragment's HD link and then closes the picker;
 * the SD handler closes first.
 */
package app.browser;

import android.app.Dialog;
import android.view.View;

public class HdDownloadClickListener implements View.OnClickListener {
    public final BrowseFragment fragment;
    public final Dialog dialog;

    public HdDownloadClickListener(BrowseFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.startDownload(fragment.hdLink);
        dialog.dismiss();
    }

}
