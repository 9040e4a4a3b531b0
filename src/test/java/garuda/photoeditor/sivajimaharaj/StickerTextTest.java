/*
 * Drives the screen that adds colour effects, stickers and text to a picture, through its views
 * and its package-visible fields. Before each test a fresh 60 by 40 bitmap goes into
 * ImageEdit.editedBitmap and the activity is rebuilt. chooseSticker picks from the sticker
 * dialog's grid and returns the last child of frameMain. tap sends a down and an up at one point,
 * then idles the looper. Most checks read activity fields such as activeSticker, stickerViews,
 * textDialog and the text panels rather than only the drawn views.
 */
package garuda.photoeditor.sivajimaharaj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import garuda.photoeditor.sivajimaharaj.Activity.ImageEdit;
import garuda.photoeditor.sivajimaharaj.Activity.view.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The effects, stickers and text screen. */
@RunWith(RobolectricTestRunner.class)
public class StickerTextTest {
    /**
     * Rebuilt by open for each test, so no sticker, dialog or filter carries over between tests.
     */
    private Sticker_Text_Activity activity;

    @Before
    public void open() {
        // Set before setupActivity so the picture is in place when the screen is created.
        ImageEdit.editedBitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        activity = Robolectric.setupActivity(Sticker_Text_Activity.class);
    }

    /**
     * Reads back the colour matrix a view is filtered with as its 20-float array, or null when no
     * filter is set. Any filter found is cast to ColorMatrixColorFilter.
     */
    private static float[] matrixOf(ImageView view) {
        if (view.getColorFilter() == null) {
            return null;
        }
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray();
    }

    @Test
    public void effectsAreAllDifferentAndAClickFiltersThePictureAndMovesTheHighlight() {
        // The seventeen thumbnails listed are compared by the text of their matrices, so a set of
        // the same size means no two effects share a matrix.
        int[] thumbnails = {R.id.ef1, R.id.ef2, R.id.ef4, R.id.ef5, R.id.ef6, R.id.ef7, R.id.ef9, R.id.ef12, R.id.ef14,
                R.id.ef15, R.id.ef16, R.id.ef17, R.id.ef18, R.id.ef19, R.id.ef20, R.id.ef21, R.id.ef22};
        Set<String> effects = new HashSet<>();
        for (int id : thumbnails) {
            effects.add(Arrays.toString(matrixOf(activity.findViewById(id))));
        }
        assertEquals(thumbnails.length, effects.size());
        // The Original thumbnail has no filter.
        assertNull(matrixOf(activity.findViewById(R.id.ef_original)));

        ImageView picture = activity.findViewById(R.id.imgbg);
        // A click copies the thumbnail's exact matrix to the picture and gives its frame a
        // background. Clicking Original clears the filter and moves that background from ll_4 to
        // ll_original.
        activity.findViewById(R.id.ef4).performClick();
        assertTrue(Arrays.equals(matrixOf(activity.findViewById(R.id.ef4)), matrixOf(picture)));
        assertNotNull(activity.findViewById(R.id.ll_4).getBackground());

        activity.findViewById(R.id.ef_original).performClick();
        assertNull(picture.getColorFilter());
        assertNotNull(activity.findViewById(R.id.ll_original).getBackground());
        assertNull(activity.findViewById(R.id.ll_4).getBackground());
    }

