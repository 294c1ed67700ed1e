/*
 * Builds the native ad block on Splash_Activity_2 when a Facebook Audience Network native ad event
 * arrives. On error it reveals the activity's banner layout and logs the message. On load it
 * inflates ad_unit into the native ad container, adds the AdChoices icon, fills title, body,
 * social context, call to action and sponsored label, and registers the view for clicks. The ad
 * object is read from the activity through getNativeAd each time, so the activity must already
 * hold it.
 */
package app.handlers;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

import lanrotra.edgelighting.R;
import lanrotra.edgelighting.Splashexitmatrixapps34.activities.Splash_Activity_2;

public class SplashNativeAdListener implements NativeAdListener {
    public final Splash_Activity_2 activity;
    public SplashNativeAdListener(Splash_Activity_2 a) {
        activity=a;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e("TAG", "Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Native ad failed to load
        Splash_Activity_2.getBannerLayout(activity).setVisibility(View.VISIBLE);
        Log.e("TAG", "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Native ad is loaded and ready to be displayed
        Log.d("TAG", "Native ad is loaded and ready to be displayed!");
        // The container is found here and stored on the activity, so each getNativeAdContainer
        // call below returns the view found on this line.
        Splash_Activity_2.setNativeAdContainer(activity, (LinearLayout) activity.findViewById(R.id.native_ad_container));


        // Create native UI using the ad metadata.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // With attachToRoot false the container supplies only layout parameters; the addView on
        // the next line attaches it, and each call adds one more ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ad_unit, Splash_Activity_2.getNativeAdContainer(activity), false);
        Splash_Activity_2.getNativeAdContainer(activity).addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity, Splash_Activity_2.getNativeAd(activity), true);
        // Index 0 puts the AdChoices icon before any children already in the container; that
        // container is found from the activity, not from adView.
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(Splash_Activity_2.getNativeAd(activity).getAdvertiserName());
        nativeAdBody.setText(Splash_Activity_2.getNativeAd(activity).getAdBodyText());
        nativeAdSocialContext.setText(Splash_Activity_2.getNativeAd(activity).getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(Splash_Activity_2.getNativeAd(activity).hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(Splash_Activity_2.getNativeAd(activity).getAdCallToAction());
        sponsoredLabel.setText(Splash_Activity_2.getNativeAd(activity).getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the button respond to clicks; the media and icon views are passed so
        // the SDK fills them with the ad's media and icon.
        Splash_Activity_2.getNativeAd(activity).registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked
        Log.d("TAG", "Native ad clicked!");
    }


    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
        Log.d("TAG", "Native ad impression logged!");
    }
}
