/*
 * Checks the tilt-shift screen: the Gaussian blur on its own, the linear and round focus modes,
 * moving the focus by touch, and Save with its hand-off to the share screen. The picture reaches
 * the screen through Sticker_Text_Activity.savedBitmap, and openBlurred waits in real time until
 * the screen's blurProcessor is set. Expected pixels come from blurring the same picture with
 * GaussianBlur at radius 5 and radius 8. Tested points inside the focus area stay sharp, points
 * near it take the radius 5 result, and points far from it take the radius 8 result.
 */
package garuda.photoeditor.sivajimaharaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import garuda.photoeditor.sivajimaharaj.Activity.ShareActivity;
import garuda.photoeditor.sivajimaharaj.Activity.SharedScreensTest;
import garuda.photoeditor.sivajimaharaj.tiltshift.effect.GaussianBlur;
import garuda.photoeditor.sivajimaharaj.util.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

/** The tilt-shift screen: the blur, its modes and focus area, and Save. */
@RunWith(RobolectricTestRunner.class)
public class TiltShiftTest {
    /**
     * Opaque black and white as ARGB ints, for exact pixel comparisons.
     */
    private static final int BLACK = 0xFF000000, WHITE = 0xFFFFFFFF;

    // Uneven greys, so each blur strength gives its own.
    private static Bitmap greys(int width, int height) {
        // Each grey level is (7·x² + 13·y) mod 256, copied into red, green and blue by the
        // 0x010101 factor. For example, x = 2 and y = 1 give 28 + 13 = 41.
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int x = i % width, y = i / width;
            pixels[i] = 0xFF000000 | ((x * x * 7 + y * 13) % 256) * 0x010101;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void blurSpreadsASharpEdgeByItsRadius() {
        // Three rows of 40 pixels: black in columns 0 to 19, white from column 20.
        int[] pixels = new int[40 * 3];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = i % 40 < 20 ? BLACK : WHITE;
        }
        Bitmap blurred = GaussianBlur.blur(RuntimeEnvironment.getApplication(), Bitmap.createBitmap(pixels, 40, 3, Bitmap.Config.ARGB_8888), 5);
        // With radius 5, the middle row must show greys only in columns 15 to 24, five either side
        // of the edge at 20, and keep exact black or white further out.
        for (int x = 0; x < 40; x++) {
            int pixel = blurred.getPixel(x, 1);
            if (x < 15) {
                assertEquals(BLACK, pixel);
            } else if (x >= 25) {
                assertEquals(WHITE, pixel);
            } else {
                assertTrue("grey at " + x, pixel != BLACK && pixel != WHITE);
            }
        }
    }

