/*
 * Opens Status_Activity from Second_Activity, then asks for the AdMob interstitial, which appears
 * only if already loaded and otherwise is just logged.
 */
package garuda.photoeditor.sivajimaharaj;

import android.content.Intent;
import android.view.View;

import garuda.photoeditor.sivajimaharaj.Activity.Status_Activity;

class StatusClickListener implements View.OnClickListener {

    final Second_Activity activity;

    StatusClickListener(Second_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, Status_Activity.class);
        this.activity.startActivity(i);
        this.activity.showAdMobInterstitial();
    }
}
