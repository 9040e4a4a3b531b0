/*
 * Previews a list of typefaces, one row each, by drawing the app name string from resources in
 * that row's typeface inside an item_font view.
 */
package garuda.photoeditor.sivajimaharaj.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import garuda.photoeditor.sivajimaharaj.R;

import java.util.ArrayList;

public class FontAdapter extends BaseAdapter {
    ArrayList<Typeface> typefaces;
    Context context;
    private final String myText;
    private LayoutInflater mInflater;
    /**
     * Holds only the text view of the last bound row and is overwritten on each getView call.
     */
    TextView tvFontSample;

    public FontAdapter(Context context, ArrayList<Typeface> typefaces,
                       String myText) {
        this.context = context;
        this.typefaces = typefaces;
        this.myText = myText;
        this.mInflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return this.typefaces.size();
    }

    @Override
    public Object getItem(int i) {
        return this.typefaces.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.mInflater.inflate(R.layout.item_font, null);
        }
        this.tvFontSample = (TextView) view.findViewById(R.id.menu_item_title);
        this.tvFontSample.setText(R.string.app_name);
        // The typeface is set again on every bind, so a recycled row never keeps the font of its
        // previous position.
        this.tvFontSample.setTypeface(this.typefaces.get(i));
        System.gc();
        return view;
    }
}
