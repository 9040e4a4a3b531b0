/*
 * Shows a grid of 14 background drawables together with a Facebook banner. onCreate creates the
 * banner with the Facebook banner id from AdUnitIds, adds it to the banner container and loads it.
 * It then fills the id list in display order and hands it to the same StickerAdapter class used
 * for stickers. onDestroy releases the banner, which is set in onCreate.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import garuda.photoeditor.sivajimaharaj.R;
import garuda.photoeditor.sivajimaharaj.adapter.StickerAdapter;

import java.util.ArrayList;

public class wallpaper_Activity extends AppCompatActivity {
    /**
     * Created in onCreate and released in onDestroy, so its lifetime matches the activity.
     */
    private AdView bannerAd;
    ImageView backButton;
    GridView wallpaperList;
    StickerAdapter wallpaperAdapter;

    ArrayList<Integer> wallpaperIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_);
        // Uses a fixed banner height of 50 dp, with the width filling the container.
        this.bannerAd = new AdView(this, AdUnitIds.facebookBannerAdId, AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.bannerAd);
        this.bannerAd.loadAd();
        this.wallpaperList = (GridView) findViewById(R.id.wallpaperlist);
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.backButton.setOnClickListener(new WallpaperBackListener(this));
        // The order of these adds sets the cell order: b1 fills the first cell and b14 the last.
        this.wallpaperIds.add(Integer.valueOf(R.drawable.b1));
        this.wallpaperIds.add(Integer.valueOf(R.drawable.b2));
        this.wallpaperIds.add(Integer.valueOf(R.drawable.b3));
        this.wallpaperIds.add(Integer.valueOf(R.drawable.b4));
        this.wallpaperIds.add(Integer.valueOf(R.drawable.b5));
        this.wallpaperIds.add(Integer.valueOf(R.drawable.b6));
        this.wallpaperIds.add(Integer.valueOf(R.drawable.b7));
        this.wallpaperIds.add(Integer.valueOf(R.drawable.b8));
        this.wallpaperIds.add(Integer.valueOf(R.drawable.b9));
        this.wallpaperIds.add(Integer.valueOf(R.drawable.b10));
        this.wallpaperIds.add(Integer.valueOf(R.drawable.b11));
        this.wallpaperIds.add(Integer.valueOf(R.drawable.b12));
        this.wallpaperIds.add(Integer.valueOf(R.drawable.b13));
        this.wallpaperIds.add(Integer.valueOf(R.drawable.b14));
        // The sticker adapter is reused here; it only needs a context and a list of drawable ids.
        this.wallpaperAdapter = new StickerAdapter(this, this.wallpaperIds);
        this.wallpaperList.setAdapter(this.wallpaperAdapter);
    }

    @Override
    protected void onDestroy() {
        // The ad is destroyed before super.onDestroy so its resources are released while the
        // activity is still being torn down.
        this.bannerAd.destroy();
        super.onDestroy();
    }
}
