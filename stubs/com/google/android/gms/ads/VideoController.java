// Stand-in for the Google Mobile Ads SDK, which is not served: no ad is ever loaded here.
package com.google.android.gms.ads;

public class VideoController {
    /** Whether the ad has video content. */
    public boolean a() {
        return false;
    }

    public void a(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
    }
}
