/*
 * On a sticker tap, decodes the drawable at its position and inserts it into the device image
 * store. It then opens View_Activity, passing the resulting content URI string as the "path"
 * extra.
 */
package garuda.photoeditor.sivajimaharaj.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;

import garuda.photoeditor.sivajimaharaj.Activity.View_Activity;

import java.io.ByteArrayOutputStream;

class StickerClickListener implements View.OnClickListener {
    final StickerAdapter owner;
    final int position;

    StickerClickListener(StickerAdapter stickerAdapter, int position) {
        this.owner = stickerAdapter;
        this.position = position;
    }

    public void onClick(View view) {
        Bitmap sticker = BitmapFactory.decodeResource(this.owner.context.getResources(), this.owner.stickerIds.get(this.position));
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        sticker.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        // insertImage saves the bitmap as a new gallery image titled "Title" and returns its
        // content URI as a string. If the insert fails it returns null, and the extra then carries
        // null.
        String imageUri = MediaStore.Images.Media.insertImage(this.owner.context.getContentResolver(), sticker, "Title", null);
        Intent intent = new Intent(this.owner.context, View_Activity.class);
        intent.putExtra("path", imageUri);
        this.owner.context.startActivity(intent);
    }
}
