/*
 * Stacks three layers in editFrame: the background ImageView, the cut-out taken from the shared
 * ImageSelectionActivity.selectedBitmap, and stickers added on top as new child views, each moved
 * by its own ImageTouchListener. Background paths come from the asset folder listing made at
 * start. Choosing one decodes that file and tells the adapter which cell to mark. Next draws the
 * whole frame, as laid out on screen, into a new bitmap held in the static editedBitmap before
 * Sticker_Text_Activity starts. An interstitial follows only when it is already loaded.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import garuda.photoeditor.sivajimaharaj.R;
import garuda.photoeditor.sivajimaharaj.Sticker_Text_Activity;
import garuda.photoeditor.sivajimaharaj.adapter.EditingStickerAdapter;
import garuda.photoeditor.sivajimaharaj.adapter.EffectAdapter;
import garuda.photoeditor.sivajimaharaj.gallery.ImageSelectionActivity;
import garuda.photoeditor.sivajimaharaj.listener.ImageTouchListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Places the cut-out from the erase screen on a background chosen from the app's assets, with
 * stickers if the user likes; cut-out and stickers move and zoom under the fingers. Next captures
 * the composed picture into editedBitmap for the effects, stickers and text screen.
 */
public class ImageEdit extends AppCompatActivity implements View.OnClickListener {
    /** The composed picture, read by Sticker_Text_Activity. */
    public static Bitmap editedBitmap;
    /**
     * Parent of the background, the cut-out and the added stickers; its size is the size of the
     * captured picture.
     */
    FrameLayout editFrame;
    ImageView background;
    EffectAdapter backgroundAdapter;
    /**
     * Asset paths such as "backgrounds/" plus a file name, in the order the listing returns them;
     * grid positions index this list.
     */
    final ArrayList<String> backgrounds = new ArrayList<>();
    final ArrayList<Integer> stickers = new ArrayList<>();
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        this.editFrame = (FrameLayout) findViewById(R.id.edit_frame);
        this.background = (ImageView) findViewById(R.id.edit_bg);
        ImageView cutOut = (ImageView) findViewById(R.id.edit_image);
        cutOut.setImageBitmap(ImageSelectionActivity.selectedBitmap);
        cutOut.setOnTouchListener(new ImageTouchListener());
        // If the listing fails, the list stays empty and the grid shows no backgrounds, but the
        // screen still opens.
        try {
            for (String name : getAssets().list("backgrounds")) {
                this.backgrounds.add("backgrounds/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.backgroundAdapter = new EffectAdapter(this.backgrounds, this);
        GridView backgroundGrid = (GridView) findViewById(R.id.bg_grid);
        backgroundGrid.setAdapter(this.backgroundAdapter);
        backgroundGrid.setOnItemClickListener((parent, view, position, id) -> chooseBackground(position));
        // The same stickers as the sticker screen, s1 to s26.
        for (int i = 1; i <= 26; i++) {
            // getIdentifier returns 0 when no drawable has that name, and that 0 is still added to
            // the list.
            this.stickers.add(getResources().getIdentifier("s" + i, "drawable", getPackageName()));
        }
        GridView stickerGrid = (GridView) findViewById(R.id.sticker_grid);
        stickerGrid.setAdapter(new EditingStickerAdapter(this, this.stickers));
        stickerGrid.setOnItemClickListener((parent, view, position, id) -> addSticker(this.stickers.get(position)));
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_next).setOnClickListener(this);
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(AdUnitIds.adMobAdIdOne);
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.interstitialAd.setAdListener(new ImageEditAdListener(this));
    }

    void chooseBackground(int position) {
        // try-with-resources closes the asset stream whatever happens. If opening fails, the
        // earlier background stays, while the grid marking below is updated in either case.
        try (InputStream in = getAssets().open(this.backgrounds.get(position))) {
            this.background.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.backgroundAdapter.selectPosition(position);
        // Makes the grid redraw its cells so the new selection shows.
        this.backgroundAdapter.notifyDataSetChanged();
    }

    void addSticker(int resId) {
        ImageView sticker = new ImageView(this);
        sticker.setImageResource(resId);
        sticker.setOnTouchListener(new ImageTouchListener());
        // Each tap adds another view, so one sticker can be placed many times. Later stickers lie
        // above earlier ones and above the cut-out, and each starts centred.
        this.editFrame.addView(sticker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // Any click other than back acts as Next. The capture takes the frame's current width and
        // height and draws its children where they now stand, so the frame must already be laid
        // out.
        Bitmap composed = Bitmap.createBitmap(this.editFrame.getWidth(), this.editFrame.getHeight(), Bitmap.Config.ARGB_8888);
        this.editFrame.draw(new Canvas(composed));
        editedBitmap = composed;
        setResult(RESULT_OK);
        startActivity(new Intent(this, Sticker_Text_Activity.class));
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }
}
