/*
 * Keeps the picture as two int arrays: originalPixels, fixed by setImageBitmap, and pixels, the
 * working copy that every edit writes. refresh copies pixels into the displayed bitmap. Each
 * finger-down pushes a copy of pixels onto undoStates and empties redoStates, so one stroke or one
 * region fill is one undo step; undo and redo swap whole arrays between the stacks and the current
 * state. The view measures itself at the picture's size, so touch coordinates index the arrays
 * directly. Brush strokes stamp discs along each movement, and the region mode flood-fills
 * four-connected pixels by colour distance.
 */
package garuda.photoeditor.sivajimaharaj.Activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * The picture on the erase screen. Mode 0 only shows it; with editing on, mode 1 erases under the
 * brush, mode 2 erases the colour region around the touched point and mode 4 paints the original
 * back under the brush. Mode 5 is the mask: it shows the last picture given to any EraseView, faded,
 * so the user sees what Restore can bring back. The brush stands offset pixels above the finger.
 */
public class EraseView extends View {
    /**
     * Any other value, such as 3, behaves like MODE_ZOOM: the picture shows and touches are
     * refused.
     */
    private static final int MODE_ZOOM = 0, MODE_MANUAL = 1, MODE_AUTO = 2, MODE_RESTORE = 4, MODE_MASK = 5;

    private static Bitmap original;

    private Bitmap bitmap;
    private int[] pixels;
    private int[] originalPixels;
    private int width, height;
    /**
     * Each entry is a whole width*height snapshot, so a 1000x1000 picture costs about 4 MB per
     * step.
     */
    private final ArrayList<int[]> undoStates = new ArrayList<>();
    private final ArrayList<int[]> redoStates = new ArrayList<>();
    private int mode;
    private boolean editing;
    /**
     * How many screen pixels the brush stands above the finger; each touch's y is reduced by this.
     */
    private int offset;
    /**
     * In picture pixels, which equal view pixels because the view is measured at the picture's
     * size.
     */
    private int radius = 28;
    /**
     * Largest difference allowed on each 0-255 channel in the region fill.
     */
    private int threshold = 30;
    /**
     * After each event, all four hold the last touch with the offset applied. brushX/Y centre the
     * drawn circle, and lastX/Y start the next stroke segment.
     */
    private float brushX, brushY, lastX, lastY;
    private boolean touching;
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint();

    public EraseView(Context context) {
        super(context);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeWidth(3);
        brushPaint.setColor(Color.RED);
        // Alpha 90 of 255, about 35% opacity, gives the faded mask.
        maskPaint.setAlpha(90);
    }

    public void setImageBitmap(Bitmap source) {
        original = source;
        width = source.getWidth();
        height = source.getHeight();
        originalPixels = new int[width * height];
        source.getPixels(originalPixels, 0, width, 0, 0, width, height);
        // A clone, so edits never reach originalPixels, which restore reads from.
        pixels = originalPixels.clone();
        // A separate mutable bitmap that refresh copies the working array into.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The old snapshots belong to the previous picture, which may differ in size.
        undoStates.clear();
        redoStates.clear();
        refresh();
        // The measured size comes from the picture, so a new picture needs a new layout.
        requestLayout();
    }

