/*
 * Click handler that forwards a tap to Sticker_Activity.onBackPressed, so the view acts like the
 * system back key.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import android.view.View;

class StickerBackListener implements View.OnClickListener {
    final Sticker_Activity activity;

    StickerBackListener(Sticker_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
