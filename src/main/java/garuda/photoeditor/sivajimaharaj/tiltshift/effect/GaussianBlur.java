/*
 * Builds the weights once in blur, then runs pass across rows and again down the columns of that
 * result; the Gaussian is separable, so this equals one 2D blur.
 */
package garuda.photoeditor.sivajimaharaj.tiltshift.effect;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A Gaussian blur done in Java on pixel arrays, one pass across and one down. Each pixel takes the
 * pixels within radius of it, so a sharp edge spreads radius pixels each way.
 */
public class GaussianBlur {

    public static Bitmap blur(Context context, Bitmap source, int radius) {
        int width = source.getWidth(), height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        // There are 2·radius+1 weights, centred at index radius; radius 0 gives a single weight of
        // 1, an unchanged copy.
        float[] kernel = new float[2 * radius + 1];
        // sigma is half the radius, at least 0.5: radius 4 gives sigma 2, so the end weights start
        // at exp(-2), about 0.135 of the centre.
        float sigma = Math.max(radius / 2f, 0.5f), sum = 0;
        for (int i = -radius; i <= radius; i++) {
            kernel[i + radius] = (float) Math.exp(-i * i / (2 * sigma * sigma));
            sum += kernel[i + radius];
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] /= sum;
        }
        int[] across = pass(pixels, width, height, kernel, true);
        return Bitmap.createBitmap(pass(across, width, height, kernel, false), width, height, Bitmap.Config.ARGB_8888);
    }

    private static int[] pass(int[] in, int width, int height, float[] kernel, boolean across) {
        int radius = kernel.length / 2;
        int[] out = new int[in.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float a = 0, r = 0, g = 0, b = 0;
                for (int k = -radius; k <= radius; k++) {
                    // Neighbours past the border clamp to the edge pixel, so edges don't fade.
                    int sx = across ? Math.min(width - 1, Math.max(0, x + k)) : x;
                    int sy = across ? y : Math.min(height - 1, Math.max(0, y + k));
                    int c = in[sy * width + sx];
                    float f = kernel[k + radius];
                    a += f * (c >>> 24);
                    r += f * ((c >> 16) & 255);
                    g += f * ((c >> 8) & 255);
                    b += f * (c & 255);
                }
                // Weights summing to 1 keep each rounded channel within 0 to 255, so the shifts
                // need no masks.
                out[y * width + x] = Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
            }
        }
        return out;
    }
}
