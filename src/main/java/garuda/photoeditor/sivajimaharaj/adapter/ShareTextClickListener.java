/*
 * When the share button is clicked, opens the system share chooser with the status text at its row
 * position.
 */
package garuda.photoeditor.sivajimaharaj.adapter;

import android.content.Intent;
import android.view.View;

class ShareTextClickListener implements View.OnClickListener {
    final StatusAdapter owner;
    final int position;

    ShareTextClickListener(StatusAdapter statusAdapter, int position) {
        this.owner = statusAdapter;
        this.position = position;
    }

    public void onClick(View view) {
        // ACTION_SEND with type text/plain lets any app that accepts plain text appear in the
        // chooser.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        intent.putExtra(Intent.EXTRA_TEXT, " Create By : " + this.owner.context.getPackageName());
        intent.putExtra(Intent.EXTRA_TEXT, this.owner.items.get(this.position));
        this.owner.context.startActivity(Intent.createChooser(intent, "Share using"));
    }
}
