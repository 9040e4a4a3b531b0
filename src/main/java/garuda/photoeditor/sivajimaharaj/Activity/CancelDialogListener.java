package garuda.photoeditor.sivajimaharaj.Activity;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog with cancel(), which also runs any cancel listener it has. Nothing is deleted.
 */
class CancelDialogListener implements View.OnClickListener {
    final MyCreationActivity activity;
    final Dialog dialog;

    CancelDialogListener(MyCreationActivity activity2, Dialog dialog2) {
        this.activity = activity2;
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }
}
