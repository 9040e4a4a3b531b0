/*
 * Opens the home screen, then asks the start screen to show its interstitial.
 */
package garuda.photoeditor.sivajimaharaj;

import android.content.Intent;
import android.view.View;

class StartClickListener implements View.OnClickListener {

    final Start_Activity_Big_Joker activity;

    StartClickListener(Start_Activity_Big_Joker activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(activity, Second_Activity.class));
        // The interstitial call comes after the new screen is started; the start screen itself is
        // not finished here.
        this.activity.showFacebookInterstitial();
    }
}
