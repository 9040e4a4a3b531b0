// Stand-in for the Google Mobile Ads SDK, which is not served: no ad is ever loaded here.
package com.google.android.gms.ads;

/** Callbacks under the names the app calls them; the stand-in never calls them. */
public abstract class AdListener {
    public void I() {
    }

    public void K() {
    }

    public void onAdLoaded() {
    }

    public void M() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
