/*
 * Sends the user to a store search for the publisher's apps, through the activity's openPlayStore.
 */
package garuda.photoeditor.sivajimaharaj;

import android.view.View;

import garuda.photoeditor.sivajimaharaj.util.AppConstants;

/**
 * Opens the store's page of the publisher's apps.
 */
class MoreClickListener implements View.OnClickListener {

    final Start_Activity_Big_Joker activity;

    MoreClickListener(Start_Activity_Big_Joker activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The pub: query limits the store search to apps listed under AppConstants.publisherName.
        this.activity.openPlayStore("market://search?q=pub:" + AppConstants.publisherName);
    }
}
