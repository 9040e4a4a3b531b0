// Stand-in for the Facebook Audience Network SDK, which is not served: no ad is ever loaded here.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A plain, empty view in the banner's place, taking no room. */
public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