    @Test
    public void theEffectsStripLeavesThePictureWhereItIs() {
        View picture = activity.findViewById(R.id.imgbg);
        // The picture's position and size are compared as four numbers before and after the strip
        // opens, so opening it must not re-lay out the picture.
        int[] before = {picture.getLeft(), picture.getTop(), picture.getWidth(), picture.getHeight()};
        activity.findViewById(R.id.llfilter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.HL_Effact).isShown());
        assertArrayEquals(before, new int[]{picture.getLeft(), picture.getTop(), picture.getWidth(), picture.getHeight()});
    }

    /**
     * Opens the sticker dialog and clicks the grid item at the given position. It checks that the
     * dialog closed, then returns frameMain's last child, where the new sticker is appended.
     */
    private StickerView chooseSticker(int position) {
        activity.findViewById(R.id.llsticker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        AdapterView<?> grid = dialog.findViewById(R.id.gridStickerList);
        // With a null view, performItemClick still passes the position and id to the grid's item
        // listener.
        grid.performItemClick(null, position, position);
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        return (StickerView) activity.frameMain.getChildAt(activity.frameMain.getChildCount() - 1);
    }

    /**
     * A down and an up at the same point and time make a tap, and idling afterwards lets work the
     * touch posted finish before the checks.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stickersTakeTheEditInTurnAndTheDeleteHandleRemovesOne() {
        // Each sticker chosen becomes the active one, and stickerViews keeps the stickers in the
        // order they were added.
        StickerView first = chooseSticker(0);
        assertSame(first, activity.activeSticker);
        StickerView second = chooseSticker(1);
        assertSame(second, activity.activeSticker);
        assertEquals(Arrays.asList(first, second), activity.stickerViews);

        // Both stand centred, so their top-left corners meet: the first, out of edit, has no delete
        // handle there and takes the edit back instead.
        int side = BitmapFactory.decodeResource(activity.getResources(), R.drawable.s1).getWidth();
        // The sticker bitmap stands centred in its view, so its top-left corner is at half the
        // spare width and height. For example, a 100-wide view with a 40-pixel sticker puts it at
        // 30. One pixel inside that corner is where an active sticker's delete handle answers.
        float left = (first.getWidth() - side) / 2f, top = (first.getHeight() - side) / 2f;
        // first is out of edit here, so this tap makes it active and removes nothing.
        tap(first, left + 1, top + 1);
        assertSame(first, activity.activeSticker);
        assertEquals(2, activity.stickerViews.size());

        // A tap on the picture beside the stickers ends the editing: the handle does nothing then.
        tap(activity.frameMain, 2, 2);
        // This tap only takes the edit back for first; the next one finds it active and deletes
        // it.
        tap(first, left + 1, top + 1);
        assertEquals(2, activity.stickerViews.size());

        tap(first, left + 1, top + 1);
        assertFalse(activity.stickerViews.contains(first));
        // Deleting takes the view out of frameMain as well as out of the list, and the second
        // sticker stays.
        assertEquals(-1, activity.frameMain.indexOfChild(first));
        assertTrue(activity.stickerViews.contains(second));
    }

    @Test
    public void theCornerHandleResizesTheSticker() {
        StickerView first = chooseSticker(0);
        int side = BitmapFactory.decodeResource(activity.getResources(), R.drawable.s1).getWidth();
        float centreX = first.getWidth() / 2f, centreY = first.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The drag starts at the bitmap's bottom-right corner, half a side past the centre, and
        // ends a whole side past it. That doubles the distance from the centre and so the
        // sticker's size.
        first.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, centreX + side / 2f, centreY + side / 2f, 0));
        first.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, centreX + side, centreY + side, 0));
        first.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, centreX + side, centreY + side, 0));

        // Twice as large, the first sticker now reaches a point beside the second one.
        StickerView second = chooseSticker(1);
        // 0.8 of a side right of the centre lies outside a sticker of normal size, whose edge is
        // at 0.5, but inside the doubled first one, whose edge is at 1.0. So only first's growth
        // lets the second tap land on it.
        tap(second, centreX + side * 0.8f, centreY);
        assertSame(second, activity.activeSticker);
        tap(first, centreX + side * 0.8f, centreY);
        assertSame(first, activity.activeSticker);
    }

    @Test
    public void textWithItsFontColourAndBackgroundBecomesASticker() {
        activity.findViewById(R.id.lltext).performClick();
        // Idling lets the text dialog come up before its views and textDialog are used.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = activity.textDialog;
        int stickers = activity.frameMain.getChildCount();

        // With no text, Done adds nothing.
        dialog.findViewById(R.id.llsave).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(stickers, activity.frameMain.getChildCount());

        activity.findViewById(R.id.lltext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog = activity.textDialog;
        // The text is set directly on textInput, the dialog's edit field, before it is styled.
        activity.textInput.setText("Hello");
        // The font button shows fontPanel, and the item at position 3 gives the text the typeface
        // at index 3 of fonts.
        dialog.findViewById(R.id.ivtext).performClick();
        assertEquals(View.VISIBLE, activity.fontPanel.getVisibility());
        ((AdapterView<?>) dialog.findViewById(R.id.rvfontlist)).performItemClick(null, 3, 3);
        assertSame(activity.fonts.get(3), activity.textInput.getTypeface());

        // The colour button hides the font panel and shows the colour panel, and position 20
        // applies colorValues' entry at index 20 to the text.
        dialog.findViewById(R.id.iv_color).performClick();
        assertEquals(View.GONE, activity.fontPanel.getVisibility());
        assertEquals(View.VISIBLE, activity.colorPanel.getVisibility());
        ((AdapterView<?>) dialog.findViewById(R.id.hlv_text_color)).performItemClick(null, 20, 20);
        assertEquals((int) activity.colorValues.get(20), activity.textInput.getCurrentTextColor());

        // With the background switch on, both galleries show: the first paints a plain colour from
        // colorValues, and the second sets the drawable whose resource id is in bgIds. Switching
        // it off hides the galleries and leaves a ColorDrawable of 0, fully transparent.
        activity.bgSwitch.setChecked(true);
        assertEquals(View.VISIBLE, activity.textColor1Gallery.getVisibility());
        assertEquals(View.VISIBLE, activity.textColor2Gallery.getVisibility());
        activity.textColor1Gallery.performItemClick(null, 30, 30);
        assertEquals((int) activity.colorValues.get(30), ((ColorDrawable) activity.textInput.getBackground()).getColor());
        activity.textColor2Gallery.performItemClick(null, 2, 2);
        assertEquals((int) activity.bgIds.get(2), shadowOf(activity.textInput.getBackground()).getCreatedFromResId());
        activity.bgSwitch.setChecked(false);
        assertEquals(View.GONE, activity.textColor1Gallery.getVisibility());
        assertEquals(0, ((ColorDrawable) activity.textInput.getBackground()).getColor());
        // The switch is turned back on before Done.
        activity.bgSwitch.setChecked(true);

        dialog.findViewById(R.id.llsave).performClick();
        assertFalse(dialog.isShowing());
        // The text sticker is appended at the old child count and becomes the active sticker.
        assertEquals(stickers + 1, activity.frameMain.getChildCount());
        assertSame(activity.frameMain.getChildAt(stickers), activity.activeSticker);
    }

    @Test
    public void saveOpensTheTiltShiftScreen() {
        // Save starts the tilt-shift screen for a result and finishes this screen.
        activity.findViewById(R.id.save).performClick();
        assertEquals(TiltShiftActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
