/*
 * Listens for the start screen's native ad; only onAdLoaded acts, while errors, clicks,
 * impressions and media downloads are ignored.
 */
package garuda.photoeditor.sivajimaharaj;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Renders a loaded native ad when it is the start screen's own.
 */
class FacebookNativeAdListener implements NativeAdListener {

    final Start_Activity_Big_Joker activity;

    FacebookNativeAdListener(Start_Activity_Big_Joker activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Identity is compared, not equality: a callback for an ad the activity no longer holds,
        // or any callback while it holds none, renders nothing.
        if (activity.nativeAd != null && activity.nativeAd == ad) {
            Start_Activity_Big_Joker.renderNativeAd(activity, activity.nativeAd);
        }
    }

    /**
     * Failures are dropped: nothing is retried or logged.
     */
    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
