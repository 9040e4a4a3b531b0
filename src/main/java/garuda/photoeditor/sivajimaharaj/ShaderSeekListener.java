package garuda.photoeditor.sivajimaharaj;

import android.widget.SeekBar;

/**
 * The text's shadow size follows the shadow bar; 0 takes the shadow off.
 */
class ShaderSeekListener implements SeekBar.OnSeekBarChangeListener {

    final Sticker_Text_Activity activity;

    ShaderSeekListener(Sticker_Text_Activity activity) {
        this.activity = activity;
    }

    // The shadow's size is the bar's progress, its colour the chosen shadow colour.
    static void applyShadow(Sticker_Text_Activity activity) {
        activity.textInput.setShadowLayer(activity.shaderSeekBar.getProgress(), 2, 2,
                activity.colorValues.get(activity.shaderIndex));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        applyShadow(this.activity);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
