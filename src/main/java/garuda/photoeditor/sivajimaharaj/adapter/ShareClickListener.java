/*
 * Forwards a click on a creation row's share control to the adapter's listener as share(position),
 * using the index fixed at bind time.
 */
package garuda.photoeditor.sivajimaharaj.adapter;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final CreationAdapter owner;
    final int position;

    ShareClickListener(CreationAdapter creationAdapter, int position) {
        this.owner = creationAdapter;
        this.position = position;
    }

    public void onClick(View view) {
        this.owner.listener.share(this.position);
    }
}
