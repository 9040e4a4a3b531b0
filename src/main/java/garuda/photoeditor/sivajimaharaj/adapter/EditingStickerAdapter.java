/*
 * Shows a grid of sticker images whose entries are drawable resource ids. Each entry is loaded
 * with Glide into a reused sticker_item cell.
 */
package garuda.photoeditor.sivajimaharaj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import garuda.photoeditor.sivajimaharaj.R;

import java.util.ArrayList;

public class EditingStickerAdapter extends BaseAdapter {
    Context context;
    ArrayList<Integer> stickers;
    ImageView stickerView;

    private LayoutInflater inflater;

    public EditingStickerAdapter(Context context, ArrayList<Integer> stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    public int getCount() {
        return this.stickers.size();
    }

    public Object getItem(int i) {
        return this.stickers.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        // The inflater is looked up on every call but is only used when no recycled view is passed
        // in.
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            view = this.inflater.inflate(R.layout.sticker_item, null);
        }
        // stickerView holds only the image view of the most recently bound cell. It is reassigned
        // on each call, so it does not refer to any particular row.
        this.stickerView = (ImageView) view.findViewById(R.id.img_editing);
        // When a new load starts, Glide clears any pending request on the same image view, so a
        // recycled cell does not end up showing an earlier sticker.
        Glide.with(this.context).load(this.stickers.get(i)).into(this.stickerView);
        System.gc();
        return view;
    }
}
