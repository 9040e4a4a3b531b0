/*
 * Robolectric tests follow a photo from the system picker or the camera into
 * ImageSelectionActivity.selectedBitmap and on to the free-crop screen, then cut it out there. The
 * picker is answered by replying to its started GET_CONTENT request, and the camera by replying
 * with a thumbnail extra. The crop is drawn with touch events mapped from picture pixels to view
 * coordinates. numbered makes pictures whose pixels can all be told apart, which lets the crop
 * test check every kept pixel against its source.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;

import garuda.photoeditor.sivajimaharaj.R;
import garuda.photoeditor.sivajimaharaj.Second_Activity;
import garuda.photoeditor.sivajimaharaj.gallery.ImageSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** A photo comes in from the gallery or the camera and is cut out on the free-crop screen. */
@RunWith(RobolectricTestRunner.class)
public class PhotoInTest {

    // A picture whose every pixel is different, so a wrong pixel cannot pass for a right one.
    static Bitmap numbered(int width, int height) {
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // Each value is i × 97 under an opaque alpha. The values stay distinct while i × 97 is
            // below 2^24, that is for up to 172,961 pixels; the 100 × 80 picture, at 8,000, is
            // well inside that.
            pixels[i] = 0xFF000000 | i * 97;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static void assertStarted(Activity from, Class<?> screen) {
        // getNextStartedActivity takes the intent off the queue, so each call checks the next
        // launch.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static ImageSelectionActivity pickerAnswering(int resultCode, Intent data) {
        // noOfImage 1 asks for one picture, and setup runs the activity up to the launch of the
        // picker.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImageSelectionActivity.class).putExtra("noOfImage", 1);
        ImageSelectionActivity activity = Robolectric.buildActivity(ImageSelectionActivity.class, open).setup().get();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Feeds the reply back as the answer to that exact request.
        shadowOf(activity).receiveResult(pick, resultCode, data);
        return activity;
    }

    @Test
    public void galleryDecodesThePickedImageForTheCropScreen() {
        Bitmap picked = numbered(30, 20);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picked.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://photos/1");
        // The content resolver serves the PNG bytes for this URI. PNG is lossless, so a decoded
        // pixel must match exactly.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));

        ImageSelectionActivity activity = pickerAnswering(Activity.RESULT_OK, new Intent().setData(uri));
        // With numbered pixels, a wrong offset or scale would give a different value at this
        // pixel.
        assertEquals(picked.getPixel(17, 11), ImageSelectionActivity.selectedBitmap.getPixel(17, 11));
        assertStarted(activity, FreeCropActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCancelledOrUnreadablePickTellsTheUserAndGoesHome() {
        ImageSelectionActivity cancelled = pickerAnswering(Activity.RESULT_CANCELED, null);
        assertEquals("No image selected", ShadowToast.getTextOfLatestToast());
        assertStarted(cancelled, Second_Activity.class);
        assertTrue(cancelled.isFinishing());

        // This file URI does not exist, so the read fails, selectedBitmap stays null and the user
        // goes back home.
        ImageSelectionActivity unreadable = pickerAnswering(Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///missing/photo.png")));
        assertEquals("The selected image could not be read", ShadowToast.getTextOfLatestToast());
        assertNull(ImageSelectionActivity.selectedBitmap);
        assertStarted(unreadable, Second_Activity.class);
    }

    @Test
    public void cameraThumbnailGoesToTheCropScreen() {
        Second_Activity home = Robolectric.setupActivity(Second_Activity.class);
        home.findViewById(R.id.camera).performClick();
        Bitmap thumbnail = numbered(16, 12);
        // Replies to whatever the camera button started, with the thumbnail in the data extra.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", thumbnail));
        assertEquals(thumbnail, ImageSelectionActivity.selectedBitmap);
        assertStarted(home, FreeCropActivity.class);
        assertTrue(home.isFinishing());
    }

    // Draws an outline through points given in the picture's own pixels.
    private static void draw(FreeCropActivity.CropView view, float... points) {
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i += 2) {
            // The first pair is a down, the last an up and the rest are moves; a single pair sends
            // only a down.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Picture pixels map to the view through the crop view's left and top offsets and its
            // scale, so the points stay in picture terms whatever fit the view chose.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                    view.left + points[i] * view.scale, view.top + points[i + 1] * view.scale, 0));
        }
    }

    @Test
    public void doneKeepsExactlyThePixelsInsideTheOutline() {
        Bitmap source = numbered(100, 80);
        ImageSelectionActivity.selectedBitmap = source;
        FreeCropActivity activity = Robolectric.setupActivity(FreeCropActivity.class);
        FreeCropActivity.CropView view = activity.cropView;

        // A tap encloses nothing and is refused.
        draw(view, 50, 40);
        // With only a tap recorded, Done refuses, shows a toast and starts nothing.
        activity.findViewById(R.id.iv_done).performClick();
        assertEquals("Draw a closed outline around the part to keep", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // An L: the square from (20, 10) to (60, 50) less its bottom-right quarter.
        draw(view, 20, 10, 60, 10, 60, 30, 40, 30, 40, 50, 20, 50);
        // The outline closes back to its start at (20, 10). The cut is its 40 × 40 bounding box,
        // from x 20 to 60 and y 10 to 50.
        activity.findViewById(R.id.iv_done).performClick();
        Bitmap cut = ImageSelectionActivity.selectedBitmap;
        assertEquals(40, cut.getWidth());
        assertEquals(40, cut.getHeight());
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                // A pixel is kept where its cut column or its row is below 20. For example, cut
                // (25, 25) is source (45, 35), which lies in the removed quarter and must be
                // transparent.
                int expected = x < 20 || y < 20 ? source.getPixel(20 + x, 10 + y) : Color.TRANSPARENT;
                assertEquals("pixel " + x + "," + y, expected, cut.getPixel(x, y));
            }
        }
        assertStarted(activity, EraseActivity.class);

        activity.findViewById(R.id.iv_reset).performClick();
        // Reset drops every recorded outline point.
        assertTrue(view.points.isEmpty());
    }
}
