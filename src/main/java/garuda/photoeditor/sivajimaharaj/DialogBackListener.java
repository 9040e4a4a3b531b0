/*
 * Closes the dialog handed to its constructor and leaves the picture unchanged; the stored
 * activity is not used by the click.
 */
package garuda.photoeditor.sivajimaharaj;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the sticker dialog.
 */
class DialogBackListener implements View.OnClickListener {

    final Sticker_Text_Activity activity;
    final Dialog dialog;

    DialogBackListener(Sticker_Text_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
