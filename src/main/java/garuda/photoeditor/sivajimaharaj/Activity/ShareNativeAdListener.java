/*
 * Facebook native ad listener for the share screen. Only onAdLoaded acts: it hands the ad the
 * activity currently holds to the activity's inflateAd.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class ShareNativeAdListener implements NativeAdListener {
    final ShareActivity activity;

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    ShareNativeAdListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The identity check skips callbacks for any ad object other than the one stored in the
        // activity's nativeAd field, and it skips them when that field is null.
        if (this.activity.nativeAd != null && this.activity.nativeAd == ad) {
            this.activity.inflateAd(this.activity.nativeAd);
        }
    }
}
