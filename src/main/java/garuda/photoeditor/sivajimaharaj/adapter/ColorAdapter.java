/*
 * Feeds a list or grid of solid colour cells from a list of ARGB ints and marks one cell as
 * selected. Each cell is inflated from color_item once, and its two image views are cached in a
 * ColorHolder tag so a reused cell is only rebound. setSelected only stores the index, so the
 * marker moves when getView next runs for the affected cells.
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

public class ColorAdapter extends BaseAdapter {
    Context context;
    private ArrayList<Integer> colors;
    /**
     * Index of the marked cell. As an int field it starts at 0, so the first colour shows the
     * marker until setSelected is called.
     */
    private int selected;

    public ColorAdapter(Context context, ArrayList<Integer> colors) {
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
        ColorHolder colorHolder;
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.color_item, null);
            colorHolder = new ColorHolder();
            colorHolder.colorView = (ImageView) view.findViewById(R.id.text_color);
            colorHolder.chooserView = (ImageView) view.findViewById(R.id.text_color_chooser);
            view.setTag(colorHolder);
        } else {
            colorHolder = (ColorHolder) view.getTag();
        }
        // colors.get(i) is the colour value itself, for example 0xFFFF0000 for opaque red, painted
        // directly as the cell background.
        colorHolder.colorView.setBackgroundColor(colors.get(i));
        // Both branches set visibility, because a recycled cell may still show the marker from its
        // old position.
        if (selected == i) {
            colorHolder.chooserView.setVisibility(View.VISIBLE);
        }
        else {
            colorHolder.chooserView.setVisibility(View.GONE);
        }
        return view;

    }

    static class ColorHolder {
        ImageView chooserView;
        ImageView colorView;

        ColorHolder() {
        }
    }

}
