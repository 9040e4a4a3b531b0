/*
 * Hands the privacy-policy address to an app that can view it, through an implicit ACTION_VIEW
 * intent.
 */
package garuda.photoeditor.sivajimaharaj;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import garuda.photoeditor.sivajimaharaj.util.AppConstants;

/**
 * Opens the privacy-policy web page.
 */
class PolicyClickListener implements View.OnClickListener {

    final Start_Activity_Big_Joker activity;

    PolicyClickListener(Start_Activity_Big_Joker activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The address is used exactly as AppConstants.privacyPolicyUrl holds it.
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.privacyPolicyUrl)));
    }
}
