/*
 * Screen whose six image buttons open the status, sticker, wallpaper, gallery, camera and creation
 * flows, and some of those taps also show a full-screen ad. A native AdMob ad is requested in
 * onCreate. The Facebook interstitial is destroyed and reloaded on every onResume, so it can be
 * shown only after that load completes. The camera path returns through onActivityResult, which
 * hands the photo to FreeCropActivity through the static ImageSelectionActivity.selectedBitmap.
 */
package garuda.photoeditor.sivajimaharaj;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import garuda.photoeditor.sivajimaharaj.Activity.AdUnitIds;
import garuda.photoeditor.sivajimaharaj.Activity.FreeCropActivity;
import garuda.photoeditor.sivajimaharaj.gallery.ImageSelectionActivity;

public class Second_Activity extends Activity {


    ImageView sticker, status, wallpaper;

    ImageView camera, gallery, creation;
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    int requestCode = 23;

    //for google admob native ADS
    UnifiedNativeAd nativeAd;

    /**
     * Binds each asset view of adView by id, then hides any view whose asset is null. Missing text
     * assets become INVISIBLE, so the layout keeps their space, while a missing icon becomes GONE
     * and collapses. setNativeAd is called only after every view is filled.
     */
    final void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // The video callback is attached only when the ad has video content; otherwise the
        // controller is left alone.
        if (vc.hasVideoContent()) {

            // Pass a video lifecycle callback object to the VideoController.
            vc.setVideoLifecycleCallbacks(new NativeVideoCallback(this));
        }

    }

    /**
     * Requests one unified native ad for adMobAdIdTwo. The loaded ad goes to
     * NativeAdLoadedListener and load events go to AdLoaderListener, and both hold this activity.
     * Video options are left at the builder defaults.
     */
    private void loadAdMobNativeAd() {


        AdLoader.Builder builder = new AdLoader.Builder(this, AdUnitIds.adMobAdIdTwo);

        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));

        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder();
        adOptions.setVideoOptions(videoOptions);

        builder.withNativeAdOptions(adOptions.build());

        builder.withAdListener(new AdLoaderListener(this));

        AdLoader adLoader = builder.build();


        adLoader.loadAd(new AdRequest.Builder().build());
    }

    //Facebook interstitial ADs*************Start*****************

    private InterstitialAd facebookInterstitial;

    /**
     * Shows the Facebook interstitial only when an instance exists, has finished loading and is
     * not invalidated. Any other case is a silent no-op, so a tap right after resume, before the
     * load completes, shows nothing.
     */
    final void showFacebookInterstitial() {
        if (facebookInterstitial == null || !facebookInterstitial.isAdLoaded()) {
            return;
        }
        if (facebookInterstitial.isAdInvalidated()) {
            return;
        }
        facebookInterstitial.show();
    }

    /**
     * Destroys the previous instance and loads a fresh one. onResume calls this, so every return
     * to this screen starts a new load.
     */
    public void loadFacebookInterstitial() {
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
        // The listener passed below has empty callbacks, so a failed load just leaves the ad
        // unloaded and showFacebookInterstitial skips it.
        facebookInterstitial = new InterstitialAd(this, AdUnitIds.facebookAdIdOne);

        facebookInterstitial.loadAd(
                facebookInterstitial
                        .buildLoadAdConfig()
                        .withAdListener(new FacebookInterstitialListener(this))
                        .build());
    }
    //FACEBOOK*******ADS***************END**********************


    //GOOGLE ADMOB START
    private com.google.android.gms.ads.InterstitialAd admobInterstitial;

    /**
     * Shows the AdMob interstitial when the field is set and loaded; every other case only logs,
     * so callers can invoke it without checks.
     */
    public void showAdMobInterstitial() {
        // Show the ad if it's ready
        if (admobInterstitial != null && admobInterstitial.isLoaded()) {
            admobInterstitial.show();
        } else {
            Log.e("TAG Admob", "The interstitial wasn't loaded yet.");
        }
    }
    //GOOGLE ADMOB END*************

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request code reaches here. With RESULT_OK the intent is read as a camera capture
        // whose small bitmap sits in the "data" extra. A cancelled capture leaves this screen
        // open.
        if (resultCode == RESULT_OK) {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            // The bitmap travels through a static field rather than the intent, so
            // FreeCropActivity has to read it from ImageSelectionActivity.selectedBitmap.
            ImageSelectionActivity.selectedBitmap = bitmap;
            startActivity(new Intent(Second_Activity.this, FreeCropActivity.class));
            // Finishing drops this screen from the back stack once the crop screen has been
            // started.
            finish();

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_);

        // The native ad request starts before the views are looked up; its result arrives later
        // through the listeners.
        loadAdMobNativeAd();


        gallery = (ImageView) findViewById(R.id.gallery);
        camera = (ImageView) findViewById(R.id.camera);
        creation = (ImageView) findViewById(R.id.creation);
        wallpaper = (ImageView) findViewById(R.id.wallpaper);
        sticker = (ImageView) findViewById(R.id.sticker);
        status = (ImageView) findViewById(R.id.status);


        // Status and wallpaper taps show the AdMob interstitial, sticker and creation taps show
        // the Facebook one, and camera and gallery taps show none.
        status.setOnClickListener(new StatusClickListener(this));

        sticker.setOnClickListener(new StickerClickListener(this));
        wallpaper.setOnClickListener(new WallpaperClickListener(this));
        camera.setOnClickListener(new CameraClickListener(this));

        gallery.setOnClickListener(new GalleryClickListener(this));
        creation.setOnClickListener(new CreationClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Both ads are released before super.onDestroy, and each null check covers an ad that was
        // never created.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here replaces the previous interstitial, even one that had already loaded,
        // every time the screen returns to the front.
        loadFacebookInterstitial();
    }

}