    public void setMODE(int mode) {
        this.mode = mode;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /** The edited picture, erased pixels transparent. */
    public Bitmap getFinalBitmap() {
        // Builds a new bitmap from the array, so later edits do not change the one returned.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    public void undoChange() {
        step(undoStates, redoStates);
    }

    public void redoChange() {
        step(redoStates, undoStates);
    }

    /**
     * The current array goes onto the opposite stack before the popped one replaces it, so undo
     * followed by redo returns to the same state. An empty stack does nothing.
     */
    private void step(ArrayList<int[]> from, ArrayList<int[]> to) {
        if (from.isEmpty()) {
            return;
        }
        to.add(pixels);
        pixels = from.remove(from.size() - 1);
        refresh();
    }

    private void refresh() {
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Mask mode measures the shared original, while the other modes measure the edited bitmap.
        Bitmap shown = mode == MODE_MASK ? original : bitmap;
        // Before any picture is set, the view falls back to the default measurement.
        if (shown == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(shown.getWidth(), shown.getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mode == MODE_MASK) {
            if (original != null) {
                canvas.drawBitmap(original, 0, 0, maskPaint);
            }
            return;
        }
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, 0, 0, null);
        if (editing && touching && mode != MODE_ZOOM) {
            // The region mode draws a fixed 6-pixel marker, since the brush radius does not apply
            // to it.
            canvas.drawCircle(brushX, brushY, mode == MODE_AUTO ? 6 : radius, brushPaint);
            // lastY + offset is the finger's own y, so the line links the finger to the point
            // where the brush acts.
            canvas.drawLine(brushX, brushY, lastX, lastY + offset, brushPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false declines the gesture, so the views below or the parent can take it.
        if (!editing || pixels == null || (mode != MODE_MANUAL && mode != MODE_AUTO && mode != MODE_RESTORE)) {
            return false;
        }
        float x = event.getX();
        // With offset 100, a touch at y 400 acts on row 300.
        float y = event.getY() - offset;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The snapshot is taken before the gesture's first change, so undo restores the
                // state before the whole stroke.
                undoStates.add(pixels.clone());
                redoStates.clear();
                touching = true;
                if (mode == MODE_AUTO) {
                    // The region mode acts only at finger-down; later moves change nothing.
                    eraseRegion((int) x, (int) y);
                } else {
                    // A single point has zero length, which gives steps 1 and two stamps at the
                    // touch.
                    brush(x, y, x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode != MODE_AUTO) {
                    brush(lastX, lastY, x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
        }
        lastX = x;
        lastY = y;
        brushX = x;
        brushY = y;
        refresh();
        return true;
    }

    // Paints circles of the brush's radius along the line from (x0, y0) to (x1, y1): transparent
    // when erasing, the original's pixels when restoring.
    private void brush(float x0, float y0, float x1, float y1) {
        float length = (float) Math.hypot(x1 - x0, y1 - y0);
        // Stamps are spaced half a radius apart, at least 1 pixel, so the discs overlap without
        // gaps. Example: radius 28 and a 70-pixel move give ceil(70/14) = 5 steps, so 6 discs.
        int steps = Math.max(1, (int) Math.ceil(length / Math.max(1, radius / 2f)));
        for (int s = 0; s <= steps; s++) {
            float cx = x0 + (x1 - x0) * s / steps;
            float cy = y0 + (y1 - y0) * s / steps;
            // The box is clipped to the picture, so a stamp beyond its edges changes only what
            // lies inside.
            int top = Math.max(0, (int) (cy - radius)), bottom = Math.min(height - 1, (int) (cy + radius));
            int left = Math.max(0, (int) (cx - radius)), right = Math.min(width - 1, (int) (cx + radius));
            for (int py = top; py <= bottom; py++) {
                for (int px = left; px <= right; px++) {
                    float dx = px + 0.5f - cx, dy = py + 0.5f - cy;
                    // A pixel changes when its centre lies within radius of the stamp's centre.
                    if (dx * dx + dy * dy <= radius * radius) {
                        int i = py * width + px;
                        pixels[i] = mode == MODE_RESTORE ? originalPixels[i] : Color.TRANSPARENT;
                    }
                }
            }
        }
    }

    // Erases the visible pixels joined to (x, y) whose colour stands within threshold of its own on
    // every channel.
    private void eraseRegion(int x, int y) {
        // A start point outside the picture or already transparent leaves the pixels as they are.
        if (x < 0 || y < 0 || x >= width || y >= height || Color.alpha(pixels[y * width + x]) == 0) {
            return;
        }
        // Every neighbour is compared with this touched colour, not with the pixel it was reached
        // from, so the region cannot drift away in colour step by step.
        int target = pixels[y * width + x];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(y * width + x);
        // Pixels are cleared when queued, here and in visit. The alpha test then marks them as
        // visited, so each pixel is queued at most once and the loop ends.
        pixels[y * width + x] = Color.TRANSPARENT;
        while (!queue.isEmpty()) {
            int i = queue.poll();
            // The edge checks below stop the fill from wrapping from the end of one row to the
            // start of the next.
            int px = i % width, py = i / width;
            if (px > 0) visit(i - 1, target, queue);
            if (px < width - 1) visit(i + 1, target, queue);
            if (py > 0) visit(i - width, target, queue);
            if (py < height - 1) visit(i + width, target, queue);
        }
    }

    private void visit(int i, int target, ArrayDeque<Integer> queue) {
        int c = pixels[i];
        // Example: with target (200, 200, 200) and threshold 30, (175, 220, 200) is erased but
        // (165, 200, 200) is not. Alpha is tested only for being non-zero.
        if (Color.alpha(c) != 0
                && Math.abs(Color.red(c) - Color.red(target)) <= threshold
                && Math.abs(Color.green(c) - Color.green(target)) <= threshold
                && Math.abs(Color.blue(c) - Color.blue(target)) <= threshold) {
            pixels[i] = Color.TRANSPARENT;
            queue.add(i);
        }
    }
}
