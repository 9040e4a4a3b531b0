package garuda.photoeditor.sivajimaharaj;

import android.widget.LinearLayout;

/**
 * Shows the text dialog's colour panel, hiding the keyboard and the other panels.
 */
class ColorButtonListener extends TextToolClickListener {

    ColorButtonListener(Sticker_Text_Activity activity) {
        super(activity);
    }

    @Override
    LinearLayout panel() {
        return this.activity.colorPanel;
    }
}
