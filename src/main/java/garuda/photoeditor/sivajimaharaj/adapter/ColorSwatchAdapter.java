/*
 * Fills a list or grid of swatch cells, each painted with one ARGB int from colors, and marks the
 * cell at the selected index. Cells come from color_item and are recycled through a SwatchHolder
 * tag that caches the swatch and marker views. setSelected only stores the index, so the marker
 * follows when the cells are next bound.
 */
package garuda.photoeditor.sivajimaharaj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import garuda.photoeditor.sivajimaharaj.R;

import java.util.ArrayList;

public class ColorSwatchAdapter extends BaseAdapter {
    Context context;
    private ArrayList<Integer> colors;
    /**
     * Position whose swatch shows the chooser marker. It starts at 0 by default, so the first
     * swatch is marked until setSelected is called.
     */
    private int selected;

    public ColorSwatchAdapter(Context context, ArrayList<Integer> colors) {
        this.context = context;
        this.colors = colors;
    }

    public void setSelected(int i) {
        this.selected = i;
    }

    public int getCount() {
        return this.colors.size();
    }

    public Object getItem(int i) {
        return this.colors.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        SwatchHolder swatchHolder;
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.color_item, null);
            swatchHolder = new SwatchHolder();
            swatchHolder.colorView = (ImageView) view.findViewById(R.id.text_color);
            swatchHolder.chooserView = (ImageView) view.findViewById(R.id.text_color_chooser);
            view.setTag(swatchHolder);
        } else {
            swatchHolder = (SwatchHolder) view.getTag();
        }
        // The int is used as the colour directly, for example 0xFF00FF00 paints the swatch opaque
        // green.
        swatchHolder.colorView.setBackgroundColor(colors.get(i));
        // Both branches set visibility, because a recycled cell may carry the marker from its old
        // position.
        if (selected == i) {
            swatchHolder.chooserView.setVisibility(View.VISIBLE);
        }
        else {
            swatchHolder.chooserView.setVisibility(View.GONE);
        }
        return view;
    }

    static class SwatchHolder {
        ImageView chooserView;
        ImageView colorView;

        SwatchHolder() {
        }
    }

}
