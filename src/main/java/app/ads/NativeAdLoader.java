package app.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.List;

import cysania.facebook.videodownloader.fbvideodownloader.R;

/**
 * Holds the current native ad and the view it was drawn into.
 */
public class NativeAdLoader {

    public LinearLayout adView;
    public NativeAd nativeAd;
    public NativeAdLayout adContainer;


    /**
     * Each call destroys and overwrites nativeAd, which makes the listeners of earlier requests
     * ignore their results.
     */
    public void loadAd(Activity activity,FrameLayout container){
        if (nativeAd != null) nativeAd.destroy();
        nativeAd = new NativeAd(activity,activity.getResources().getString(R.string.fb_native_ads));
        // Set a listener to get notified on changes or when the user interact with the ad.
        AdSettings.addTestDevice("TEST_DEVICE_HASH");
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new AdLoadListener(this,activity,container)).build());
    }

        /**
         * Expects nativeAd to be loaded and the container to hold both native_ad_container and
         * ad_choices_container. A missing id would make the later calls throw.
         */
        void inflateAd(Activity activity,FrameLayout container){
        // Unregister last ad
        nativeAd.unregisterView();
        // Add the Ad view into the ad container.
        adContainer = container.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.activity_fb_native_ads1_custom, adContainer, false);
        // Ad views from earlier calls are removed, so the container holds only this ad.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Add the AdChoices icon

        LinearLayout adChoicesContainer = container.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, adContainer);
        // Clearing first keeps exactly one AdChoices icon in the container across repeated
        // inflations.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView , 0);
        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);


        // Setting the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction( adView,nativeAdMedia, nativeAdIcon, clickableViews);

    }

}
