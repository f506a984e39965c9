// Stand-in for the ad network's SDK: a banner view that loads nothing and stays empty.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * An empty FrameLayout, so it takes no space when added to a layout with wrap_content.
 */
public class AdView extends FrameLayout {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
        // No network: the banner stays empty.
    }
}
