// Stand-in for the Google Mobile Ads SDK, which is not served: no ad is ever loaded here.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

/** A loaded native ad's assets, under the names the app calls them. The stand-in serves none. */
public abstract class UnifiedNativeAd {
    /** Destroys the ad. */
    public abstract void a();

    public abstract CharSequence b();

    public abstract CharSequence c();

    public abstract CharSequence d();

    public abstract CharSequence e();

    public abstract Image f();

    public abstract CharSequence h();

    public abstract Double i();

    public abstract CharSequence j();

    public abstract VideoController k();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable a();
    }
}
