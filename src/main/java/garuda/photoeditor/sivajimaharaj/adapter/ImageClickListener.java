/*
 * Forwards a click on a creation thumbnail to the adapter's listener as open(position), using the
 * index captured at bind time.
 */
package garuda.photoeditor.sivajimaharaj.adapter;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final CreationAdapter owner;
    final int position;

    ImageClickListener(CreationAdapter creationAdapter, int position) {
        this.owner = creationAdapter;
        this.position = position;
    }

    public void onClick(View view) {
        this.owner.listener.open(this.position);
    }
}
