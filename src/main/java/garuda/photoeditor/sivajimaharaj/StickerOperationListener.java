package garuda.photoeditor.sivajimaharaj;

import garuda.photoeditor.sivajimaharaj.Activity.view.StickerView;

/**
 * A touched sticker becomes the one in edit mode, the one before leaving it; a deleted sticker
 * leaves the frame and the list of stickers.
 */
class StickerOperationListener implements StickerView.OperationListener {

    final Sticker_Text_Activity activity;
    final StickerView stickerView;

    StickerOperationListener(Sticker_Text_Activity activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
    }

    @Override
    public void onDeleteClick() {
        this.activity.stickerViews.remove(this.stickerView);
        this.activity.frameMain.removeView(this.stickerView);
    }

    @Override
    public void onEdit(StickerView sticker) {
        if (this.activity.activeSticker != null && this.activity.activeSticker != sticker) {
            this.activity.activeSticker.setInEdit(false);
        }
        this.activity.activeSticker = sticker;
        sticker.setInEdit(true);
    }
}
