/*
 * Lists the .png files in the app's folder on external storage into the static imagePaths and
 * hands that list to a two-column CreationAdapter. The adapter calls back open, share and delete
 * with a position in the list. Open and share turn the path into a FileProvider content URI, so
 * other apps reach the file through the app's provider. Delete only builds the confirmation
 * dialog; DeleteImageListener receives the position and the dialog and acts on them.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import garuda.photoeditor.sivajimaharaj.R;
import garuda.photoeditor.sivajimaharaj.adapter.CreationAdapter;
import garuda.photoeditor.sivajimaharaj.util.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The pictures the app saved, newest first: open one, share one, or delete one after a
 * confirmation.
 */
public class MyCreationActivity extends AppCompatActivity implements CreationAdapter.CreationActionListener {
    /** The saved pictures' paths, filled afresh from the folder each time the screen opens. */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    CreationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        findViewById(R.id.iv_back).setOnClickListener(new FinishClickListener(this));
        // The list is static, so it is cleared first; otherwise it would keep entries from an
        // earlier visit.
        imagePaths.clear();
        File[] files = new File(Environment.getExternalStorageDirectory(), AppConstants.folderName).listFiles();
        // listFiles returns null when the folder is missing or cannot be read; the grid is then
        // empty and the toast appears.
        if (files != null) {
            // Saved names are time stamps, so the reverse of their order puts the newest first.
            Arrays.sort(files, Collections.reverseOrder());
            for (File file : files) {
                // Files compare by path name, so the sort is reverse lexical. Only names ending in
                // .png are kept, and other files are skipped.
                if (file.getName().endsWith(".png")) {
                    imagePaths.add(file.getAbsolutePath());
                }
            }
        }
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_creation);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        this.adapter = new CreationAdapter(this, this, imagePaths);
        list.setAdapter(this.adapter);
        if (imagePaths.isEmpty()) {
            Toast.makeText(this, "No Image Found..", Toast.LENGTH_SHORT).show();
        }
    }

    /** The app's FileProvider URI for a saved picture, which other apps can open. */
    static Uri contentUri(Context context, String path) {
        // The authority is the package name plus ".provider". getUriForFile throws
        // IllegalArgumentException for a file outside the paths the provider declares.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
    }

    @Override
    public void open(int i) {
        // i must index imagePaths as the adapter shows it; the URI travels as a string under
        // "path".
        startActivity(new Intent(this, View_Activity.class).putExtra("path", contentUri(this, imagePaths.get(i)).toString()));
    }

    @Override
    public void share(int i) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, contentUri(this, imagePaths.get(i)));
        // The read grant lets the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share Image using"));
    }

    @Override
    public void delete(int i) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.delete_dialog);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new CancelDialogListener(this, dialog));
        dialog.findViewById(R.id.btn_delete).setOnClickListener(new DeleteImageListener(this, i, dialog));
        dialog.show();
    }
}
