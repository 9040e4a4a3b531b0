/*
 * Supplies palette cells, one per ARGB int in colors, each painted with that colour, and shows a
 * chooser marker on the one selected position. Views from color_item are reused through a
 * PaletteHolder tag that caches the colour and marker image views. Changing the selection only
 * updates the stored index, so the display catches up when cells are next bound.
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

public class ColorPaletteAdapter extends BaseAdapter {
    Context context;
    private ArrayList<Integer> colors;
    /**
     * Position whose cell shows the chooser marker. It defaults to 0, so index 0 is marked before
     * any setSelected call.
     */
    private int selected;

    public ColorPaletteAdapter(Context context, ArrayList<Integer> colors) {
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
        PaletteHolder paletteHolder;
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.color_item, null);
            paletteHolder = new PaletteHolder();
            paletteHolder.colorView = (ImageView) view.findViewById(R.id.text_color);
            paletteHolder.chooserView = (ImageView) view.findViewById(R.id.text_color_chooser);
            view.setTag(paletteHolder);
        } else {
            paletteHolder = (PaletteHolder) view.getTag();
        }
        // Each entry is an ARGB value, so 0xFF0000FF paints the cell opaque blue.
        paletteHolder.colorView.setBackgroundColor(colors.get(i));
        // Both branches set visibility, so a recycled cell never keeps a stale marker.
        if (selected == i) {
            paletteHolder.chooserView.setVisibility(View.VISIBLE);
        }
        else {
            paletteHolder.chooserView.setVisibility(View.GONE);
        }
        return view;
    }

    static class PaletteHolder {
        ImageView chooserView;
        ImageView colorView;

        PaletteHolder() {
        }
    }
}
