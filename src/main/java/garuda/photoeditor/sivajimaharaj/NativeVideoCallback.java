package garuda.photoeditor.sivajimaharaj;

import com.google.android.gms.ads.VideoController;

/**
 * The native ad's video lifecycle callback; the home screen does not react to the video.
 */
class NativeVideoCallback extends VideoController.VideoLifecycleCallbacks {

    final Second_Activity activity;

    NativeVideoCallback(Second_Activity activity) {
        this.activity = activity;
    }
}
