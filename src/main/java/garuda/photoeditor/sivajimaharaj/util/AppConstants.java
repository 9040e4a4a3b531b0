package garuda.photoeditor.sivajimaharaj.util;

import android.graphics.Bitmap;

/**
 * Names and texts shared by the screens. Like AdUnitIds, the publisher's name and the policy's
 * address are placeholders to fill in before release.
 */
public class AppConstants {
    /** The folder under external storage where pictures are saved and listed. */
    public static String folderName = "Photo Editor";
    /** The caption used when sharing. */
    public static String shareText = "Edited with Photo Editor.";
    public static String publisherName = "YOUR_PUBLISHER_NAME";
    public static String privacyPolicyUrl = "https://example.com/YOUR_PRIVACY_POLICY";

    /** The bitmap scaled to fit inside width by height, keeping its proportions. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
