/*
 * Lists status strings, where each row shows the text with copy and share buttons. On every bind
 * it attaches fresh CopyClickListener and ShareTextClickListener objects. These capture the row
 * index and read items, context and the clipboard fields directly from this adapter.
 */
package garuda.photoeditor.sivajimaharaj.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import garuda.photoeditor.sivajimaharaj.R;

import java.util.ArrayList;

public class StatusAdapter extends BaseAdapter {
    /**
     * Set by CopyClickListener on each copy. This adapter itself never reads them.
     */
    ClipData clip;
    ClipboardManager clipboard;
    ImageView copyButton;
    Context context;
    LayoutInflater inflater;
    ArrayList<String> items;
    ImageView shareButton;
    TextView statusView;

    public StatusAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int i) {
        return this.items.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_status, null);
        }
        // These view fields are reassigned on each bind, so they refer only to the most recently
        // bound row.
        this.statusView = (TextView) view.findViewById(R.id.txtstatus);
        this.copyButton = (ImageView) view.findViewById(R.id.copy);
        this.shareButton= (ImageView) view.findViewById(R.id.share);
        this.statusView.setText(this.items.get(i));
        this.copyButton.setOnClickListener(new CopyClickListener(this, i));
        this.shareButton.setOnClickListener(new ShareTextClickListener(this, i));
        System.gc();
        return view;
    }
}
