package garuda.photoeditor.sivajimaharaj;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * All callbacks are empty, so errors and dismissals are ignored. showFacebookInterstitial checks
 * load state itself.
 */
class FacebookInterstitialListener implements InterstitialAdListener {

    final Second_Activity activity;

    FacebookInterstitialListener(Second_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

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
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

}
