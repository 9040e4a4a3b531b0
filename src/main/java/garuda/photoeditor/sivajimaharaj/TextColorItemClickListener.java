package garuda.photoeditor.sivajimaharaj;

import android.view.View;
import android.widget.AdapterView;

/**
 * The text takes the colour at the chosen position, marked in its row. A tap and a selection by
 * scrolling the row do the same. The text dialog's other colour rows choose as this one does, each
 * with its own choice.
 */
class TextColorItemClickListener implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

    final Sticker_Text_Activity activity;

    TextColorItemClickListener(Sticker_Text_Activity activity) {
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

    void choose(int position) {
        this.activity.colorIndex = position;
        this.activity.textInput.setTextColor(this.activity.colorValues.get(position));
        this.activity.swatchAdapter.setSelected(position);
        this.activity.swatchAdapter.notifyDataSetChanged();
    }
}
