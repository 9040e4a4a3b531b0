package garuda.photoeditor.sivajimaharaj;

/**
 * The text's background takes the colour at the chosen position, marked in its row.
 */
class Color1ItemClickListener extends TextColorItemClickListener {

    Color1ItemClickListener(Sticker_Text_Activity activity) {
        super(activity);
    }

    @Override
    void choose(int position) {
        this.activity.textBgMode = 0;
        this.activity.textBgColor = this.activity.colorValues.get(position);
        this.activity.updateTextBackground();
        this.activity.colorAdapter.setSelected(position);
        this.activity.colorAdapter.notifyDataSetChanged();
    }
}
