/*
 * Lets the user erase parts of the bitmap picked on the gallery screen, then passes on a cropped
 * result. onCreate wires the buttons and seek bars and posts setupEditor to the main layout, so
 * both EraseView instances are built after the layout's size is known. The picture goes into
 * eraseView; a second view in mode 5 sits under it and is shown only while restoring. Bottom
 * buttons switch eraseView's mode and slide up the matching seek-bar panel, while the seek bars
 * push offset, radius and threshold into it. Saving runs in the background, stores the cropped
 * bitmap in ImageSelectionActivity's static field and opens ImageEdit with request 111; a
 * successful result from ImageEdit closes this screen with RESULT_OK.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;

import garuda.photoeditor.sivajimaharaj.Activity.view.EraseView;
import garuda.photoeditor.sivajimaharaj.R;
import garuda.photoeditor.sivajimaharaj.gallery.ImageSelectionActivity;
import garuda.photoeditor.sivajimaharaj.listener.ImageTouchListener;
import garuda.photoeditor.sivajimaharaj.util.AppConstants;

public class EraseActivity extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout autoButton;

    public LinearLayout manualButton;

    public LinearLayout restoreButton;

    public LinearLayout zoomButton;

    private ImageView autoImage;

    private FrameLayout bottomLayer;

    private ImageView manualImage;

    private LinearLayout offsetLayout;

    private LinearLayout thresholdLayout;

    private SeekBar autoOffsetSeekBar;

    private SeekBar radiusSeekBar;

    private SeekBar manualOffsetSeekBar;

    private ImageView restoreImage;

    private ImageView zoomImage;

    private ImageView backButton;

    private ImageView redoButton;

    private ImageView saveButton;

    private ImageView undoButton;

    private TextView manualLabel;

    private TextView autoLabel;

    private TextView restoreLabel;

    private TextView zoomLabel;
    /**
     * Second EraseView, added below eraseView and put in mode 5; only the restore button makes it
     * visible.
     */
    private EraseView maskView;
    private RelativeLayout mainLayout;

    /**
     * The view being edited; it is assigned only in setupEditor, so every listener and click
     * handler that touches it relies on that posted setup having run.
     */
    EraseView eraseView;

    private SeekBar thresholdSeekBar;

    /**
     * Replaced on every resume by loadAd and destroyed in onDestroy; showAd reads it after a save.
     */
    private InterstitialAd interstitialAd;

    // Offset seek bars are centred on 300, so their progress maps to an offset of progress - 300.
    class OffsetSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        OffsetSeekBarListener() {
        }

        /**
         * This one listener serves both the manual and the auto offset bars, so moving either sets
         * the same offset, e.g. progress 500 gives 200.
         */
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            eraseView.setOffset(seekBar.getProgress() - 300);
            eraseView.invalidate();
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Maps the radius bar to a brush radius of progress + 10, so the smallest radius is 10; the
     * initial progress 18 gives 28.
     */
    class RadiusSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        RadiusSeekBarListener() {
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            eraseView.setRadius(seekBar.getProgress() + 10);
            eraseView.invalidate();
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Threshold is progress + 10, so the initial 20 gives 30; unlike the other listeners, no
     * redraw is requested here.
     */
    class ThresholdSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        ThresholdSeekBarListener() {
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            eraseView.setThreshold(seekBar.getProgress() + 10);
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    // Runs once the main layout has been measured, so its size is known.
    class SetupRunnable implements Runnable {
        SetupRunnable() {
        }

        public void run() {
            setupEditor(ImageSelectionActivity.selectedBitmap);
        }
    }

    /**
     * Builds and crops the final bitmap off the main thread while a progress dialog shows, then
     * opens ImageEdit from the main thread.
     */
    private class SaveTask extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        private SaveTask() {
        }

        protected String doInBackground(String... params) {
            publishProgress(new String[]{"Sleeping..."});
            // The crop result can be null when no pixel is visible, and that null is what ends up
            // in the shared static field.
            ImageSelectionActivity.selectedBitmap = eraseView.getFinalBitmap();
            ImageSelectionActivity.selectedBitmap = cropToContent(ImageSelectionActivity.selectedBitmap);
            return null;
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            this.progressDialog.dismiss();
            // Request code 111 is the one onActivityResult checks before finishing this screen.
            EraseActivity.this.startActivityForResult(new Intent(EraseActivity.this, ImageEdit.class), 111);
            // Shown only if the interstitial is ready; otherwise ImageEdit still opens without an
            // ad.
            showAd();
        }

        protected void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(EraseActivity.this);
            this.progressDialog.setMessage("Please Wait...");
            this.progressDialog.show();
        }
    }


    /**
     * Finds the controls and attaches listeners. The editor views are not created here because the
     * layout has no size yet, so setup is posted to it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ereseactivity);
        backButton = (ImageView) findViewById(R.id.iv_Back);
        backButton.setOnClickListener(this);
        this.saveButton = (ImageView) findViewById(R.id.iv_save);
        this.saveButton.setOnClickListener(this);
        this.zoomButton = (LinearLayout) findViewById(R.id.iv_Zoom);
        this.zoomButton.setOnClickListener(this);
        this.restoreButton = (LinearLayout) findViewById(R.id.iv_Restore);
        this.restoreButton.setOnClickListener(this);
        this.autoButton = (LinearLayout) findViewById(R.id.iv_Auto);
        this.autoButton.setOnClickListener(this);
        this.manualButton = (LinearLayout) findViewById(R.id.iv_Manual);
        this.manualButton.setOnClickListener(this);
        this.redoButton = (ImageView) findViewById(R.id.iv_Redo);
        this.redoButton.setOnClickListener(this);
        this.undoButton = (ImageView) findViewById(R.id.iv_Undo);
        this.undoButton.setOnClickListener(this);
        this.offsetLayout = (LinearLayout) findViewById(R.id.lay_offset_seek);
        this.radiusSeekBar = (SeekBar) findViewById(R.id.radius_seekbar);
        this.manualOffsetSeekBar = (SeekBar) findViewById(R.id.offset_seekbar);
        this.thresholdLayout = (LinearLayout) findViewById(R.id.lay_threshold_seek);
        this.thresholdSeekBar = (SeekBar) findViewById(R.id.threshold_seekbar);
        this.autoOffsetSeekBar = (SeekBar) findViewById(R.id.offset_seekbar1);
        OffsetSeekBarListener offsetListener = new OffsetSeekBarListener();
        this.autoOffsetSeekBar.setOnSeekBarChangeListener(offsetListener);
        this.manualOffsetSeekBar.setOnSeekBarChangeListener(offsetListener);
        this.mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
        // Posting queues setupEditor after layout, so mainLayout.getWidth and getHeight are
        // non-zero when the bitmap is scaled to fit.
        this.mainLayout.post(new SetupRunnable());
        this.radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekBarListener());
        this.thresholdSeekBar.setOnSeekBarChangeListener(new ThresholdSeekBarListener());
        this.restoreImage = (ImageView) findViewById(R.id.image_restore);
        this.restoreLabel = (TextView) findViewById(R.id.ttrestore);
        this.zoomImage = (ImageView) findViewById(R.id.image_zoom);
        this.zoomLabel = (TextView) findViewById(R.id.ttzoom);
        this.autoImage = (ImageView) findViewById(R.id.image_auto);
        this.autoLabel = (TextView) findViewById(R.id.ttauto);
        this.manualImage = (ImageView) findViewById(R.id.image_manual);
        this.manualLabel = (TextView) findViewById(R.id.tt_manual);
        this.bottomLayer = (FrameLayout) findViewById(R.id.bootmlayer);
    }

    /**
     * Builds the two EraseViews, scales the image to the main layout's size and sets starting
     * brush values. Then it replaces the layout's children with the two views.
     */
    private void setupEditor(Bitmap img) {
        this.eraseView = new EraseView(this);
        this.maskView = new EraseView(this);
        this.eraseView.setImageBitmap(AppConstants.scaleBitmap(img, this.mainLayout.getWidth(), this.mainLayout.getHeight()));
        this.eraseView.setEditing(false);
        this.eraseView.setMODE(0);
        this.eraseView.invalidate();
        this.manualOffsetSeekBar.setProgress(500);
        this.radiusSeekBar.setProgress(18);
        this.thresholdSeekBar.setProgress(20);
        RelativeLayout mainRel = (RelativeLayout) findViewById(R.id.main_rel_parent);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mainRel.getWidth(), mainRel.getHeight());
        this.mainLayout.removeAllViews();
        // Clears any scaling left on the layout so the freshly added views start unscaled.
        this.mainLayout.setScaleX(1.0f);
        this.mainLayout.setScaleY(1.0f);
        this.mainLayout.addView(this.maskView);
        // Added after maskView, so eraseView is drawn on top of it.
        this.mainLayout.addView(this.eraseView);
        mainRel.setLayoutParams(params);
        this.maskView.setMODE(5);
        this.maskView.setEditing(false);
        this.eraseView.invalidate();
        this.maskView.setVisibility(View.GONE);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // A successful result from the editor is passed on to whoever started this activity.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
            return;
        }
    }

    /**
     * Each mode button first hides both seek-bar panels and the mask view, then shows only what
     * its mode needs. The 200-pixel slide-up animates the bottom bar into view.
     */
    public void onClick(View v) {
        Animation slideUp = new TranslateAnimation(0.0f, 0.0f, 200.0f, 0.0f);
        switch (v.getId()) {
            case R.id.iv_Auto:
                this.offsetLayout.setVisibility(View.GONE);
                this.thresholdLayout.setVisibility(View.GONE);
                this.maskView.setVisibility(View.GONE);
                // Syncs the bar to the current offset; setProgress calls back into the offset
                // listener, which sets the same value again, e.g. offset 200 becomes progress 500
                // and back to 200.
                this.autoOffsetSeekBar.setProgress(this.eraseView.getOffset() + 300);
                this.thresholdLayout.setVisibility(View.VISIBLE);
                slideUp.setDuration(500);
                slideUp.setFillAfter(true);
                this.bottomLayer.startAnimation(slideUp);
                this.eraseView.setEditing(true);
                // Removes the zoom touch listener that the zoom button installs, so the layout
                // stops panning while erasing.
                this.mainLayout.setOnTouchListener(null);
                this.eraseView.setMODE(2);
                this.eraseView.invalidate();
                return;
            case R.id.iv_Back:
                this.offsetLayout.setVisibility(View.GONE);
                this.thresholdLayout.setVisibility(View.GONE);
                this.maskView.setVisibility(View.GONE);
                // Finishes without setting a result, so the caller receives RESULT_CANCELED.
                finish();

                return;
            case R.id.iv_Manual:
                this.offsetLayout.setVisibility(View.GONE);
                this.thresholdLayout.setVisibility(View.GONE);
                this.maskView.setVisibility(View.GONE);
                this.manualOffsetSeekBar.setProgress(this.eraseView.getOffset() + 300);
                this.eraseView.setEditing(true);
                this.mainLayout.setOnTouchListener(null);
                this.eraseView.setMODE(1);
                this.eraseView.invalidate();
                this.offsetLayout.setVisibility(View.VISIBLE);
                slideUp.setDuration(500);
                slideUp.setFillAfter(true);
                this.bottomLayer.startAnimation(slideUp);
                return;
            case R.id.iv_Redo:
                // The dialog can't be cancelled and is handed, with this activity, to the task run
                // on a new thread.
                ProgressDialog redoProgress = ProgressDialog.show(this, "", getString(R.string.redoing) + "..." , true);
                redoProgress.setCancelable(false);
                new Thread(new EraseProgressTask(this, redoProgress)).start();

                return;
            case R.id.iv_Restore:
                this.offsetLayout.setVisibility(View.GONE);
                this.thresholdLayout.setVisibility(View.GONE);
                // Restore is the only mode that shows maskView; it reuses the manual offset panel.
                this.maskView.setVisibility(View.VISIBLE);
                this.manualOffsetSeekBar.setProgress(this.eraseView.getOffset() + 300);
                this.offsetLayout.setVisibility(View.VISIBLE);
                slideUp.setDuration(500);
                slideUp.setFillAfter(true);
                this.bottomLayer.startAnimation(slideUp);
                this.eraseView.setEditing(true);
                this.mainLayout.setOnTouchListener(null);
                this.eraseView.setMODE(4);
                this.eraseView.invalidate();
                return;
            case R.id.iv_Undo:
                ProgressDialog undoProgress = ProgressDialog.show(this, "", getString(R.string.undoing) + "...", true);
                undoProgress.setCancelable(false);
                // Same pattern as redo: a non-cancellable dialog handed to a task on its own
                // thread.
                new Thread(new EraseDismissTask(this, undoProgress)).start();

                return;
            case R.id.iv_Zoom:
                this.offsetLayout.setVisibility(View.GONE);
                this.thresholdLayout.setVisibility(View.GONE);
                this.maskView.setVisibility(View.GONE);
                this.eraseView.setEditing(false);
                // Zoom disables editing and lets ImageTouchListener handle touches on the whole
                // layout; every editing mode sets the listener back to null.
                this.mainLayout.setOnTouchListener(new ImageTouchListener());
                this.eraseView.setMODE(0);
                this.eraseView.invalidate();
                return;
            case R.id.iv_save:
                this.offsetLayout.setVisibility(View.GONE);
                this.thresholdLayout.setVisibility(View.GONE);
                this.maskView.setVisibility(View.GONE);
                // Panels are hidden before the background save starts.
                new SaveTask().execute();

                return;
            default:
                return;
        }
    }

    // Crops the bitmap to the bounding box of its non-transparent pixels; null if none.
    Bitmap cropToContent(Bitmap bmp) {
        // left and top start at the bitmap size and shrink; right and bottom start at -1 and grow.
        int left = bmp.getWidth();
        int top = bmp.getHeight();
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < bmp.getHeight(); y++) {
            for (int x = 0; x < bmp.getWidth(); x++) {
                // Pixels are ARGB ints; shifting by 24 and masking with 255 isolates alpha without
                // sign extension, e.g. 0x80FF0000 gives 128.
                int alpha = (bmp.getPixel(x, y) >> 24) & 255;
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
        // With no visible pixel, right stays -1 and left stays the width, so the result is null.
        if (right < left || bottom < top) {
            return null;
        }
        // Bounds are inclusive, hence the + 1: visible pixels at x 3 to 7 give a width of 5.
        return Bitmap.createBitmap(bmp, left, top, (right - left) + 1, (bottom - top) + 1);
    }

    protected void onResume() {
        super.onResume();
        // A new interstitial is created and loaded on every resume, replacing the previous one,
        // which is destroyed.
        loadAd();
    }

    /**
     * Releases the current interstitial before the activity is torn down.
     */
    protected void onDestroy() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Destroys any previous ad, then creates and loads a new one with an EraseAdListener bound to
     * this activity.
     */
    public void loadAd() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        this.interstitialAd = new InterstitialAd(this, AdUnitIds.facebookAdIdOne);
        EraseAdListener adListener = new EraseAdListener(this);
        this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
    }

    private void showAd() {
        // Showing is skipped unless the ad has finished loading and is still valid, so calling
        // this early or twice is harmless.
        if (this.interstitialAd != null && this.interstitialAd.isAdLoaded() && !this.interstitialAd.isAdInvalidated()) {
            this.interstitialAd.show();
        }
    }
}
