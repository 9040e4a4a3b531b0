package garuda.photoeditor.sivajimaharaj;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Hides the keyboard and the text dialog's other panels, and shows the font panel. The colour and
 * shadow buttons do the same for their own panels.
 */
class TextToolClickListener implements View.OnClickListener {

    final Sticker_Text_Activity activity;

    TextToolClickListener(Sticker_Text_Activity activity) {
        this.activity = activity;
    }

    LinearLayout panel() {
        return this.activity.fontPanel;
    }

    @Override
    public void onClick(View view) {
        this.activity.hideKeyboard(this.activity);
        this.activity.hideTextPanels();
        panel().setVisibility(View.VISIBLE);
    }
}
