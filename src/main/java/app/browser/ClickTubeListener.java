/*
 * Tutorial-row handler on the help sheet: closes the sheet, then asks AdHelper to open the
 * tutorial video in the fragment's activity.
 */
package app.browser;

import android.app.Dialog;
import android.view.View;

import app.util.AdHelper;

public class ClickTubeListener implements View.OnClickListener {
    public final BrowseFragment fragment;
    public final Dialog dialog;

    public ClickTubeListener(BrowseFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AdHelper.openTutorialVideo(fragment.activity);
    }

}
