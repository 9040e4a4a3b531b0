/*
 * Robolectric tests drive the erase screen on a picture whose left half holds two close reds and
 * whose right half is blue, so each check can tell erased, kept and restored pixels apart. The
 * setup places the picture in ImageSelectionActivity.selectedBitmap before the activity starts,
 * and every position is a fraction of the erase view's bitmap width. touch turns a brush point
 * into the finger point below it, and await polls the main looper for work the screen finishes
 * later, as undo, redo and save do here.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import garuda.photoeditor.sivajimaharaj.R;
import garuda.photoeditor.sivajimaharaj.gallery.ImageSelectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** The erase screen: Auto, Manual and Restore through the buttons, undo and redo, and Save. */
@RunWith(RobolectricTestRunner.class)
public class EraseTest {
    /**
     * All three are opaque. RED (200, 30, 30) and NEAR_RED (215, 40, 20) differ by at most 15 in
     * any channel, and BLUE (30, 50, 200) is far from both.
     */
    private static final int RED = 0xFFC81E1E, NEAR_RED = 0xFFD72814, BLUE = 0xFF1E32C8;
    private EraseActivity activity;
    private int size;

    @Before
    public void openWithTwoHalves() {
        // Left half: two reds within the default threshold (30), in stripes; right half: blue.
        int[] pixels = new int[100 * 100];
        for (int i = 0; i < pixels.length; i++) {
            // i % 100 is the column and i / 100 the row. Columns 50 and above are blue, and the
            // left half has RED on even rows and NEAR_RED on odd rows.
            pixels[i] = i % 100 >= 50 ? BLUE : (i / 100) % 2 == 0 ? RED : NEAR_RED;
        }
        ImageSelectionActivity.selectedBitmap = Bitmap.createBitmap(pixels, 100, 100, Bitmap.Config.ARGB_8888);
        activity = Robolectric.setupActivity(EraseActivity.class);
        // Runs work the activity posted to the main thread before the bitmap is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The view's bitmap can differ from the 100-pixel source, so the tests scale every
        // position by this width and take the height to be the same.
        size = activity.eraseView.getFinalBitmap().getWidth();
    }

    private int pixel(int x, int y) {
        return activity.eraseView.getFinalBitmap().getPixel(x, y);
    }

    // A touch whose brush point is (x, y): the finger stands the offset below it.
    private void touch(float x, float y) {
        long now = SystemClock.uptimeMillis();
        float fingerY = y + activity.eraseView.getOffset();
        // A down and an up at the same spot make a single-point stroke.
        activity.eraseView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, fingerY, 0));
        activity.eraseView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, fingerY, 0));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about five seconds, each running whatever the main looper has
        // queued. After that the final check fails the test.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void clickAndWait(int button) throws InterruptedException {
        activity.findViewById(button).performClick();
        // The clicked button must have shown a dialog; the wait ends once the latest dialog is no
        // longer showing.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void autoErasesTheTouchedColourRegionWithinTheThreshold() {
        // The default offset of 200 is what touch adds to each brush point.
        assertEquals(200, activity.eraseView.getOffset());
        activity.findViewById(R.id.iv_Auto).performClick();
        touch(size / 4f, size / 2f);
        for (int y = 0; y < size; y += 7) {
            // Every seventh row covers both stripe colours, so one tap clears RED and NEAR_RED
            // alike up to two columns short of the blue edge, while blue two columns past the edge
            // stays. With a width of 100 these are columns 12 and 48 cleared and column 52 kept.
            assertEquals(Color.TRANSPARENT, pixel(size / 8, y));
            assertEquals(Color.TRANSPARENT, pixel(size / 2 - 2, y));
            assertEquals(BLUE, pixel(size / 2 + 2, y));
        }
    }

    @Test
    public void manualAndRestoreChangeOnlyTheBrushAtItsOffsetAndUndoRedoStepThroughThem() throws Exception {
        int x = size / 2, y = size / 3;
        Bitmap original = activity.eraseView.getFinalBitmap();
        activity.findViewById(R.id.iv_Manual).performClick();
        touch(x, y);
        // The default brush's radius is 28.
        assertEquals(Color.TRANSPARENT, pixel(x, y));
        // Inside the radius of 28, the pixel 26 columns to the right is cleared; 31 columns to the
        // right is outside the radius and keeps the blue of the right half.
        assertEquals(Color.TRANSPARENT, pixel(x + 26, y));
        // The finger check below needs y + 200 inside the bitmap, that is size / 3 + 200 < size,
        // so it relies on the width being above 300.
        assertEquals(BLUE, pixel(x + 31, y));
        // Under the finger itself nothing changed.
        assertNotEquals(Color.TRANSPARENT, pixel(x, y + activity.eraseView.getOffset()));

        // Restore shows the mask behind the picture and brings back the original under the brush.
        activity.findViewById(R.id.iv_Restore).performClick();
        // Restore makes the first child of the erase view's parent visible behind it.
        assertEquals(View.VISIBLE, ((ViewGroup) activity.eraseView.getParent()).getChildAt(0).getVisibility());
        // A brush at x + 20 reaches from x − 8 to x + 48. So x + 20 turns blue again, while x −
        // 26, which is 46 columns away, stays cleared.
        touch(x + 20, y);
        assertEquals(BLUE, pixel(x + 20, y));
        assertEquals(Color.TRANSPARENT, pixel(x - 26, y));

        // Each undo steps back one stroke, latest first: the restore stroke, then the manual one.
        // The two redos replay them in their first order.
        clickAndWait(R.id.iv_Undo);
        assertEquals(Color.TRANSPARENT, pixel(x + 20, y));
        clickAndWait(R.id.iv_Undo);
        assertEquals(original.getPixel(x - 26, y), pixel(x - 26, y));
        clickAndWait(R.id.iv_Redo);
        assertEquals(Color.TRANSPARENT, pixel(x - 26, y));
        clickAndWait(R.id.iv_Redo);
        assertEquals(BLUE, pixel(x + 20, y));
    }

    @Test
    public void saveHandsTheCroppedCutOutToTheEditor() throws Exception {
        activity.findViewById(R.id.iv_Auto).performClick();
        touch(size / 4f, size / 2f);
        // Scans row 0 for the first column the auto erase left opaque. The right half stays blue,
        // so the scan stops before it runs past the width.
        int firstKept = 0;
        while (pixel(firstKept, 0) == Color.TRANSPARENT) {
            firstKept++;
        }
        int corner = pixel(firstKept, 0);
        activity.findViewById(R.id.iv_save).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
        // The editor is started for a result with request code 111.
        assertEquals(111, editor.requestCode);
        Bitmap cut = ImageSelectionActivity.selectedBitmap;
        assertEquals(size, cut.getHeight());
        // The saved cut-out drops the cleared columns on the left. Its width is size − firstKept,
        // its height is unchanged, and its top-left pixel is the first kept one.
        assertEquals(size - firstKept, cut.getWidth());
        assertEquals(corner, cut.getPixel(0, 0));

        // The editor's success closes this screen too, passing the result on.
        assertFalse(activity.isFinishing());
        // Answering that request with RESULT_OK makes this screen finish with the same code.
        shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
