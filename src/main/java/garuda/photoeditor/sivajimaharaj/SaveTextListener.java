package garuda.photoeditor.sivajimaharaj;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

/**
 * Draws the text with its background, at its opacity, into a bitmap and puts it on the picture as
 * a sticker, then closes the text dialog. With no text nothing is added.
 */
class SaveTextListener implements View.OnClickListener {

    final Sticker_Text_Activity activity;

    SaveTextListener(Sticker_Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditText text = this.activity.textInput;
        if (text.length() > 0) {
            text.setCursorVisible(false);
            Bitmap bitmap = Bitmap.createBitmap(text.getWidth(), text.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.saveLayerAlpha(0, 0, text.getWidth(), text.getHeight(), Math.round(text.getAlpha() * 255));
            text.draw(canvas);
            canvas.restore();
            this.activity.addBitmapSticker(bitmap);
        }
        this.activity.hideKeyboard(this.activity);
        this.activity.textDialog.dismiss();
    }
}
