package garuda.photoeditor.sivajimaharaj.Activity;

import android.view.View;

/**
 * Finishes the creations screen, which removes it from the back stack.
 */
class FinishClickListener implements View.OnClickListener {
    final MyCreationActivity activity;

    FinishClickListener(MyCreationActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
