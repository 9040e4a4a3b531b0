/*
 * Click handler wired to TiltShiftActivity's textBlurLinearLayout; it passes mode 1 to
 * blurProcessor, which is assigned only once both blurred bitmaps are ready.
 */
package garuda.photoeditor.sivajimaharaj;

import android.view.View;

class BlurLinearListener implements View.OnClickListener {

    final TiltShiftActivity activity;

    BlurLinearListener(TiltShiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.blurProcessor.setBlurMode(1);
    }
}
