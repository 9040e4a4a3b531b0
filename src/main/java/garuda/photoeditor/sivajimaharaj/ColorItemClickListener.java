package garuda.photoeditor.sivajimaharaj;

/**
 * The text's background takes the picture at the chosen position, marked in its row.
 */
class ColorItemClickListener extends TextColorItemClickListener {

    ColorItemClickListener(Sticker_Text_Activity activity) {
        super(activity);
    }

    @Override
    void choose(int position) {
        this.activity.textBgMode = 1;
        this.activity.textBgResource = this.activity.bgIds.get(position);
        this.activity.updateTextBackground();
        this.activity.colorResourceAdapter.setSelected(position);
        this.activity.colorResourceAdapter.notifyDataSetChanged();
    }
}
