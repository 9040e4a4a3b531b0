/*
 * Loads an interstitial and checks the write-storage permission as the app starts. What follows
 * runs in runnables posted to a main-thread handler. When the permission is already held, one
 * runnable is posted with a delay of SPLASH_MILLIS; otherwise one is posted at once when the user
 * answers, with a different runnable for granted and denied. startNextActivity opens
 * Start_Activity_Big_Joker, ends the splash, and shows the ad only if it has loaded.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import garuda.photoeditor.sivajimaharaj.R;
import garuda.photoeditor.sivajimaharaj.Start_Activity_Big_Joker;

/**
 * The launcher. It asks for the storage permission that saving and My Creations need, then moves
 * on to the start screen whatever the answer: after a short splash when the permission is already
 * held, at once when the user has just answered.
 */
public class SplashScreen extends AppCompatActivity {
    /**
     * Two seconds, used only when the permission is already held.
     */
    private static final long SPLASH_MILLIS = 2000;
    /**
     * The only permission request made here; the callback acts on any request code.
     */
    private static final int STORAGE_REQUEST = 23;

    /**
     * Bound to the main looper, so the posted runnables run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdUnitIds.adMobAdIdOne);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new SplashAdListener(this));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            handler.postDelayed(new SplashJumpRunnable(this), SPLASH_MILLIS);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is cancelled, is treated as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            handler.post(new SplashLaunchRunnable(this));
        } else {
            handler.post(new SplashNextRunnable(this));
        }
    }

    void startNextActivity() {
        startActivity(new Intent(this, Start_Activity_Big_Joker.class));
        finish();
        // If the ad has not loaded yet, nothing is shown and nothing here tries again.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
