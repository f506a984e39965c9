/*
 * Switches the shared static views to the browser panel and loads the mobile Facebook site, hiding
 * the start buttons and the ads.
 */
package app.browser;

import android.view.View;

public class OpenFacebookListener implements View.OnClickListener {

    public OpenFacebookListener(BrowseFragment fragment) {

    }

    @Override
    public void onClick(View v) {
        BrowseFragment.webView.setVisibility(View.VISIBLE);
        BrowseFragment.webView.loadUrl("https://m.facebook.com/");
        BrowseFragment.hintLayout.setVisibility(View.VISIBLE);
        BrowseFragment.buttonLayout.setVisibility(View.GONE);
        BrowseFragment.adsLayout.setVisibility(View.GONE);
    }
}
