/*
 * Forwards a click on a creation row's delete control to the adapter's listener as
 * delete(position), using the index captured at bind time.
 */
package garuda.photoeditor.sivajimaharaj.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final CreationAdapter owner;
    final int position;

    DeleteClickListener(CreationAdapter creationAdapter, int position) {
        this.owner = creationAdapter;
        this.position = position;
    }

    public void onClick(View view) {
        this.owner.listener.delete(this.position);
    }
}
