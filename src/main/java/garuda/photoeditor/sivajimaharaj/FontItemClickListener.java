/*
 * The tapped position is kept in fontIndex for the activity, and the same position picks the
 * Typeface from activity.fonts.
 */
package garuda.photoeditor.sivajimaharaj;

import android.view.View;
import android.widget.AdapterView;

/**
 * The text takes the font at the chosen position.
 */
class FontItemClickListener implements AdapterView.OnItemClickListener {

    final Sticker_Text_Activity activity;

    FontItemClickListener(Sticker_Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.fontIndex = position;
        // The list's positions must line up with activity.fonts; a position past its end makes get
        // throw.
        this.activity.textInput.setTypeface(this.activity.fonts.get(position));
    }
}
