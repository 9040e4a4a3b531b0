package garuda.photoeditor.sivajimaharaj.gallery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import garuda.photoeditor.sivajimaharaj.Activity.FreeCropActivity;
import garuda.photoeditor.sivajimaharaj.Second_Activity;

import java.io.InputStream;

/**
 * Lets the user choose "noOfImage" images with the system's picker, decodes the chosen one into
 * selectedBitmap and opens the free-crop screen. On a cancel or an unreadable image the user is
 * told so and taken back to the home screen, which finished itself.
 */
public class ImageSelectionActivity extends AppCompatActivity {
    /** The picture handed from screen to screen on its way to the editor. */
    public static Bitmap selectedBitmap;
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("noOfImage", 1) > 1);
            startActivityForResult(intent, PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            backHome("No image selected");
            return;
        }
        Uri uri = data.getData() != null ? data.getData() : data.getClipData().getItemAt(0).getUri();
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            selectedBitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            selectedBitmap = null;
        }
        if (selectedBitmap == null) {
            backHome("The selected image could not be read");
            return;
        }
        startActivity(new Intent(this, FreeCropActivity.class));
        finish();
    }

    private void backHome(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        startActivity(new Intent(this, Second_Activity.class));
        finish();
    }
}
