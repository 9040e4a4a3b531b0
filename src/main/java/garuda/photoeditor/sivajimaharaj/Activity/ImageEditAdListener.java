/*
 * AdMob listener for the image-edit screen. It only writes to the error log when an interstitial
 * loads or fails to load. The three single-letter overrides have empty bodies.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class ImageEditAdListener extends AdListener {
    final ImageEdit activity;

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

    ImageEditAdListener(ImageEdit activity) {
        this.activity = activity;
    }
}
