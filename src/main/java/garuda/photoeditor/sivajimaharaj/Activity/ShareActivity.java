/*
 * Reuses View_Activity's screen for the file just saved: it writes the saved file's content URI
 * into the starting intent, then sets the shown image from TiltShiftActivity.savedBitmap directly.
 * A home button leads back to Second_Activity. The native ad is loaded here, and
 * ShareNativeAdListener hands it on to inflateAd.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.facebook.ads.NativeAd;

import garuda.photoeditor.sivajimaharaj.R;
import garuda.photoeditor.sivajimaharaj.Second_Activity;
import garuda.photoeditor.sivajimaharaj.Start_Activity_Big_Joker;
import garuda.photoeditor.sivajimaharaj.TiltShiftActivity;

/**
 * The picture TiltShiftActivity has just saved, with View_Activity's share targets, a way home and
 * a native ad.
 */
public class ShareActivity extends View_Activity {
    NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // View_Activity shows and shares the URI string in "path": here the saved file's.
        getIntent().putExtra("path", MyCreationActivity.contentUri(this, TiltShiftActivity.savedImagePath).toString());
        super.onCreate(savedInstanceState);
        this.viewImage.setImageBitmap(TiltShiftActivity.savedBitmap);
        View home = findViewById(R.id.iv_home);
        home.setVisibility(View.VISIBLE);
        home.setOnClickListener(view -> {
            // CLEAR_TOP removes the activities above an existing Second_Activity, so back does not
            // return to this flow.
            startActivity(new Intent(this, Second_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });
        this.nativeAd = new NativeAd(this, AdUnitIds.facebookAdIdTwo);
        this.nativeAd.loadAd(this.nativeAd.buildLoadAdConfig().withAdListener(new ShareNativeAdListener(this)).build());
    }

    void inflateAd(NativeAd ad) {
        Start_Activity_Big_Joker.renderNativeAd(this, ad);
    }

    @Override
    protected void onDestroy() {
        // The ad is destroyed before the activity's own teardown.
        this.nativeAd.destroy();
        super.onDestroy();
    }
}
