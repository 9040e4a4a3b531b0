package garuda.photoeditor.sivajimaharaj;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Only logs: onAdLoaded and onAdFailedToLoad write the result and error code of the native ad's
 * load.
 */
class AdLoaderListener extends AdListener {

    final Second_Activity activity;

    AdLoaderListener(Second_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Log.e("TAG Admob", "The native ad loaded.");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("TAG Admob", "The native ad wasn't loaded :" + errorCode);
    }
}
