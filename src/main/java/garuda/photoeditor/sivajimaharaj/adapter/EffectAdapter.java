/*
 * Lists effect thumbnails read from the app's assets, one per relative asset path in paths, each
 * shown as a 64×64 bitmap inside a card from bg_item. Cells are inflated once, and their image and
 * card views are cached in an EffectHolder tag for reuse.
 */
package garuda.photoeditor.sivajimaharaj.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import garuda.photoeditor.sivajimaharaj.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class EffectAdapter extends BaseAdapter {

    private static LayoutInflater inflater = null;
    ArrayList<String> paths = new ArrayList<>();
    int screenWidth;
    int selectedPosition;
    private Activity activity;

    public EffectAdapter(ArrayList<String> effects, Activity context) {
        activity = context;
        this.paths = effects;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int selectPosition(int i) {
        selectedPosition = i;
        return i;
    }

    public int getCount() {
        return this.paths.size();
    }

    /**
     * Returns the boxed position, not the asset path at that position.
     */
    public Object getItem(int i) {
        return i;
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        EffectHolder effectHolder;
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.bg_item, viewGroup, false);
            effectHolder = new EffectHolder();
            effectHolder.thumbView = (ImageView) view.findViewById(R.id.effect_thumb);
            effectHolder.cardView = (CardView) view.findViewById(R.id.ll_effect);
            view.setTag(effectHolder);
        } else {
            effectHolder = (EffectHolder) view.getTag();
        }
        // Every bind reopens and decodes the full asset, then scales it to 64×64 without
        // filtering. Try-with-resources closes the stream even if decoding throws. On an
        // IOException the trace is printed and the image view keeps whatever bitmap it already
        // had.
        try (InputStream stream = activity.getAssets().open(this.paths.get(i))) {
            effectHolder.thumbView.setImageBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeStream(stream), 64, 64, false));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Every card gets the same aaa background, whatever its position.
        effectHolder.cardView.setBackgroundResource(R.drawable.aaa);
        System.gc();
        return view;
    }

    static class EffectHolder {
        CardView cardView;
        ImageView thumbView;

        EffectHolder() {
        }
    }
}
