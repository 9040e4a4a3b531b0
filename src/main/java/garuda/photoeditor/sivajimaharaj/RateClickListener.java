/*
 * Opens the store's details page for the running package, via openPlayStore.
 */
package garuda.photoeditor.sivajimaharaj;

import android.view.View;

/**
 * Opens this app's page in the store.
 */
class RateClickListener implements View.OnClickListener {

    final Start_Activity_Big_Joker activity;

    RateClickListener(Start_Activity_Big_Joker activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // getPackageName gives the installed app's id, so the link follows the package without a
        // constant.
        this.activity.openPlayStore("market://details?id=" + activity.getPackageName());
    }
}
