package garuda.photoeditor.sivajimaharaj;

/**
 * The text's shadow takes the colour at the chosen position, marked in its row.
 */
class ShadowItemClickListener extends TextColorItemClickListener {

    ShadowItemClickListener(Sticker_Text_Activity activity) {
        super(activity);
    }

    @Override
    void choose(int position) {
        this.activity.shaderIndex = position;
        ShaderSeekListener.applyShadow(this.activity);
        this.activity.paletteAdapter.setSelected(position);
        this.activity.paletteAdapter.notifyDataSetChanged();
    }
}
