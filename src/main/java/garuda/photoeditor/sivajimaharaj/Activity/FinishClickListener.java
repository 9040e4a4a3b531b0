/*
 * Click handler that closes MyCreationActivity by calling finish directly, without going through
 * onBackPressed.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final MyCreationActivity activity;

    FinishClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
