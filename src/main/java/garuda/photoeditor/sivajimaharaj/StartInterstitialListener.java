package garuda.photoeditor.sivajimaharaj;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * All callbacks are empty; showFacebookInterstitial checks load state itself.
 */
class StartInterstitialListener implements InterstitialAdListener {

    final Start_Activity_Big_Joker activity;

    StartInterstitialListener(Start_Activity_Big_Joker activity) {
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
