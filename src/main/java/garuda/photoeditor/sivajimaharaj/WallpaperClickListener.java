/*
 * Opens wallpaper_Activity from Second_Activity, then asks for the AdMob interstitial, which
 * appears only if already loaded and otherwise is just logged.
 */
package garuda.photoeditor.sivajimaharaj;

import android.content.Intent;
import android.view.View;

import garuda.photoeditor.sivajimaharaj.Activity.wallpaper_Activity;

class WallpaperClickListener implements View.OnClickListener {

    final Second_Activity activity;

    WallpaperClickListener(Second_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, wallpaper_Activity.class);
        this.activity.startActivity(i);
        this.activity.showAdMobInterstitial();
    }
}
