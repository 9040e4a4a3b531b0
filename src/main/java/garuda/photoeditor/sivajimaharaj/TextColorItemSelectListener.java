package garuda.photoeditor.sivajimaharaj;

/**
 * Selection by scrolling the row, which does what TextColorItemClickListener does for a tap.
 */
class TextColorItemSelectListener extends TextColorItemClickListener {

    TextColorItemSelectListener(Sticker_Text_Activity activity) {
        super(activity);
    }
}
