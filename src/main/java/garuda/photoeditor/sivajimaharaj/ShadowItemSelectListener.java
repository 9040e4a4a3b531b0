package garuda.photoeditor.sivajimaharaj;

/**
 * Selection by scrolling the row, which does what ShadowItemClickListener does for a tap.
 */
class ShadowItemSelectListener extends ShadowItemClickListener {

    ShadowItemSelectListener(Sticker_Text_Activity activity) {
        super(activity);
    }
}
