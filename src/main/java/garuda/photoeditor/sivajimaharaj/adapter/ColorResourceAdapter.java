/*
 * Shows a list or grid of colour cells whose entries are resource ids rather than raw colour
 * values, with one selected position marked. Views from color_item are recycled through a
 * ResourceColorHolder tag that caches the swatch and marker image views. setSelected only records
 * the index, so the marker changes when cells are rebound.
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

public class ColorResourceAdapter extends BaseAdapter {
    Context context;
    private ArrayList<Integer> colors;
    /**
     * Index of the marked cell. Being an int field it starts at 0, so the first entry is marked
     * until setSelected runs.
     */
    private int selected;

    public ColorResourceAdapter(Context context, ArrayList<Integer> colors) {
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
        ResourceColorHolder resourceColorHolder;
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.color_item, null);
            resourceColorHolder = new ResourceColorHolder();
            resourceColorHolder.colorView = (ImageView) view.findViewById(R.id.text_color);
            resourceColorHolder.chooserView = (ImageView) view.findViewById(R.id.text_color_chooser);
            view.setTag(resourceColorHolder);
        } else {
            resourceColorHolder = (ResourceColorHolder) view.getTag();
        }
        // setBackgroundResource takes a resource id, so each entry must be an R.color or
        // R.drawable value. An ARGB number such as 0xFFFF0000 is not a valid entry here, unlike in
        // the other colour adapters.
        resourceColorHolder.colorView.setBackgroundResource(colors.get(i));
        // Both branches set visibility so a recycled cell drops a stale marker.
        if (selected == i) {
            resourceColorHolder.chooserView.setVisibility(View.VISIBLE);
        }
        else {
            resourceColorHolder.chooserView.setVisibility(View.GONE);
        }
        return view;
    }

    static class ResourceColorHolder {
        ImageView chooserView;
        ImageView colorView;

        ResourceColorHolder() {
        }
    }
}
