/*
 * Shows a grid of 26 sticker drawables together with an AdMob banner. onCreate first builds the
 * banner and places it in the ad container. It then wires the back button, fills a list of
 * drawable resource ids in display order, and gives that list to a StickerAdapter that backs the
 * grid. After onCreate finishes, the activity keeps no further state of its own.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import garuda.photoeditor.sivajimaharaj.R;
import garuda.photoeditor.sivajimaharaj.adapter.StickerAdapter;

import java.util.ArrayList;

public class Sticker_Activity extends AppCompatActivity {
    GridView stickerList;
    ImageView backButton;
    StickerAdapter stickerAdapter;
    private LinearLayout adContainer;

    /**
     * Drawable resource ids in grid order. The list is filled only in onCreate, and each new
     * activity instance starts with it empty.
     */
    ArrayList<Integer> stickerIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedin) {
        super.onCreate(savedin);
        setContentView(R.layout.activity_sticker_);
        this.adContainer = (LinearLayout) findViewById(R.id.ll_ad_container);
        // The banner is built in code rather than in the layout. AdMob requires its size and unit
        // id to be set before loadAd, which is why the calls come in this order.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AdUnitIds.adMobBannerAdId);
        adView.loadAd(new AdRequest.Builder().build());
        // Clearing the container first leaves the new banner as its only child.
        if (this.adContainer != null) {
            this.adContainer.removeAllViews();
        }
        this.adContainer.addView(adView);
        stickerList = (GridView) findViewById(R.id.stickerlist);
        backButton = (ImageView) findViewById(R.id.iv_back);
        // The back arrow behaves like the system back key; see StickerBackListener.
        backButton.setOnClickListener(new StickerBackListener(this));
        // The order of these adds sets the cell order: s1 fills the first cell and s26 the last.
        // The adapter receives this same list.
        stickerIds.add(Integer.valueOf(R.drawable.s1));
        stickerIds.add(Integer.valueOf(R.drawable.s2));
        stickerIds.add(Integer.valueOf(R.drawable.s3));
        stickerIds.add(Integer.valueOf(R.drawable.s4));
        stickerIds.add(Integer.valueOf(R.drawable.s5));
        stickerIds.add(Integer.valueOf(R.drawable.s6));
        stickerIds.add(Integer.valueOf(R.drawable.s7));
        stickerIds.add(Integer.valueOf(R.drawable.s8));
        stickerIds.add(Integer.valueOf(R.drawable.s9));
        stickerIds.add(Integer.valueOf(R.drawable.s10));
        stickerIds.add(Integer.valueOf(R.drawable.s11));
        stickerIds.add(Integer.valueOf(R.drawable.s12));
        stickerIds.add(Integer.valueOf(R.drawable.s13));
        stickerIds.add(Integer.valueOf(R.drawable.s14));
        stickerIds.add(Integer.valueOf(R.drawable.s15));
        stickerIds.add(Integer.valueOf(R.drawable.s16));
        stickerIds.add(Integer.valueOf(R.drawable.s17));
        stickerIds.add(Integer.valueOf(R.drawable.s18));
        stickerIds.add(Integer.valueOf(R.drawable.s19));
        stickerIds.add(Integer.valueOf(R.drawable.s20));
        stickerIds.add(Integer.valueOf(R.drawable.s21));
        stickerIds.add(Integer.valueOf(R.drawable.s22));
        stickerIds.add(Integer.valueOf(R.drawable.s23));
        stickerIds.add(Integer.valueOf(R.drawable.s24));
        stickerIds.add(Integer.valueOf(R.drawable.s25));
        stickerIds.add(Integer.valueOf(R.drawable.s26));
        // The adapter is given this activity as its context and the filled id list, so every id
        // must be added before this point.
        stickerAdapter = new StickerAdapter(this, stickerIds);
        stickerList.setAdapter(stickerAdapter);
    }
}
