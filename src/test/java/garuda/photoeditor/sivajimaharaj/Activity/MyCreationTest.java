/*
 * Robolectric tests of the saved-pictures list, which write PNG files straight into the app's
 * folder on external storage before the screen opens. The main test opens, shares and deletes
 * pictures through the list rows, the viewer and the confirmation dialog. It uses the picture
 * widths, 3 and 4, to tell which file each step reached. The other test starts with an empty
 * folder and expects the empty-list toast.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import garuda.photoeditor.sivajimaharaj.R;
import garuda.photoeditor.sivajimaharaj.util.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;

/** My Creations: the saved pictures, opened, shared and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    /**
     * This is where the screen looks for saved pictures. Robolectric gives each test its own
     * external storage, so a test starts with no files here.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName);

    private File save(String name, int width) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a blank PNG of width × 4; only the width is ever checked.
            Bitmap.createBitmap(width, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static View row(MyCreationActivity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.rv_creation);
        // Idling lets the RecyclerView lay out its rows; without it the lookup can find no holder
        // for the position.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * The shadow supplies the file-descriptor decoding that the viewer's setImageURI needs for a
     * content URI.
     */
    @Test
    @Config(shadows = SharedScreensTest.FileImageDecoder.class)
    public void listsTheSavedPicturesAndOpensSharesAndDeletesThem() throws Exception {
        // Needed before this test shares any saved file.
        SharedScreensTest.forgetFileProviderRoots();
        // The timestamped names order the second after the first. The list is expected newest
        // first, and notes.txt, which is not a picture, is left out.
        File older = save("20260101_100000.png", 3);
        File newer = save("20260102_100000.png", 4);
        new File(folder, "notes.txt").createNewFile();
        MyCreationActivity activity = Robolectric.setupActivity(MyCreationActivity.class);
        // imagePaths is a static list that the activity fills with absolute paths.
        assertEquals(Arrays.asList(newer.getAbsolutePath(), older.getAbsolutePath()), MyCreationActivity.imagePaths);
        assertEquals(2, activity.adapter.getItemCount());

        // Row 1 is the older picture, of width 3. Tapping its image opens View_Activity, and the
        // started intent is then used to build that viewer directly.
        row(activity, 1, R.id.iv_creationimage).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(View_Activity.class.getName(), open.getComponent().getClassName());
        View_Activity viewer = Robolectric.buildActivity(View_Activity.class, open).setup().get();
        assertEquals(3, ((ImageView) viewer.findViewById(R.id.viewimg)).getDrawable().getIntrinsicWidth());
        viewer.findViewById(R.id.ivMore).performClick();
        // The viewer's share wraps a send in a chooser; the inner stream must resolve through the
        // content resolver to the same width-3 file.
        Intent sent = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        try (InputStream in = activity.getContentResolver().openInputStream(sent.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertEquals(3, BitmapFactory.decodeStream(in).getWidth());
        }

        // Row 0's share sends the newer file, of width 4.
        row(activity, 0, R.id.ll_share).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertEquals(4, BitmapFactory.decodeStream(in).getWidth());
        }

        row(activity, 0, R.id.ll_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and keeps both the file and its row.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(newer.exists());
        assertEquals(2, activity.adapter.getItemCount());

        row(activity, 0, R.id.ll_delete).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Confirming deletes the file, removes its path and leaves one adapter item; after idling,
        // one row view is laid out as well.
        dialog.findViewById(R.id.btn_delete).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(newer.exists());
        assertEquals(Arrays.asList(older.getAbsolutePath()), MyCreationActivity.imagePaths);
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_creation)).getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_creation)).getChildCount());

        row(activity, 0, R.id.ll_delete).performClick();
        // Deleting the last picture ends on the same toast that an empty folder gives.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyFolderSaysSo() {
        Robolectric.setupActivity(MyCreationActivity.class);
        // With no files, the toast shows and imagePaths is empty.
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
        assertTrue(MyCreationActivity.imagePaths.isEmpty());
    }
}
