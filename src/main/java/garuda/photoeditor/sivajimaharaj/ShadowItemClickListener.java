package garuda.photoeditor.sivajimaharaj;

import android.view.View;
import android.widget.AdapterView;

/**
 * The text's shadow takes the colour at the chosen position, marked in its row. A tap and a selection by scrolling the row do the same.
 */
class ShadowItemClickListener implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

    final Sticker_Text_Activity activity;

    ShadowItemClickListener(Sticker_Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        choose(position);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        choose(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    private void choose(int position) {
        this.activity.shaderIndex = position;
        ShaderSeekListener.applyShadow(this.activity);
        this.activity.paletteAdapter.setSelected(position);
        this.activity.paletteAdapter.notifyDataSetChanged();
    }
}
