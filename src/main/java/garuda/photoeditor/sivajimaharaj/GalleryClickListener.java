/*
 * Sends Second_Activity's gallery tap to ImageSelectionActivity with a noOfImage extra of 1, then
 * finishes Second_Activity so back does not return to it.
 */
package garuda.photoeditor.sivajimaharaj;

import android.content.Intent;
import android.view.View;

import garuda.photoeditor.sivajimaharaj.gallery.ImageSelectionActivity;

class GalleryClickListener implements View.OnClickListener {

    final Second_Activity activity;

    GalleryClickListener(Second_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ImageSelectionActivity.class);
        intent.putExtra("noOfImage", 1);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
