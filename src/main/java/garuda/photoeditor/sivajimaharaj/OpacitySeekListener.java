/*
 * Maps the opacity bar onto the text field's alpha, which SaveTextListener later reads to draw the
 * sticker at the same opacity.
 */
package garuda.photoeditor.sivajimaharaj;

import android.widget.SeekBar;

/**
 * The text's opacity follows the opacity bar, 0 to 100.
 */
class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {

    final Sticker_Text_Activity activity;

    OpacitySeekListener(Sticker_Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dividing by 100f gives a float from 0 to 1, e.g. progress 40 gives alpha 0.4; integer
        // division would give only 0 or 1.
        this.activity.textInput.setAlpha(progress / 100f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
