/*
 * Shows a grid of sticker drawables by resource id, loading each into an item_sticker cell with
 * Glide. A click on the image goes to a StickerClickListener for that position, which saves the
 * sticker and opens it in View_Activity.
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

public class StickerAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<Integer> stickerIds;
    ImageView stickerView;
    ImageView shareView;

    public StickerAdapter(Context context, ArrayList<Integer> stickers) {
        this.context = context;
        this.stickerIds = stickers;
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return this.stickerIds.size();
    }

    public Object getItem(int i) {
        return this.stickerIds.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_sticker, null);
        }
        this.stickerView = (ImageView) view.findViewById(R.id.imgsticker);
        this.shareView = (ImageView) view.findViewById(R.id.share);
        Glide.with(this.context).load(this.stickerIds.get(i)).into(this.stickerView);
        // A new listener replaces the old one on each bind, so a recycled cell always reports its
        // current position.
        this.stickerView.setOnClickListener(new StickerClickListener(this, i));
        System.gc();
        return view;
    }

}
