package garuda.photoeditor.sivajimaharaj;

/**
 * Selection by scrolling the row, which does what ColorItemClickListener does for a tap.
 */
class ColorItemSelectListener extends ColorItemClickListener {

    ColorItemSelectListener(Sticker_Text_Activity activity) {
        super(activity);
    }
}
