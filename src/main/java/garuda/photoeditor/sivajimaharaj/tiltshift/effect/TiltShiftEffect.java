package garuda.photoeditor.sivajimaharaj.tiltshift.effect;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.widget.ImageView;

import garuda.photoeditor.sivajimaharaj.R;
import garuda.photoeditor.sivajimaharaj.Sticker_Text_Activity;
import garuda.photoeditor.sivajimaharaj.TiltShiftActivity;

/**
 * Shows on the tilt-shift screen's picture the sharp picture inside a focus area, the light blur
 * up to the focus area's size beyond it, and the strong blur further out. Mode 0 shows no blur,
 * mode 1 a straight band across the picture, mode 2 a circle.
 */
public class TiltShiftEffect {
    private final ImageView imageView;
    private final int width, height;
    private final int[] sharp, light, strong, out;
    private final Bitmap shown;
    private int mode;
    private float centreX, centreY, size;

    public TiltShiftEffect(TiltShiftActivity activity, Bitmap lightBlur, Bitmap strongBlur) {
        this.imageView = (ImageView) activity.findViewById(R.id.imgbg);
        Bitmap source = Sticker_Text_Activity.savedBitmap;
        this.width = source.getWidth();
        this.height = source.getHeight();
        this.sharp = pixels(source);
        this.light = pixels(lightBlur);
        this.strong = pixels(strongBlur);
        // One picture is composed afresh on every change, as a finger moves.
        this.out = new int[width * height];
        this.shown = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        this.centreX = width / 2f;
        this.centreY = height / 2f;
        this.size = Math.min(width, height) / 6f;
    }

    private int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    public void setBlurMode(int mode) {
        this.mode = mode;
        compose();
    }

    /** One finger moves the focus area, two fingers set its size; with no blur there is none. */
    public boolean handleTouch(MotionEvent event) {
        if (mode == 0) {
            return false;
        }
        float[] points = new float[event.getPointerCount() > 1 ? 4 : 2];
        for (int i = 0; i < points.length / 2; i++) {
            points[2 * i] = event.getX(i) - imageView.getPaddingLeft();
            points[2 * i + 1] = event.getY(i) - imageView.getPaddingTop();
        }
        Matrix toPicture = new Matrix();
        imageView.getImageMatrix().invert(toPicture);
        toPicture.mapPoints(points);
        if (points.length == 4) {
            size = (float) Math.hypot(points[0] - points[2], points[1] - points[3]) / 2;
        } else {
            centreX = points[0];
            centreY = points[1];
        }
        compose();
        return true;
    }

    private void compose() {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                double distance = mode == 1 ? Math.abs(y - centreY) : Math.hypot(x - centreX, y - centreY);
                out[i] = mode == 0 || distance <= size ? sharp[i] : distance <= 2 * size ? light[i] : strong[i];
            }
        }
        shown.setPixels(out, 0, width, 0, 0, width, height);
        imageView.setImageBitmap(shown);
    }
}