    /**
     * Polls up to 200 times with 20 ms sleeps, about four seconds, idling the looper each round so
     * results posted back are delivered. The progress dialog must be closed once blurProcessor is
     * set.
     */
    private TiltShiftActivity openBlurred(Bitmap picture) throws InterruptedException {
        Sticker_Text_Activity.savedBitmap = picture;
        TiltShiftActivity activity = Robolectric.setupActivity(TiltShiftActivity.class);
        for (int i = 0; i < 200 && activity.blurProcessor == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    /**
     * Returns the bitmap the screen currently shows, which a mode click or a touch replaces.
     */
    private static Bitmap shown(TiltShiftActivity activity) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imgbg)).getDrawable()).getBitmap();
    }

    @Test
    public void eachModeKeepsTheFocusSharpAndBlursBeyondItAndATouchMovesIt() throws Exception {
        Bitmap picture = greys(60, 60);
        Bitmap light = GaussianBlur.blur(RuntimeEnvironment.getApplication(), picture, 5);
        Bitmap strong = GaussianBlur.blur(RuntimeEnvironment.getApplication(), picture, 8);
        TiltShiftActivity activity = openBlurred(picture);
        // The focus area starts in the middle, 10 pixels (a sixth of the picture) across each way.
        int x = 31;
        // These guards make sure the chosen pixels differ between the plain, light and strong
        // versions, so the mode checks below can tell them apart.
        assertNotEquals(light.getPixel(x, 5), strong.getPixel(x, 5));
        assertNotEquals(light.getPixel(x, 45), picture.getPixel(x, 45));

        // Linear mode keeps row 35, near the middle, sharp; row 45 gets the radius 5 blur and row
        // 5, far out, the radius 8 blur.
        activity.findViewById(R.id.text_blur_linear).performClick();
        assertEquals(picture.getPixel(x, 35), shown(activity).getPixel(x, 35));
        assertEquals(light.getPixel(x, 45), shown(activity).getPixel(x, 45));
        assertEquals(strong.getPixel(x, 5), shown(activity).getPixel(x, 5));

        // In round mode, a point 14 pixels right of column 31 on row 30 gets the light blur, and
        // row 35 stays sharp.
        activity.findViewById(R.id.text_blur_round).performClick();
        assertEquals(picture.getPixel(x, 35), shown(activity).getPixel(x, 35));
        assertEquals(light.getPixel(x + 14, 30), shown(activity).getPixel(x + 14, 30));
        assertEquals(strong.getPixel(x, 5), shown(activity).getPixel(x, 5));

        // One finger moves the focus area to the top of the picture.
        ImageView view = activity.findViewById(R.id.imgbg);
        float[] point = {30, 5};
        // The image matrix maps picture coordinates to view coordinates, so the touch lands over
        // picture point (30, 5).
        view.getImageMatrix().mapPoints(point);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        // The focus follows the finger on the down event alone: row 5 turns sharp and row 35, now
        // far from it, gets the strong blur.
        assertEquals(picture.getPixel(x, 5), shown(activity).getPixel(x, 5));
        assertEquals(strong.getPixel(x, 35), shown(activity).getPixel(x, 35));

        activity.findViewById(R.id.text_blur_close).performClick();
        // Close mode shows the picture with no blur at rows 35 and 55.
        assertEquals(picture.getPixel(x, 35), shown(activity).getPixel(x, 35));
        assertEquals(picture.getPixel(x, 55), shown(activity).getPixel(x, 55));
    }

    @Test
    public void aTouchFindsThePicturePointUnderTheFingerWhenThePictureIsShownScaled() throws Exception {
        Bitmap picture = greys(400, 200);
        Bitmap strong = GaussianBlur.blur(RuntimeEnvironment.getApplication(), picture, 8);
        TiltShiftActivity activity = openBlurred(picture);
        activity.findViewById(R.id.text_blur_round).performClick();
        ImageView view = activity.findViewById(R.id.imgbg);
        // The 400-wide picture is shown narrower than it is, so the touch at 300 and 50 times the
        // scale must be mapped back to picture point (300, 50).
        float scale = view.getWidth() / 400f;
        assertTrue(scale < 1);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300 * scale, 50 * scale, 0));
        // The guard makes sure point (300, 50) would look different if it stayed blurred, and the
        // picture centre (200, 100) is now far enough from the focus to take the strong blur.
        assertNotEquals(strong.getPixel(300, 50), picture.getPixel(300, 50));
        assertEquals(picture.getPixel(300, 50), shown(activity).getPixel(300, 50));
        assertEquals(strong.getPixel(200, 100), shown(activity).getPixel(200, 100));
    }

    @Test
    @Config(shadows = SharedScreensTest.FileImageDecoder.class)
    public void saveWritesThePictureAsAPngAndTheShareScreenShowsIt() throws Exception {
        SharedScreensTest.forgetFileProviderRoots();
        Bitmap picture = greys(30, 20);
        TiltShiftActivity activity = openBlurred(picture);
        activity.findViewById(R.id.save).performClick();
        // The file's pixels, sampled on a three-pixel grid, must equal the original picture's; PNG
        // is lossless, so exact equality can hold.
        Bitmap saved = BitmapFactory.decodeFile(TiltShiftActivity.savedImagePath);
        assertTrue(TiltShiftActivity.savedImagePath.endsWith(".png"));
        assertEquals(30, saved.getWidth());
        assertEquals(20, saved.getHeight());
        for (int y = 0; y < 20; y += 3) {
            for (int x = 0; x < 30; x += 3) {
                assertEquals(picture.getPixel(x, y), saved.getPixel(x, y));
            }
        }

        // Save starts the share screen for a result. Built from that intent, the share screen
        // shows the same savedBitmap object, shares a stream that decodes to the saved pixels, and
        // opens the home screen and finishes from its Home button.
        Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ShareActivity screen = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        assertSame(TiltShiftActivity.savedBitmap, ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.viewimg)).getDrawable()).getBitmap());
        screen.findViewById(R.id.ivMore).performClick();
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The stream extra is a Uri read back through the share screen's content resolver.
        try (InputStream in = screen.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertTrue(saved.sameAs(BitmapFactory.decodeStream(in)));
        }
        screen.findViewById(R.id.iv_home).performClick();
        assertEquals(Second_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSaveThatCannotWriteSaysSoAndStaysOnTheScreen() throws Exception {
        // A plain file where the folder should be, so the picture can't be written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), AppConstants.folderName).createNewFile());
        TiltShiftActivity activity = openBlurred(greys(30, 20));
        activity.findViewById(R.id.save).performClick();
        // A failed write leaves savedImagePath null, shows a toast and starts nothing, so the
        // screen stays open.
        assertNull(TiltShiftActivity.savedImagePath);
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(activity.isFinishing());
    }
}
