/*
 * Turns each named colour effect into a filter on an ImageView. Most effects pass a 4 × 5 colour
 * matrix through apply, three scale the saturation through saturation, and applyOriginal removes
 * the filter. Each call replaces the view's earlier filter rather than adding to it, so effects
 * never stack and only the last call counts. The filter changes only how the view draws its image;
 * the bitmap itself is not changed.
 */
package garuda.photoeditor.sivajimaharaj.util;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The colour effects of the effects screen, each a colour matrix set on an ImageView as its colour
 * filter, so the thumbnail and the picture get the same effect.
 */
public class EffectFilters {

    /**
     * The 20 values are read as four rows of five, for red, green, blue and alpha out. Each row
     * holds the multipliers of the input red, green, blue and alpha, then an added offset on the
     * 0–255 scale. Results are clamped to that range, and the array must hold at least 20 values.
     */
    private static void apply(ImageView view, float... matrix) {
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    // Scales the saturation: 0 is grey, 1 leaves the colours, above 1 strengthens them.
    private static void saturation(ImageView view, float saturation) {
        // A new ColorMatrix starts as the identity, and setSaturation then replaces it.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    public static void applyOriginal(ImageView view) {
        view.clearColorFilter();
    }

    /** Grey. */
    public static void applyEffect1(ImageView view) {
        saturation(view, 0f);
    }

    /** Sepia. */
    public static void applyEffect2(ImageView view) {
        // White (255, 255, 255) gives red 1.351 × 255 and green 1.203 × 255, both clamped to 255,
        // and blue 0.937 × 255 ≈ 239, which leaves a cream tint.
        apply(view, 0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0);
    }

    /** Negative. */
    public static void applyEffect4(ImageView view) {
        // Each channel becomes 255 minus itself, so red 200 becomes 55; alpha is kept.
        apply(view, -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0);
    }

    /** Vivid. */
    public static void applyEffect5(ImageView view) {
        saturation(view, 2f);
    }

    /** Faded. */
    public static void applyEffect6(ImageView view) {
        saturation(view, 0.4f);
    }

    /** Warm. */
    public static void applyEffect7(ImageView view) {
        apply(view, 1.2f, 0, 0, 0, 10, 0, 1.05f, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0);
    }

    /** Cool. */
    public static void applyEffect9(ImageView view) {
        apply(view, 0.8f, 0, 0, 0, 0, 0, 1.05f, 0, 0, 0, 0, 0, 1.25f, 0, 10, 0, 0, 0, 1, 0);
    }

    /** Bright. */
    public static void applyEffect12(ImageView view) {
        // Adds 50 to each channel, so 220 clamps at 255 while 0 becomes 50.
        apply(view, 1, 0, 0, 0, 50, 0, 1, 0, 0, 50, 0, 0, 1, 0, 50, 0, 0, 0, 1, 0);
    }

    /** Dark. */
    public static void applyEffect14(ImageView view) {
        apply(view, 0.6f, 0, 0, 0, 0, 0, 0.6f, 0, 0, 0, 0, 0, 0.6f, 0, 0, 0, 0, 0, 1, 0);
    }

    /** Strong contrast. */
    public static void applyEffect15(ImageView view) {
        // Each channel becomes 1.6 × c − 77. Mid grey stays about where it was (128 → 127.8), and
        // other values are pushed away from it: 200 → 243, 60 → 19.
        apply(view, 1.6f, 0, 0, 0, -77, 0, 1.6f, 0, 0, -77, 0, 0, 1.6f, 0, -77, 0, 0, 0, 1, 0);
    }

    /** Red. */
    public static void applyEffect16(ImageView view) {
        apply(view, 1.5f, 0, 0, 0, 30, 0, 0.8f, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0);
    }

    /** Green. */
    public static void applyEffect17(ImageView view) {
        apply(view, 0.8f, 0, 0, 0, 0, 0, 1.5f, 0, 0, 30, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0);
    }

    /** Blue. */
    public static void applyEffect18(ImageView view) {
        apply(view, 0.8f, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1.5f, 0, 30, 0, 0, 0, 1, 0);
    }

    /** Swapped channels. */
    public static void applyEffect19(ImageView view) {
        // Red out takes the input blue, green out takes the input red, and blue out takes the
        // input green.
        apply(view, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0);
    }

    /** Black and white. */
    public static void applyEffect20(ImageView view) {
        // Every output channel gets the same sum, 0.85R + 1.67G + 0.33B − 180, so the picture
        // turns grey and is pushed towards the ends: grey 64 gives 2.4, and grey 128 gives 184.8.
        apply(view, 0.85f, 1.67f, 0.33f, 0, -180, 0.85f, 1.67f, 0.33f, 0, -180, 0.85f, 1.67f, 0.33f, 0, -180, 0, 0, 0, 1, 0);
    }

    /** Vintage. */
    public static void applyEffect21(ImageView view) {
        apply(view, 0.9f, 0.5f, 0.1f, 0, 0, 0.3f, 0.8f, 0.1f, 0, 0, 0.2f, 0.3f, 0.5f, 0, 0, 0, 0, 0, 1, 0);
    }

    /** Gold. */
    public static void applyEffect22(ImageView view) {
        apply(view, 1.3f, 0.2f, 0, 0, 20, 0.1f, 1.1f, 0, 0, 10, 0, 0, 0.5f, 0, 0, 0, 0, 0, 1, 0);
    }
}
