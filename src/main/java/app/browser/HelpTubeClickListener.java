/*
 * Closes the help sheet, then opens the tutorial video through AdHelper, using the settings
 * fragment's stored activity as the context.
 */
package app.browser;

import android.app.Dialog;
import android.view.View;

import app.util.AdHelper;

public class HelpTubeClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final Dialog dialog;

    public HelpTubeClickListener(SettingsFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AdHelper.openTutorialVideo(fragment.activity);
    }
}
