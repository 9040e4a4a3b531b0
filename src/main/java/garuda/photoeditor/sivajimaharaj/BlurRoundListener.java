/*
 * Click handler wired to TiltShiftActivity's textBlurRoundLayout; it passes mode 2 to
 * blurProcessor, which is assigned only once both blurred bitmaps are ready.
 */
package garuda.photoeditor.sivajimaharaj;

import android.view.View;

class BlurRoundListener implements View.OnClickListener {

    final TiltShiftActivity activity;

    BlurRoundListener(TiltShiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.blurProcessor.setBlurMode(2);
    }
}
