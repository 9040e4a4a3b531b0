/*
 * AdMob listener for the free-crop screen. It only writes to the error log when an interstitial
 * loads or fails to load. The three single-letter overrides have empty bodies.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class FreeCropAdListener extends AdListener {
    final FreeCropActivity activity;

    @Override
    public void I() {
    }

    @Override
    public void K() {
    }

    @Override
    public void M() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The int code from the SDK is appended to the message as is.
        Log.e("TAG Admob", "The interstitial wasn't loaded yet :" + errorCode);
    }

    @Override
    public void onAdLoaded() {
        Log.e("TAG Admob", "The interstitial loaded.");
    }

    FreeCropAdListener(FreeCropActivity activity) {
        this.activity = activity;
    }
}
