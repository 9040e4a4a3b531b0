/*
 * Click handler that forwards a tap to Status_Activity.onBackPressed, so the view acts like the
 * system back key.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import android.view.View;

class StatusBackListener implements View.OnClickListener {
    final Status_Activity activity;

    StatusBackListener(Status_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
