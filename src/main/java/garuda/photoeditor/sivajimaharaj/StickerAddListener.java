package garuda.photoeditor.sivajimaharaj;

import garuda.photoeditor.sivajimaharaj.Activity.view.StickerView;

/**
 * The listener of a sticker made from a bitmap (the text), which behaves as a drawable sticker's.
 */
class StickerAddListener extends StickerOperationListener {

    StickerAddListener(Sticker_Text_Activity activity, StickerView stickerView) {
        super(activity, stickerView);
    }
}
