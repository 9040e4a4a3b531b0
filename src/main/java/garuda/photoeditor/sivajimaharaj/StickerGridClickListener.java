/*
 * Turns a tap in the sticker grid into a sticker: the position indexes activity.stickerIds, and
 * that entry goes to addSticker before the dialog closes.
 */
package garuda.photoeditor.sivajimaharaj;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * Adds the chosen sticker to the picture and closes the sticker dialog.
 */
class StickerGridClickListener implements AdapterView.OnItemClickListener {

    final Sticker_Text_Activity activity;
    final Dialog dialog;

    StickerGridClickListener(Sticker_Text_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // stickerIds must follow the grid's order, so that position n adds the n-th sticker shown.
        this.activity.addSticker(this.activity.stickerIds.get(position));
        this.dialog.dismiss();
    }
}
