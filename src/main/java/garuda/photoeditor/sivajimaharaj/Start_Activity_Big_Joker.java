/*
 * Screen with start, rate, more, share and privacy-policy buttons, each wired to a listener that
 * receives this activity. A Facebook native ad is requested in onCreate, and renderNativeAd draws
 * a loaded native ad into R.id.native_ad_container. A Facebook interstitial is rebuilt on every
 * onResume for showFacebookInterstitial to use. openPlayStore opens a URI string in whatever app
 * handles it and shows a toast when no app does.
 */
package garuda.photoeditor.sivajimaharaj;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import garuda.photoeditor.sivajimaharaj.Activity.AdUnitIds;

import java.util.ArrayList;
import java.util.List;

public class Start_Activity_Big_Joker extends Activity {
    ImageView start, share, more, rate;

    //facebook native ADs

    TextView policy;

    NativeAd nativeAd;
    //start native ADS
    public static void renderNativeAd(Activity activity, NativeAd ad) {

        // Unregistering first drops any earlier view binding, so a second render of the same ad
        // does not leave two registered views.
        ad.unregisterView();

        // Set up the Native Ad View.
        NativeAdLayout adContainer = activity.findViewById(R.id.native_ad_container);
        LinearLayout nativeAdView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_ad_layout_1, adContainer, false);
        adContainer.addView(nativeAdView);

        // Set up the AdChoices link and add it to the Native Ad View.
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, ad, adContainer);

        // Clearing the container first keeps a single AdOptionsView even when rendering repeats.
        adChoicesContainer.removeAllViews();

        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);


        // Set the Text.
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // Visibility follows hasCallToAction but the text is set either way; INVISIBLE keeps the
        // button's space in the layout.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());


        // Only the title and the call-to-action button are clickable; the media and icon views are
        // passed separately to registerViewForInteraction.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);


        ad.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * nativeAd is assigned before the load starts, so onDestroy can destroy it without a null
     * check. The load result goes to FacebookNativeAdListener along with this activity.
     */
    private void loadFacebookNativeAd() {
        nativeAd = new NativeAd(Start_Activity_Big_Joker.this, AdUnitIds.facebookAdIdTwo);

        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(new FacebookNativeAdListener(this))
                        .build());
    }
    //facebook native ADs*********END

    //Facebook interstitial ADs****************
    private InterstitialAd facebookInterstitial;

    /**
     * No instance, an unfinished load or an invalidated ad each mean nothing is shown.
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
     * Destroys the previous instance and loads a fresh one; onResume calls this, so each resume
     * starts a new load.
     */
    public void loadFacebookInterstitial() {
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
        facebookInterstitial = new InterstitialAd(this, AdUnitIds.facebookAdIdOne);

        // FacebookInterstitialListener ignores every callback, so this screen learns the load
        // state only through isAdLoaded.
        facebookInterstitial.loadAd(
                facebookInterstitial.buildLoadAdConfig()
                        .withAdListener(new FacebookInterstitialListener(this)).build());
    }
    //facebook interstitial ADs
    //facebook ADs*********END*********



    public void openPlayStore(String appPackageName) {

        // The argument is used as a whole URI string; a value with no scheme yields a relative
        // Uri.
        Uri uri = Uri.parse(appPackageName);


        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // When no installed app can handle the view intent, startActivity throws
        // ActivityNotFoundException, and that becomes a long toast instead of a crash.
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start___big__joker);
        // The fullscreen flag is set on the window after the content view and hides the status bar
        // for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        more = (ImageView) findViewById(R.id.more);
        rate = (ImageView) findViewById(R.id.rate);
        share = (ImageView) findViewById(R.id.share);
        policy = (TextView) findViewById(R.id.policy);


        // The underline covers the whole text, from index 0 to its length of 14, with no span
        // flags.
        SpannableString mSpannableString = new SpannableString("Privacy Policy");
        UnderlineSpan mUnderlineSpan = new UnderlineSpan();
        mSpannableString.setSpan(mUnderlineSpan, 0, mSpannableString.length(), 0);

        policy.setText(mSpannableString);


        loadFacebookNativeAd();

        start = (ImageView) findViewById(R.id.start);
        start.setOnClickListener(new StartClickListener(this));

        rate.setOnClickListener(new RateClickListener(this));

        more.setOnClickListener(new MoreClickListener(this));

        policy.setOnClickListener(new PolicyClickListener(this));

        share.setOnClickListener(new ShareClickListener(this));


    }

    @Override
    protected void onDestroy() {

        // Null until the first onResume has loaded one. The native ad is loaded in onCreate.
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
        nativeAd.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume destroys the previous interstitial and starts a new load.
        loadFacebookInterstitial();
    }
}
