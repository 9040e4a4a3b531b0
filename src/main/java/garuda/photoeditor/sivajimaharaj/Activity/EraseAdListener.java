/*
 * Facebook interstitial listener for the erase screen. Every callback body is empty, so loading,
 * errors, display, dismissal, clicks and impressions of the ad cause no action in the app.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class EraseAdListener implements InterstitialAdListener {
    /**
     * Kept from the constructor; no callback reads it.
     */
    final EraseActivity activity;

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    EraseAdListener(EraseActivity activity) {
        this.activity = activity;
    }
}
