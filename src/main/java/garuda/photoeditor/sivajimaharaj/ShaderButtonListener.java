package garuda.photoeditor.sivajimaharaj;

import android.widget.LinearLayout;

/**
 * Shows the text dialog's shadow panel, hiding the keyboard and the other panels.
 */
class ShaderButtonListener extends TextToolClickListener {

    ShaderButtonListener(Sticker_Text_Activity activity) {
        super(activity);
    }

    @Override
    LinearLayout panel() {
        return this.activity.shaderPanel;
    }
}
