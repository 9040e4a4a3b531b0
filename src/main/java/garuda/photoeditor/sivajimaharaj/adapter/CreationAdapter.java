/*
 * Binds a RecyclerView of saved images, where each row shows a thumbnail loaded from a path string
 * and has share and delete controls. The adapter holds no action logic. Each bind attaches three
 * small listeners that forward the row index to the caller's CreationActionListener as open, share
 * or delete.
 */
package garuda.photoeditor.sivajimaharaj.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import garuda.photoeditor.sivajimaharaj.R;

import java.util.ArrayList;

public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationHolder> {
    CreationActionListener listener;
    ArrayList<String> paths;
    Context context;

    public CreationAdapter(Context context, CreationActionListener listener, ArrayList<String> paths) {
        this.context = context;
        this.listener = listener;
        this.paths = paths;
    }

    public int getItemCount() {
        return this.paths.size();
    }

    public void onBindViewHolder(CreationHolder creationHolder, int i) {
        // The path string is parsed as a Uri and decoded by the image view itself, with no
        // separate loader or cache.
        creationHolder.thumbnail.setImageURI(Uri.parse(this.paths.get(i)));
        // The listeners are recreated on every bind and capture i. The index they report is the
        // adapter position at bind time and stays fixed until the row is bound again.
        creationHolder.thumbnail.setOnClickListener(new ImageClickListener(this, i));
        creationHolder.shareLayout.setOnClickListener(new ShareClickListener(this, i));
        creationHolder.deleteLayout.setOnClickListener(new DeleteClickListener(this, i));
    }

    public CreationHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CreationHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mycreation_items, viewGroup, false));
    }

    /**
     * Implemented by the hosting screen. Each method receives the row index into paths.
     */
    public interface CreationActionListener {
        void delete(int i);

        void open(int i);

        void share(int i);
    }

    public class CreationHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        LinearLayout shareLayout;
        LinearLayout deleteLayout;

        public CreationHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.iv_creationimage);
            this.shareLayout = (LinearLayout) view.findViewById(R.id.ll_share);
            this.deleteLayout = (LinearLayout) view.findViewById(R.id.ll_delete);
        }

    }
}
