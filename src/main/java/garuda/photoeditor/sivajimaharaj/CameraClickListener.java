/*
 * Click handler for Second_Activity's camera image that asks the system camera for a photo, with
 * the result coming back to Second_Activity.onActivityResult.
 */
package garuda.photoeditor.sivajimaharaj;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class CameraClickListener implements View.OnClickListener {

    final Second_Activity activity;

    CameraClickListener(Second_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent cI = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Request code 0 is never checked on return: onActivityResult treats any successful result
        // as a camera photo.
        this.activity.startActivityForResult(cI, 0);
    }
}
