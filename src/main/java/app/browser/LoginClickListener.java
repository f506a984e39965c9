/*
 * Login-row handler for the private-video sheet: closes the sheet and switches the shared static
 * views from the start panel to the browser, loading the mobile Facebook site.
 */
package app.browser;

import android.app.Dialog;
import android.view.View;

public class LoginClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public LoginClickListener(BrowseFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        BrowseFragment.buttonLayout.setVisibility(View.GONE);
        BrowseFragment.adsLayout.setVisibility(View.GONE);
        BrowseFragment.webView.setVisibility(View.VISIBLE);
        BrowseFragment.webView.loadUrl("https://m.facebook.com");
        BrowseFragment.hintLayout.setVisibility(View.VISIBLE);
    }
}
