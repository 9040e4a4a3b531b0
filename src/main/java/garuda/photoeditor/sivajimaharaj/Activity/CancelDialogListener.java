/*
 * Click handler that cancels the dialog passed to its constructor; cancel, unlike dismiss, also
 * runs any cancel listener set on that dialog.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final MyCreationActivity activity;
    final Dialog dialog;

    CancelDialogListener(MyCreationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }
}
