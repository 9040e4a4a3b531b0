package garuda.photoeditor.sivajimaharaj;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Only logs: onAdLoaded and onAdFailedToLoad write the result and error code, and the other
 * callbacks are empty.
 */
class InterstitialLoadCallback extends AdListener {

    final TiltShiftActivity activity;


    InterstitialLoadCallback(TiltShiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void I() {
    }

    @Override
    public void K() {
    }

    @Override
    public void onAdLoaded() {
        Log.e("TAG Admob", "The interstitial loaded.");
    }

    @Override
    public void M() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + errorCode);
    }
}
