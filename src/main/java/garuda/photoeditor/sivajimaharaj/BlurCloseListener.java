/*
 * Click handler wired to TiltShiftActivity's textBlurCloseLayout; it passes mode 0 to
 * blurProcessor, which is assigned only once both blurred bitmaps are ready.
 */
package garuda.photoeditor.sivajimaharaj;

import android.view.View;

class BlurCloseListener implements View.OnClickListener {

    final TiltShiftActivity activity;

    BlurCloseListener(TiltShiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.blurProcessor.setBlurMode(0);
    }
}
