/*
 * Shares a text-only message, the caption from AppConstants followed by this app's store address,
 * and lets the user pick the receiving app in a chooser.
 */
package garuda.photoeditor.sivajimaharaj;

import android.content.Intent;
import android.view.View;

import garuda.photoeditor.sivajimaharaj.util.AppConstants;

/**
 * Shares the app's store address as text, through a chooser.
 */
class ShareClickListener implements View.OnClickListener {

    final Start_Activity_Big_Joker activity;

    ShareClickListener(Start_Activity_Big_Joker activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareText + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        this.activity.startActivity(Intent.createChooser(intent, "Share using"));
    }
}
