/*
 * Blur-editing screen: the source bitmap is shown and blurred twice on an IO thread, and the two
 * results build the TiltShiftEffect that handles touches and the three mode buttons. On save, the
 * frame layout is drawn to a bitmap, transparent edges are cropped, and the result is written as a
 * timestamped PNG under external storage. Results are kept in the static fields savedBitmap and
 * savedImagePath. The progress HUD has to exist before generateBlurredImages runs, and an AdMob
 * interstitial is reloaded on each resume.
 */
package garuda.photoeditor.sivajimaharaj;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;

import garuda.photoeditor.sivajimaharaj.Activity.AdUnitIds;
import garuda.photoeditor.sivajimaharaj.Activity.ShareActivity;
import garuda.photoeditor.sivajimaharaj.util.AppConstants;
import garuda.photoeditor.sivajimaharaj.tiltshift.effect.GaussianBlur;
import garuda.photoeditor.sivajimaharaj.tiltshift.effect.TiltShiftEffect;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Blurs Sticker_Text_Activity.savedBitmap, then saves the framed result and opens ShareActivity.
 */
public class TiltShiftActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to the cropped capture of frameLayout on each save; being public and static, it outlives
     * this activity instance.
     */
    public static Bitmap savedBitmap;
    /**
     * Built before the file is written and reset to null when writing fails, so a non-null value
     * after a save means the PNG was written.
     */
    public static String savedImagePath;
    private ImageView backgroundView;
    private ImageView saveButton;
    private FrameLayout frameLayout;
    protected AppCompatActivity hostActivity;
    protected Context appContext;
    LinearLayout textBlurCloseLayout, textBlurRoundLayout, textBlurLinearLayout;


    /**
     * Renders the view at its current laid-out size into an ARGB_8888 bitmap, then trims
     * transparent borders, returning null when every pixel is transparent. A view that is not yet
     * laid out has width or height 0, and createBitmap rejects that.
     */
    private Bitmap captureViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return this.cropToContent(bitmap);
    }

    /**
     * Writes the bitmap as a PNG into AppConstants.folderName on external storage, named
     * yyyyMMdd_HHmmss.png from the current time. Two saves within the same second get the same
     * name, and the later one overwrites the earlier.
     */
    private void saveBitmapToStorage(Bitmap bitmap) {
        File storageDir = Environment.getExternalStorageDirectory();
        File folder = new File(storageDir.getAbsolutePath() + "/" + AppConstants.folderName);
        folder.mkdirs();
        String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
        String fileName = timeStamp + ".png";
        File imageFile = new File(folder, fileName);
        imageFile.renameTo(imageFile);
        // The path string is built from the same parts as imageFile, so it matches imageFile's
        // absolute path.
        savedImagePath = storageDir.getAbsolutePath() + '/' + AppConstants.folderName + '/' + fileName;
        Log.e("uri", "" + savedImagePath);

        // When writing fails, savedImagePath is cleared and a toast says so.
        try {
            FileOutputStream stream = new FileOutputStream(imageFile);
            // Quality 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();
            // Both the scanner call and the broadcast ask the media store to index the new file so
            // it shows up in gallery apps.
            MediaScannerConnection.scanFile(this, new String[]{imageFile.getPath()}, null, null);
            this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
        } catch (Exception e) {
            e.printStackTrace();
            savedImagePath = null;
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves first; when that fails this screen stays open. finish() does not stop this method:
     * the interstitial call still runs on this thread after ShareActivity is started.
     */
    private void saveAndShare() {
        Log.v("TAG", "saveImageInCache is called");
        // The capture holds everything drawn in frameLayout, so the saved image is what is on
        // screen, cropped to its visible area.
        savedBitmap = this.captureViewBitmap(this.frameLayout);
        int height = savedBitmap.getHeight();
        int width = savedBitmap.getWidth();
        Log.println(Log.ASSERT, "h", "" + height);
        Log.println(Log.ASSERT, "w", "" + width);

        // saveBitmapToStorage reports failure only through savedImagePath, which is why the path
        // is checked right after.
        saveBitmapToStorage(savedBitmap);
        if (savedImagePath == null) {
            return;
        }
        // Request code 111 is passed, but this activity finishes next, so it never receives a
        // result.
        startActivityForResult(new Intent(this, ShareActivity.class), 111);
        finish();

        showInterstitialAd();
    }

    /**
     * Produces two blurred copies of savedBitmap, radius 5 and 8, and builds blurProcessor from
     * them. blurProcessor stays unassigned until the final callback runs, and the mode listeners
     * and touch handler depend on it.
     */
    private void generateBlurredImages() {
        Bitmap source = Sticker_Text_Activity.savedBitmap;
        this.showProgressMessage("\u6b63\u5728\u751f\u6210\u9ad8\u65af\u6a21\u7cca\u56fe\u7247\uff0c\u8bf7\u7a0d\u5019", false);
        // Both blurs run on an IO scheduler thread; only the subscribe callback, switched back to
        // the main thread, touches the activity's fields and the HUD.
        Observable.just(source).subscribeOn(Schedulers.io()).map(bitmap -> {
            // Radius 5 gives the lighter copy at index 0 and radius 8 the stronger copy at index
            // 1, and TiltShiftEffect receives them in that order.
            Bitmap lightBlur = GaussianBlur.blur(this.appContext, bitmap, 5);
            Bitmap strongBlur = GaussianBlur.blur(this.appContext, bitmap, 8);
            return new Bitmap[]{lightBlur, strongBlur};
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(bitmaps -> {
            this.blurProcessor = new TiltShiftEffect(this, bitmaps[0], bitmaps[1]);
            // showProgress dismisses the HUD that showProgressMessage opened above.
            this.showProgress();
        });
    }

    // Crops the bitmap to the bounds of its non-transparent pixels; null if there are none.
    Bitmap cropToContent(Bitmap bitmap) {
        // The box starts empty: left and top at the far edges, and right and bottom at -1, so the
        // first visible pixel sets all four bounds.
        int left = bitmap.getWidth();
        int top = bitmap.getHeight();
        int right = -1;
        int bottom = -1;

        for (int y = 0; y < bitmap.getHeight(); ++y) {
            for (int x = 0; x < bitmap.getWidth(); ++x) {
                int pixel = bitmap.getPixel(x, y);
                // >> binds tighter than &, so this takes the top byte, the alpha channel, in
                // 0..255; any alpha above 0 counts as content.
                int alpha = pixel >> 24 & 255;
                if (alpha > 0) {
                    if (x < left) {
                        left = x;
                    }

                    if (x > right) {
                        right = x;
                    }

                    if (y < top) {
                        top = y;
                    }

                    if (y > bottom) {
                        bottom = y;
                    }
                }
            }
        }

        // Example: in a 4x3 bitmap with visible pixels only at (1,0) and (2,2), the bounds become
        // left=1, right=2, top=0 and bottom=2, giving a 2x3 crop from (1,0). With no visible
        // pixel, right stays -1, below left, and null is returned.
        if (right >= left && bottom >= top) {
            return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
        } else {
            return null;
        }
    }

    private KProgressHUD progressHud;


    /**
     * Configures and shows the shared HUD. A null or empty label or details string clears that
     * line instead of showing empty text.
     */
    public void setProgressMessage(String label, String details, boolean cancellable) {
        this.progressHud.setCancellable(cancellable);
        if (label != null && label.length() > 0) {
            this.progressHud.setLabel(label);
        } else {
            this.progressHud.setLabel(null);
        }

        if (details != null && details.length() > 0) {
            this.progressHud.setDetailsLabel(details);
        } else {
            this.progressHud.setDetailsLabel(null);
        }

        this.progressHud.show();
    }

    public void showProgressMessage(String label, boolean cancellable) {
        // Passing empty details clears the details line.
        this.setProgressMessage(label, "", cancellable);
    }

    @Override
    public void onClick(View view) {
        // Only the save button is handled; any other view id is ignored.
        switch (view.getId()) {
            case R.id.save:
                this.saveAndShare();
                break;
            default:
                return;
        }
    }

    /**
     * Null until generateBlurredImages delivers its result; the touch listener and the three mode
     * listeners call into it.
     */
    TiltShiftEffect blurProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_tiltshift);
        this.hostActivity = this;
        this.appContext = this.getApplicationContext();
        this.frameLayout = (FrameLayout) this.findViewById(R.id.frame_main);
        this.backgroundView = (ImageView) this.findViewById(R.id.imgbg);
        this.saveButton = (ImageView) this.findViewById(R.id.save);
        this.saveButton.setOnClickListener(this);
        this.backgroundView.setImageBitmap(Sticker_Text_Activity.savedBitmap);
        // The HUD is built before generateBlurredImages, whose first step shows it; reversing the
        // order would reach a null progressHud.
        KProgressHUD hud = KProgressHUD.create(this.hostActivity);
        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.setAnimationSpeed(2);
        hud.setDimAmount(0.5F);
        this.progressHud = hud;
        // Returning handleTouch's result decides whether the touch is consumed and whether later
        // events of the gesture are delivered here.
        this.backgroundView.setOnTouchListener((view, event) -> {
            return this.blurProcessor.handleTouch(event);
        });
        this.generateBlurredImages();
        textBlurCloseLayout = (LinearLayout) findViewById(R.id.text_blur_close);
        textBlurRoundLayout = (LinearLayout) findViewById(R.id.text_blur_round);
        textBlurLinearLayout = (LinearLayout) findViewById(R.id.text_blur_linear);
        textBlurCloseLayout.setOnClickListener(new BlurCloseListener(this));
        textBlurRoundLayout.setOnClickListener(new BlurRoundListener(this));
        textBlurLinearLayout.setOnClickListener(new BlurLinearListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadInterstitialAd();
    }

    public void showProgress() {
        this.progressHud.dismiss();
    }


    //googleADMOB Interstitial ADs start**********

    public void loadInterstitialAd() {
        // A new InterstitialAd is created on every resume and replaces any earlier instance.
        interstitialAd = new InterstitialAd(this);

        // set the ad unit ID
        interstitialAd.setAdUnitId(AdUnitIds.adMobAdIdOne);

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new InterstitialLoadCallback(this));
    }

    private InterstitialAd interstitialAd;
    /**
     * Shows the interstitial only when it has loaded and otherwise just logs; saveAndShare calls
     * it after starting ShareActivity.
     */
    public void showInterstitialAd() {
        // Show the ad if it's ready
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.e("TAG Admob", "The interstitial wasn't loaded yet." );
        }

    }
}
