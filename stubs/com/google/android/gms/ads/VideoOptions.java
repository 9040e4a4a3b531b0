// Stand-in for the Google Mobile Ads SDK, which is not served: no ad is ever loaded here.
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
