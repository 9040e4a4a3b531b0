/*
 * Discards the text being edited: unlike SaveTextListener, which ends with the same two calls, it
 * draws nothing and adds no sticker.
 */
package garuda.photoeditor.sivajimaharaj;

import android.view.View;

/**
 * Hides the keyboard and closes the text dialog.
 */
class CloseDialogListener implements View.OnClickListener {

    final Sticker_Text_Activity activity;

    CloseDialogListener(Sticker_Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.hideKeyboard(this.activity);
        this.activity.textDialog.dismiss();
    }
}
