/*
 * The counterpart of TextToolClickListener: where that hides the keyboard to show a panel, this
 * hides the panels and brings the keyboard back.
 */
package garuda.photoeditor.sivajimaharaj;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the text dialog's panels and shows the keyboard for the text.
 */
class KeyboardToggleListener implements View.OnClickListener {

    final Sticker_Text_Activity activity;

    KeyboardToggleListener(Sticker_Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.hideTextPanels();
        // showSoftInput needs the text field to hold focus, so focus is requested first.
        this.activity.textInput.requestFocus();
        this.activity.inputMethodManager.showSoftInput(this.activity.textInput, InputMethodManager.SHOW_IMPLICIT);
    }
}
