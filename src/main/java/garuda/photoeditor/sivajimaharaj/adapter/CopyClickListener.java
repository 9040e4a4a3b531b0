/*
 * When its view is clicked, copies the status string at its position in the owning StatusAdapter
 * to the system clipboard and shows a short toast.
 */
package garuda.photoeditor.sivajimaharaj.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyClickListener implements View.OnClickListener {
    final StatusAdapter owner;
    /**
     * Index into owner.items, fixed when the row was bound.
     */
    final int position;

    CopyClickListener(StatusAdapter statusAdapter, int position) {
        this.owner = statusAdapter;
        this.position = position;
    }

    public void onClick(View view) {
        // The clipboard manager and the clip are stored on the adapter's fields and are
        // overwritten on every click.
        this.owner.clipboard = (ClipboardManager) this.owner.context.getSystemService(Context.CLIPBOARD_SERVICE);
        String status = this.owner.items.get(this.position);
        this.owner.clip = ClipData.newPlainText("text", status);
        this.owner.clipboard.setPrimaryClip(this.owner.clip);
        Toast.makeText(this.owner.context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }
}
