/*
 * Robolectric tests of the status list, the sticker and wallpaper grids and the picture viewer,
 * together with helpers that other tests reuse. MediaProvider answers as the media store under its
 * authority, so pictures the screens save there land in cache files the test can read back.
 * forgetFileProviderRoots and FileImageDecoder let Robolectric share and show saved files. The
 * viewer test turns on activity checks, so a share aimed at an app with no matching activity fails
 * as it would on a device.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;

import androidx.core.content.FileProvider;

import garuda.photoeditor.sivajimaharaj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;

/** The status, sticker and wallpaper screens and the picture viewer they lead to. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {

    @Test
    public void statusCopiesAndSharesItsRowsText() {
        Status_Activity activity = Robolectric.setupActivity(Status_Activity.class);
        ListView list = activity.findViewById(R.id.statuslist);
        // The row is built straight from the adapter, and messages.get(2) is the text it should
        // copy and share.
        android.view.View row = list.getAdapter().getView(2, null, list);
        String text = activity.messages.get(2);

        row.findViewById(R.id.copy).performClick();
        // The copied text is the first item of the primary clip.
        assertEquals(text, activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.share).performClick();
        // Share wraps a plain-text send in a chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The media store, as far as the screens use it: each inserted picture is a file. */
    public static class MediaProvider extends ContentProvider {
        /**
         * The last id handed out by this provider instance.
         */
        private int count;

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The first insert returns <uri>/1 and the next /2, so each inserted picture gets its
            // own id.
            return ContentUris.withAppendedId(uri, ++count);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The id picks the file: id 1 is media1 in the app's cache directory, opened in the
            // mode the caller asks for. A write and a later read of the same URI therefore meet in
            // one file.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "media" + uri.getLastPathSegment());
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one row changed without storing anything.
            return 1;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // No queries are answered, and the remaining operations below return empty results.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Robolectric gives each test its own external storage folder, while FileProvider keeps the
     * first one it saw: forget it before a test shares a saved picture.
     */
    public static void forgetFileProviderRoots() throws Exception {
        // Reads the private static cache by its field name, so it depends on FileProvider keeping
        // that field. Clearing it leaves no root from an earlier test for the next lookup to
        // reuse.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Robolectric's ImageDecoder lacks SDK 35's file source, which setImageURI takes for a content URI. */
    @Implements(ImageDecoder.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source source) {
            // Reads the descriptor as a stream with a 4096-byte buffer and hands it to the
            // stream-based decoder; the length and animation arguments are not used.
            return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[4096], source);
        }
    }

    // A tapped grid cell saves its picture and opens it in View_Activity.
    private void tapOpensSavedPicture(android.app.Activity activity, int gridId, int drawable) throws Exception {
        GridView grid = activity.findViewById(gridId);
        // Taps the picture in cell 0; the started intent carries the saved picture's URI in the
        // string extra path.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgsticker).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(View_Activity.class.getName(), intent.getComponent().getClassName());
        try (InputStream in = activity.getContentResolver().openInputStream(Uri.parse(intent.getStringExtra("path")))) {
            Bitmap saved = BitmapFactory.decodeStream(in);
            // The widths must match exactly, and reading the pixel at (32, 32) needs the picture
            // to be at least 33 pixels each way.
            Bitmap original = BitmapFactory.decodeResource(activity.getResources(), drawable);
            assertEquals(original.getWidth(), saved.getWidth());
            // Saved as a JPEG, so the colour comes back close, not exact.
            int expected = original.getPixel(32, 32), actual = saved.getPixel(32, 32);
            // Shifts 0, 8 and 16 pick blue, green and red, each allowed to differ by up to 8, and
            // alpha is not compared. For example, 0xFF336699 against 0xFF35649A differs by 1, 2
            // and 2 and passes.
            for (int shift = 0; shift < 24; shift += 8) {
                assertEquals((expected >> shift) & 255, (actual >> shift) & 255, 8);
            }
        }
    }

    @Test
    public void stickerAndWallpaperTapsOpenTheSavedPicture() throws Exception {
        // Registered once before either screen saves, so the provider's counter runs on across
        // both screens and their inserts get different ids and files.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        tapOpensSavedPicture(Robolectric.setupActivity(Sticker_Activity.class), R.id.stickerlist, R.drawable.s1);
        tapOpensSavedPicture(Robolectric.setupActivity(wallpaper_Activity.class), R.id.wallpaperlist, R.drawable.b1);
    }

    @Test
    public void viewerSharesToTheChosenAppOrSaysItIsMissing() throws Exception {
        // The path is a plain path, not a content URI, and the viewer shares it as Uri.parse of
        // the same string.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), View_Activity.class).putExtra("path", "/sdcard/a.png");
        View_Activity activity = Robolectric.buildActivity(View_Activity.class, open).setup().get();
        activity.findViewById(R.id.ivMore).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("/sdcard/a.png"), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        // From here on, starting an activity that nothing matches throws, as on a device, instead
        // of being recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        // No app handles this share, so the screen shows a toast and nothing is started.
        activity.findViewById(R.id.ivWhatsapp).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ComponentName instagram = new ComponentName("com.instagram.android", "Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Adds an activity that accepts image sends in the default category, so the ivInsta share
        // resolves and is recorded.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(instagram);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(instagram, filter);
        activity.findViewById(R.id.ivInsta).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        // The send targets that package and carries the picture's URI.
        assertEquals("com.instagram.android", sent.getPackage());
        assertEquals(Uri.parse("/sdcard/a.png"), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
