/*
 * Drives the launch screens under Robolectric: the splash screen's timed and permission-gated
 * hand-off to the start screen, the start screen's buttons, the home screen's tiles, and the
 * placing of loaded native ads. Each test builds its activities with Robolectric.setupActivity,
 * clicks views or calls listener callbacks directly, then reads back the intents the shadowed
 * activity recorded. Robolectric queues started intents, and each getNextStartedActivity call
 * removes the oldest one. Each click must therefore be read back before the next click, or a check
 * would match the wrong intent. The main looper is idled by hand wherever the screens' work has to
 * run before a check.
 */
package garuda.photoeditor.sivajimaharaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import garuda.photoeditor.sivajimaharaj.Activity.MyCreationActivity;
import garuda.photoeditor.sivajimaharaj.Activity.SplashScreen;
import garuda.photoeditor.sivajimaharaj.Activity.Status_Activity;
import garuda.photoeditor.sivajimaharaj.Activity.Sticker_Activity;
import garuda.photoeditor.sivajimaharaj.Activity.wallpaper_Activity;
import garuda.photoeditor.sivajimaharaj.gallery.ImageSelectionActivity;
import garuda.photoeditor.sivajimaharaj.util.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The launch: splash, start screen and the home screen's tiles. */
@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {

    /**
     * Takes the oldest intent the activity started since the last read and compares its component
     * class name with the given screen. Reading removes the intent from the queue, so a second
     * call looks at the next start.
     */
    private static void assertStarted(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void splashOpensTheStartScreenAfterItsDelayOrOnceThePermissionIsAnswered() {
        // With storage already granted, the splash takes its timed path instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashScreen held = Robolectric.setupActivity(SplashScreen.class);
        // After 1000 ms of main-looper time nothing has started yet, and after 2000 ms in total
        // the start screen is launched and the splash is finishing, so the delay is above 1000 ms
        // and at most 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(shadowOf(held).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertStarted(held, Start_Activity_Big_Joker.class);
        assertTrue(held.isFinishing());

        // Revoking the permission sends the splash down the asking path, and both a grant and a
        // denial must still lead to the start screen.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int answer : new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}) {
            SplashScreen asking = Robolectric.setupActivity(SplashScreen.class);
            // The shadow records the request, and the request also appears as a started intent
            // with the request-permissions action. That intent is consumed here, so the later
            // assertStarted reads the start screen's intent and not this one.
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(asking).getNextStartedActivity().getAction());
            // Robolectric does not answer a permission request by itself, so the callback is
            // called by hand with the recorded request code and one result per loop round.
            asking.onRequestPermissionsResult(shadowOf(asking).getLastRequestedPermission().requestCode,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{answer});
            // Idling runs any work the callback posted before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertStarted(asking, Start_Activity_Big_Joker.class);
        }
    }

    @Test
    public void startScreenOpensHomeStorePagesSharingAndThePolicy() {
        Start_Activity_Big_Joker start = Robolectric.setupActivity(Start_Activity_Big_Joker.class);
        // Start opens the home screen, and each later click is read back before the next one.
        start.findViewById(R.id.start).performClick();
        assertStarted(start, Second_Activity.class);

        start.findViewById(R.id.rate).performClick();
        // Rate and More open store URIs built from the app's package and the publisher name in
        // AppConstants.
        assertEquals("market://details?id=garuda.photoeditor.sivajimaharaj", shadowOf(start).getNextStartedActivity().getDataString());
        start.findViewById(R.id.more).performClick();
        assertEquals("market://search?q=pub:" + AppConstants.publisherName, shadowOf(start).getNextStartedActivity().getDataString());

        start.findViewById(R.id.policy).performClick();
        Intent policy = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(AppConstants.privacyPolicyUrl, policy.getDataString());

        start.findViewById(R.id.share).performClick();
        // Share starts a chooser, and the real send intent is its EXTRA_INTENT extra: plain text
        // that ends with the app's store path.
        Intent share = shadowOf(start).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=garuda.photoeditor.sivajimaharaj"));

        // With no store app to open them, Rate and More say so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // After checkActivities(true), starting an intent that nothing resolves throws, and both
        // buttons must catch that and show the same toast.
        for (int button : new int[]{R.id.rate, R.id.more}) {
            // Resetting the toasts each round stops the second check from passing on the first
            // button's toast.
            ShadowToast.reset();
            start.findViewById(button).performClick();
            assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void homeTilesOpenTheirScreens() {
        Second_Activity home = Robolectric.setupActivity(Second_Activity.class);
        // Each row pairs a tile's view id with the screen its click must start, checked in order
        // against the queue.
        Object[][] tiles = {{R.id.creation, MyCreationActivity.class}, {R.id.wallpaper, wallpaper_Activity.class},
                {R.id.sticker, Sticker_Activity.class}, {R.id.status, Status_Activity.class}};
        for (Object[] tile : tiles) {
            home.findViewById((Integer) tile[0]).performClick();
            assertStarted(home, (Class<?>) tile[1]);
        }

        home.findViewById(R.id.camera).performClick();
        // The camera is started for a result, so it is read from the for-result queue, not the
        // plain one.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(home).getNextStartedActivityForResult().intent.getAction());

        // The home screen stays open through the other tiles, but the gallery click finishes it
        // and asks for one image through the noOfImage extra.
        assertFalse(home.isFinishing());
        home.findViewById(R.id.gallery).performClick();
        Intent gallery = shadowOf(home).getNextStartedActivity();
        assertEquals(ImageSelectionActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(1, gallery.getIntExtra("noOfImage", 0));
        assertTrue(home.isFinishing());
    }

    /** A native ad as the ad SDK hands it over: a headline, a call to action and four stars. */
    static class LoadedAd extends UnifiedNativeAd {
        /**
         * Set by destroy, so the test can tell whether the home screen released an ad it replaced.
         */
        boolean destroyed;

        public void destroy() {
            destroyed = true;
        }

        public CharSequence getAdvertiser() {
            return null;
        }

        /**
         * A null body is what the test expects to see hidden (INVISIBLE) on the home screen; the
         * other null fields are not checked.
         */
        public CharSequence getBody() {
            return null;
        }

        public CharSequence getCallToAction() {
            return "Install";
        }

        public CharSequence getHeadline() {
            return "Headline";
        }

        public Image getIcon() {
            return null;
        }

        public CharSequence getPrice() {
            return null;
        }

        /**
         * A rating of 4.0 must show as four stars on the ad's rating bar.
         */
        public Double getStarRating() {
            return 4.0;
        }

        public CharSequence getStore() {
            return null;
        }

        public VideoController getVideoController() {
            return new VideoController();
        }
    }

    @Test
    public void loadedNativeAdsAreShownOnTheStartAndHomeScreens() {
        Start_Activity_Big_Joker start = Robolectric.setupActivity(Start_Activity_Big_Joker.class);
        ViewGroup startPlace = start.findViewById(R.id.native_ad_container);
        // The listener places only the ad the start screen holds in its nativeAd field: a
        // different ad object leaves the container empty, and the held one adds exactly one child.
        new FacebookNativeAdListener(start).onAdLoaded(new NativeAd(start, "another"));
        assertEquals(0, startPlace.getChildCount());
        new FacebookNativeAdListener(start).onAdLoaded(start.nativeAd);
        assertEquals(1, startPlace.getChildCount());

        Second_Activity home = Robolectric.setupActivity(Second_Activity.class);
        // Two loads in a row: the home screen destroys the ad it held and keeps the new one. It
        // then binds that ad's headline, action, hidden body and rating into one view inside
        // fl_adplaceholder.
        LoadedAd first = new LoadedAd(), second = new LoadedAd();
        new NativeAdLoadedListener(home).onUnifiedNativeAdLoaded(first);
        new NativeAdLoadedListener(home).onUnifiedNativeAdLoaded(second);
        assertTrue(first.destroyed);
        assertFalse(second.destroyed);
        assertSame(second, home.nativeAd);
        ViewGroup homePlace = home.findViewById(R.id.fl_adplaceholder);
        assertEquals(1, homePlace.getChildCount());
        assertEquals("Headline", ((TextView) homePlace.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Install", ((TextView) homePlace.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals(View.INVISIBLE, homePlace.findViewById(R.id.ad_body).getVisibility());
        assertEquals(4f, ((RatingBar) homePlace.findViewById(R.id.ad_stars)).getRating(), 0.01);
    }
}
