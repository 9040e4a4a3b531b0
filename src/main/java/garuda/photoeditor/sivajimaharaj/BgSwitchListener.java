package garuda.photoeditor.sivajimaharaj;

import android.widget.CompoundButton;

/**
 * Turns the text's background on or off with the switch.
 */
class BgSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final Sticker_Text_Activity activity;

    BgSwitchListener(Sticker_Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        this.activity.updateTextBackground();
    }
}
