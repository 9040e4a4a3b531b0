/*
 * Loads the text dialog's typefaces from font files bundled in the app's assets, with one getter
 * per font, each passing its file's base name to font.
 */
package garuda.photoeditor.sivajimaharaj.util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The text dialog's typefaces, from the font files in the app's assets.
 */
public class FontProvider {

    /**
     * Builds the asset path fonts/<name>.ttf, so name is the file name without its extension. Each
     * call creates a new Typeface from the asset, nothing is cached between calls, and the file
     * must exist in the assets for the load to succeed.
     */
    private static Typeface font(Context context, String name) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf");
    }

    public static Typeface getTypeface1(Context context) {
        return font(context, "DejaVuSans-ExtraLight");
    }

    public static Typeface getTypeface2(Context context) {
        return font(context, "DejaVuSansMono");
    }

    public static Typeface getTypeface3(Context context) {
        return font(context, "DejaVuSansMono-Bold");
    }

    public static Typeface getTypeface4(Context context) {
        return font(context, "DejaVuSansMono-Oblique");
    }

    public static Typeface getTypeface5(Context context) {
        return font(context, "DejaVuSansMono-BoldOblique");
    }

    public static Typeface getTypeface6(Context context) {
        return font(context, "DejaVuSerifCondensed");
    }

    public static Typeface getTypeface7(Context context) {
        return font(context, "DejaVuSerifCondensed-Bold");
    }

    public static Typeface getTypeface8(Context context) {
        return font(context, "DejaVuSerifCondensed-Italic");
    }

    public static Typeface getTypeface9(Context context) {
        return font(context, "DejaVuSerifCondensed-BoldItalic");
    }

    public static Typeface getTypeface10(Context context) {
        return font(context, "DejaVuSerif-Italic");
    }

    public static Typeface getTypeface11(Context context) {
        return font(context, "DejaVuSerif-BoldItalic");
    }
}
