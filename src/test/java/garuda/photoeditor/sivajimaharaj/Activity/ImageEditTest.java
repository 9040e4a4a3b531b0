/*
 * Robolectric tests drive the editing screen with a 40 × 30 numbered picture as the cut-out. One
 * test picks a background and a sticker from the grids, then checks that Next captures the edit
 * frame into ImageEdit.editedBitmap and opens the text screen. The other feeds built multi-touch
 * events to the cut-out and checks its translation and scale.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import garuda.photoeditor.sivajimaharaj.R;
import garuda.photoeditor.sivajimaharaj.Sticker_Text_Activity;
import garuda.photoeditor.sivajimaharaj.gallery.ImageSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The editing screen: background, stickers, and Next. */
@RunWith(RobolectricTestRunner.class)
public class ImageEditTest {

    @Test
    public void backgroundAndStickerChangeThePictureAndNextCapturesIt() {
        ImageSelectionActivity.selectedBitmap = PhotoInTest.numbered(40, 30);
        ImageEdit activity = Robolectric.setupActivity(ImageEdit.class);
        ImageView background = activity.findViewById(R.id.edit_bg);

        GridView backgrounds = activity.findViewById(R.id.bg_grid);
        // There are four background choices. Position 1 sets edit_bg to a bitmap, which is read
        // back through its BitmapDrawable and checked at one pixel.
        assertEquals(4, backgrounds.getCount());
        backgrounds.performItemClick(null, 1, 1);
        Bitmap shown = ((BitmapDrawable) background.getDrawable()).getBitmap();
        assertEquals(0xFF1565C0, shown.getPixel(5, 5));

        // Counting children before the tap shows the sticker is appended as the frame's last
        // child; position 2 adds an ImageView made from R.drawable.s3.
        int before = activity.editFrame.getChildCount();
        ((GridView) activity.findViewById(R.id.sticker_grid)).performItemClick(null, 2, 2);
        assertEquals(before + 1, activity.editFrame.getChildCount());
        ImageView sticker = (ImageView) activity.editFrame.getChildAt(before);
        assertEquals(R.drawable.s3, shadowOf(sticker.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.iv_next).performClick();
        // The captured bitmap matches the size of the edit frame.
        assertEquals(activity.editFrame.getWidth(), ImageEdit.editedBitmap.getWidth());
        assertEquals(activity.editFrame.getHeight(), ImageEdit.editedBitmap.getHeight());
        assertEquals(Sticker_Text_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds one event with one pointer per x, y pair, ids counting up from 0, at time 0. The
     * halving drops an odd last value, so xy should have an even length.
     */
    private static MotionEvent fingers(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The arguments after the coordinates are meta state and button state, x and y precision
        // of 1, then device, edge flags, source and flags, all zero.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void theCutOutMovesWithOneFingerAndZoomsWithTwo() {
        ImageSelectionActivity.selectedBitmap = PhotoInTest.numbered(40, 30);
        ImageEdit activity = Robolectric.setupActivity(ImageEdit.class);
        View cutOut = activity.findViewById(R.id.edit_image);
        // One finger moving from (10, 10) to (25, 40) shifts the cut-out by the difference, 15 and
        // 30.
        cutOut.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 10, 10));
        cutOut.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 25, 40));
        assertEquals(15, cutOut.getTranslationX(), 0.01);
        assertEquals(30, cutOut.getTranslationY(), 0.01);

        // Pointer index 1 goes into the action's index bits, which marks the second finger as the
        // one pressed; the two fingers start 20 apart.
        cutOut.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 25, 40, 45, 40));
        // Spreading them to 40 apart doubles the scale. Both pairs share the midpoint x of 35, and
        // the x translation stays at 15.
        cutOut.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 15, 40, 55, 40));
        assertEquals(2, cutOut.getScaleX(), 0.01);
        assertEquals(2, cutOut.getScaleY(), 0.01);
        assertEquals(15, cutOut.getTranslationX(), 0.01);
    }
}
