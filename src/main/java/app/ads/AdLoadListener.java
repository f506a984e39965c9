package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Created once per loadAd call and tied to that call's loader, activity and container.
 */
public class AdLoadListener implements NativeAdListener {

    public final NativeAdLoader loader;
    public final Activity activity;
    public final FrameLayout container;

        @Override
        public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
        }

        @Override
        public void onError(Ad ad, AdError error) {
        // Native ad failed to load
        }

        /**
         * loadAd replaces loader.nativeAd, so a late callback from an earlier request fails this
         * identity check and is dropped.
         */
        @Override
        public void onAdLoaded(Ad ad) {
        // Native ad is loaded and ready to be displayed
        if (loader.nativeAd == null || loader.nativeAd != ad) {
        // Only the most recently requested ad is shown
            return;
        }
        // Inflate Native Ad into Container
            loader.inflateAd(activity,container);
        }

        @Override
        public void onAdClicked(Ad ad) {
        // Native ad clicked
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        // Native ad impression
        }

        public AdLoadListener(NativeAdLoader loader, Activity activity, FrameLayout container){
            this.loader = loader;
            this.activity = activity;
            this.container = container;
        }
}
