/*
 * Opens MyCreationActivity from Second_Activity, then tries the Facebook interstitial, which shows
 * only if one has finished loading since the last resume.
 */
package garuda.photoeditor.sivajimaharaj;

import android.content.Intent;
import android.view.View;

import garuda.photoeditor.sivajimaharaj.Activity.MyCreationActivity;

class CreationClickListener implements View.OnClickListener {

    final Second_Activity activity;

    CreationClickListener(Second_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MyCreationActivity.class);
        this.activity.startActivity(intent);
        this.activity.showFacebookInterstitial();

    }
}
