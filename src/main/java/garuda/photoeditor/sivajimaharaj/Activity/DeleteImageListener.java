/*
 * Click handler for an image-delete dialog. It deletes the file at the stored position in
 * MyCreationActivity's shared static path list, removes that entry, refreshes the activity's
 * adapter and closes the dialog.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class DeleteImageListener implements View.OnClickListener {
    final MyCreationActivity activity;
    final Dialog dialog;
    final int position;

    DeleteImageListener(MyCreationActivity activity, int position, Dialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed when the listener is built, so it must still be a valid index into
        // imagePaths when the user taps.
        File file = new File(MyCreationActivity.imagePaths.get(this.position));
        if (file.exists()) {
            file.delete();
        }
        // The entry is removed even when the file was already gone, so the list and the adapter
        // stay in step.
        MyCreationActivity.imagePaths.remove(this.position);
        this.activity.adapter.notifyDataSetChanged();
        // The message appears only after the last remaining image is removed.
        if (MyCreationActivity.imagePaths.size() == 0) {
            Toast.makeText(this.activity, "No Image Found..", Toast.LENGTH_SHORT).show();
        }
        this.dialog.dismiss();
    }
}
