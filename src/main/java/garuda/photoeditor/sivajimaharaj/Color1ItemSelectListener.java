package garuda.photoeditor.sivajimaharaj;

/**
 * Selection by scrolling the row, which does what Color1ItemClickListener does for a tap.
 */
class Color1ItemSelectListener extends Color1ItemClickListener {

    Color1ItemSelectListener(Sticker_Text_Activity activity) {
        super(activity);
    }
}
