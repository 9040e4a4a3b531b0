/*
 * Keeps one Matrix from sticker pixels to view coordinates. Drawing, hit tests and handle
 * positions all come from it, and moves and resizes post changes onto it. place sets the starting
 * transform lazily at the first draw or touch after a bitmap is set, because only then does the
 * view have a size. A down event picks a touch mode from what it hits: the delete handle, the
 * resize handle or the sticker's body. That mode drives the moves that follow until up or cancel.
 * The owner hears of deletes and edit taps through OperationListener, which must be set before
 * touches arrive.
 */
package garuda.photoeditor.sivajimaharaj.Activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker, laid over the whole frame. It starts centred; one finger moves it, and in edit mode
 * the handle at its top-left corner deletes it and the one at its bottom-right corner resizes and
 * rotates it. Touches outside it are left to the views below.
 */
public class StickerView extends View {
    /**
     * NONE holds between gestures and after a delete tap.
     */
    private static final int NONE = 0, MOVE = 1, RESIZE = 2;

    public interface OperationListener {
        void onDeleteClick();

        /** The sticker was touched, to be edited. */
        void onEdit(StickerView stickerView);
    }

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    /**
     * False until place runs; setBitmap resets it, so a new image is centred again.
     */
    private boolean placed;
    private boolean inEdit;
    private OperationListener listener;
    private int touchMode = NONE;
    private float lastX, lastY;
    /**
     * 14 dp in pixels, so the handles keep the same physical size on every screen density.
     */
    private final float handleRadius;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint resizePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context) {
        super(context);
        handleRadius = 14 * getResources().getDisplayMetrics().density;
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2);
        deletePaint.setColor(Color.RED);
        resizePaint.setColor(Color.BLUE);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    // Centres the sticker at no more than half the frame's width, once the frame's size is known.
    private void place() {
        if (placed || bitmap == null || getWidth() == 0) {
            return;
        }
        // Example: a 400-pixel-wide view and a 300-pixel sticker give min(1, 200/300), about
        // 0.667, so it is drawn 200 wide. A 100-pixel sticker stays at scale 1.
        float scale = Math.min(1f, getWidth() / 2f / bitmap.getWidth());
        matrix.setScale(scale, scale);
        // The translation comes after the scale, so it is in view pixels: the 200-wide sticker in
        // the 400-wide view gets its left edge at 100.
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    // The four corners on screen: top-left, top-right, bottom-right, bottom-left.
    private float[] corners() {
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        // mapPoints also applies rotation, so the corners follow the sticker when it is turned.
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        place();
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] c = corners();
            for (int i = 0; i < 8; i += 2) {
                // Joins each corner to the next, wrapping from the fourth back to the first, to
                // outline the box even when it is rotated.
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
            }
            canvas.drawCircle(c[0], c[1], handleRadius, deletePaint);
            canvas.drawCircle(c[4], c[5], handleRadius, resizePaint);
        }
    }

    private boolean near(float x, float y, float hx, float hy) {
        // The hit area is 1.5 times the drawn radius.
        return Math.hypot(x - hx, y - hy) <= handleRadius * 1.5f;
    }

    private boolean contains(float x, float y) {
        // Maps the touch back into sticker pixels with the inverse matrix, so the test holds for
        // rotated and scaled stickers; the edges count as inside.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // Placing here as well covers a touch that comes before the first draw.
        place();
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // The delete handle is tested first, so where it overlaps the body the tap
                // deletes. It consumes the down with mode NONE, so the rest of that gesture moves
                // nothing.
                if (inEdit && near(x, y, c[0], c[1])) {
                    touchMode = NONE;
                    listener.onDeleteClick();
                    return true;
                }
                if (inEdit && near(x, y, c[4], c[5])) {
                    touchMode = RESIZE;
                } else if (contains(x, y)) {
                    touchMode = MOVE;
                    listener.onEdit(this);
                } else {
                    // Returning false on a miss declines the gesture, so the view below receives
                    // it.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == MOVE) {
                    // Moves by the finger's change since the last event, in view pixels.
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (touchMode == RESIZE) {
                    // The sticker's centre on screen is the pivot for both scale and rotation, so
                    // it stays fixed while the handle moves around it.
                    float[] centre = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
                    matrix.mapPoints(centre);
                    double before = Math.hypot(lastX - centre[0], lastY - centre[1]);
                    double after = Math.hypot(x - centre[0], y - centre[1]);
                    // Skips a point lying exactly on the centre, where the ratio and the angle are
                    // undefined.
                    if (before > 0 && after > 0) {
                        // Example: the finger going from 100 to 120 pixels from the centre gives
                        // scale 1.2. The rotation is the change in the finger's angle about the
                        // centre, so the handle follows the finger.
                        float scale = (float) (after / before);
                        float degrees = (float) Math.toDegrees(Math.atan2(y - centre[1], x - centre[0])
                                - Math.atan2(lastY - centre[1], lastX - centre[0]));
                        matrix.postScale(scale, scale, centre[0], centre[1]);
                        matrix.postRotate(degrees, centre[0], centre[1]);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = NONE;
                break;
        }
        // Set on every handled event, including down, so the first move is measured from the down
        // point.
        lastX = x;
        lastY = y;
        return true;
    }
}
