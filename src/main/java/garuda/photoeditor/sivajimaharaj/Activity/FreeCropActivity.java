/*
 * Hands the picture in ImageSelectionActivity.selectedBitmap to a CropView, which maps each touch
 * back into the picture's own pixels and keeps the stroke as a list of points. On Done,
 * CropView.crop fills the polygon those points form, row by row. The activity then puts the result
 * into the same shared static before opening EraseActivity, so the next screen reads its input
 * from there. Reset clears the points, and each new finger-down also clears them. An interstitial
 * is loaded at start and shown after the erase screen is started, but only if it has finished
 * loading by then.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import garuda.photoeditor.sivajimaharaj.R;
import garuda.photoeditor.sivajimaharaj.gallery.ImageSelectionActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows the selected picture fitted to the screen. The user outlines the part to keep with one
 * finger; Done keeps the pixels inside the outline, cropped to its bounds, and opens the erase
 * screen with them.
 */
public class FreeCropActivity extends AppCompatActivity implements View.OnClickListener {
    CropView cropView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_crop);
        // The view is built from the shared bitmap at once, so selectedBitmap must already be set;
        // CropView reads its width and height at its first layout.
        this.cropView = new CropView(this, ImageSelectionActivity.selectedBitmap);
        ((FrameLayout) findViewById(R.id.crop_frame)).addView(this.cropView);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_reset).setOnClickListener(this);
        findViewById(R.id.iv_done).setOnClickListener(this);
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(AdUnitIds.adMobAdIdOne);
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.interstitialAd.setAdListener(new FreeCropAdListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.iv_reset:
                this.cropView.reset();
                return;
            case R.id.iv_done:
                // crop() returns null for fewer than three points, for an outline lying off the
                // picture, and for one that covers no pixel centre; the toast then asks for a new
                // outline and the screen stays open.
                Bitmap cropped = this.cropView.crop();
                if (cropped == null) {
                    Toast.makeText(this, "Draw a closed outline around the part to keep", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Replacing the shared static is how EraseActivity receives the cut-out.
                ImageSelectionActivity.selectedBitmap = cropped;
                startActivity(new Intent(this, EraseActivity.class));
                // The ad is shown only if it is loaded; otherwise the erase screen opens without
                // one.
                if (this.interstitialAd.isLoaded()) {
                    this.interstitialAd.show();
                }
                return;
            default:
                return;
        }
    }

    /**
     * The picture, fitted and centred, with the outline drawn on it. The outline's points are kept
     * in the picture's own pixels.
     */
    static class CropView extends View {
        /**
         * The picture as given; crop reads its pixels and never changes them.
         */
        final Bitmap bitmap;
        /**
         * Points in picture coordinates, in touch order. Each neighbouring pair is one segment of
         * the outline, and crop closes the outline by joining the last point to the first.
         */
        final ArrayList<PointF> points = new ArrayList<>();
        /**
         * Fit transform set in onSizeChanged: picture pixel (px, py) appears at (left + px*scale,
         * top + py*scale). Before the first size change it is scale 1 with no offset.
         */
        float scale = 1, left, top;
        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        CropView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
            linePaint.setColor(Color.RED);
            linePaint.setStyle(Paint.Style.STROKE);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // Example: a 1000x500 picture in a 500x800 view gives scale min(0.5, 1.6) = 0.5. It is
            // drawn 500x250, with left 0 and top (800 - 250) / 2 = 275.
            scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            left = (w - bitmap.getWidth() * scale) / 2;
            top = (h - bitmap.getHeight() * scale) / 2;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.save();
            canvas.translate(left, top);
            canvas.scale(scale, scale);
            canvas.drawBitmap(bitmap, 0, 0, null);
            linePaint.setStrokeWidth(3 / scale);
            for (int i = 1; i < points.size(); i++) {
                PointF a = points.get(i - 1), b = points.get(i);
                canvas.drawLine(a.x, a.y, b.x, b.y, linePaint);
            }
            canvas.restore();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Each new finger-down starts a fresh outline, so only the last stroke counts.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                points.clear();
            }
            // Samples taken while a second finger is down are dropped. DOWN, MOVE and UP with one
            // finger each add a point.
            if (event.getPointerCount() == 1) {
                // Inverse of the fit transform. With left 0, top 275 and scale 0.5, a touch at
                // (100, 375) is stored as picture pixel (200, 200).
                points.add(new PointF((event.getX() - left) / scale, (event.getY() - top) / scale));
                invalidate();
            }
            // Returning true keeps the gesture's MOVE and UP events coming to this view.
            return true;
        }

        void reset() {
            points.clear();
            invalidate();
        }

        /**
         * The pixels inside the outline, closed from its last point to its first, cropped to its
         * bounds and the rest transparent; null when it encloses no pixel.
         */
        Bitmap crop() {
            // Fewer than three points cannot enclose an area.
            if (points.size() < 3) {
                return null;
            }
            float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
            for (PointF p : points) {
                minX = Math.min(minX, p.x);
                minY = Math.min(minY, p.y);
                maxX = Math.max(maxX, p.x);
                maxY = Math.max(maxY, p.y);
            }
            // Bounds are rounded outward and clipped to the picture. For example, minX -3.2 gives
            // x0 0, and maxX 120.4 gives x1 121, so column 120 is included.
            int x0 = Math.max(0, (int) Math.floor(minX)), y0 = Math.max(0, (int) Math.floor(minY));
            int x1 = Math.min(bitmap.getWidth(), (int) Math.ceil(maxX)), y1 = Math.min(bitmap.getHeight(), (int) Math.ceil(maxY));
            // This happens when the outline lies wholly off the picture or has no width or height.
            if (x1 <= x0 || y1 <= y0) {
                return null;
            }
            int w = x1 - x0, h = y1 - y0;
            int[] pixels = new int[w * h];
            // Copies only the bounding box with stride w, so row r starts at index r*w.
            bitmap.getPixels(pixels, 0, w, x0, y0, w, h);
            boolean kept = false;
            // Under the half-open test each segment crosses a row at most once, so points.size()
            // slots are enough for any row.
            float[] crossings = new float[points.size()];
            for (int row = 0; row < h; row++) {
                // Where the outline crosses this row of pixel centres; a pixel is inside when an odd
                // number of crossings lie to its left.
                float y = y0 + row + 0.5f;
                int count = 0;
                for (int i = 0; i < points.size(); i++) {
                    PointF a = points.get(i), b = points.get((i + 1) % points.size());
                    // A segment counts only when exactly one end has y at or above the row. A
                    // vertex shared by two segments is therefore counted once, and horizontal
                    // segments are skipped, so the division below never divides by zero.
                    if ((a.y <= y) != (b.y <= y)) {
                        // Linear interpolation: the segment from (10, 0) to (30, 20) meets y 5.5
                        // at x = 10 + 5.5*20/20 = 15.5.
                        crossings[count++] = a.x + (y - a.y) * (b.x - a.x) / (b.y - a.y);
                    }
                }
                Arrays.sort(crossings, 0, count);
                for (int col = 0, next = 0; col < w; col++) {
                    float x = x0 + col + 0.5f;
                    // next counts the crossings left of this pixel centre. Both x and the sorted
                    // crossings increase, so the pointer only moves forward and a row costs w +
                    // count steps.
                    while (next < count && crossings[next] < x) {
                        next++;
                    }
                    // Example: crossings at 15.5 and 40.5 keep centres 16.5 to 39.5 (next is 1)
                    // and clear the rest (next is 0 or 2).
                    if (next % 2 == 1) {
                        kept = true;
                    } else {
                        pixels[row * w + col] = Color.TRANSPARENT;
                    }
                }
            }
            // kept records whether any pixel stayed. Kept pixels keep their colour and alpha, and
            // an outline enclosing no centre yields null.
            return kept ? Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888) : null;
        }
    }
}
