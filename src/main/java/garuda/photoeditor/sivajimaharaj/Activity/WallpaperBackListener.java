/*
 * Click handler that forwards a tap to wallpaper_Activity.onBackPressed, so the view acts like the
 * system back key.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import android.view.View;

class WallpaperBackListener implements View.OnClickListener {
    final wallpaper_Activity activity;

    WallpaperBackListener(wallpaper_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
