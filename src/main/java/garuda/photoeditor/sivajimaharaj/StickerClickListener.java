/*
 * Opens Sticker_Activity from Second_Activity, then tries the Facebook interstitial, which shows
 * only if one has loaded since the last resume.
 */
package garuda.photoeditor.sivajimaharaj;

import android.content.Intent;
import android.view.View;

import garuda.photoeditor.sivajimaharaj.Activity.Sticker_Activity;

class StickerClickListener implements View.OnClickListener {

    final Second_Activity activity;

    StickerClickListener(Second_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, Sticker_Activity.class);
        this.activity.startActivity(i);
        this.activity.showFacebookInterstitial();
    }
}
