/*
 * Runs the app's launch path under Robolectric and prints what it shows instead of checking it: it
 * grants storage so the splash takes its timed path, idles past the delay, builds the screen the
 * splash started from the recorded intent, and prints that screen's view tree.
 */
package garuda.photoeditor.sivajimaharaj;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import garuda.photoeditor.sivajimaharaj.Activity.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start, with Robolectric as its host: builds the launcher, lets the splash's delay pass,
 * starts the screen it opens, and prints that screen's views. Not part of the test run: start it
 * with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        System.out.println("Showing: " + splash.getClass().getSimpleName());
        // Three seconds of looper time covers the splash delay, which the launch test bounds at
        // two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // asSubclass turns the intent's class into an Activity type Robolectric can build, and
        // passing the intent along keeps any extras it carries.
        Activity screen = Robolectric.buildActivity(shadowOf(next).getIntentClass().asSubclass(Activity.class), next).setup().get();
        System.out.println("Showing: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "");
    }

    /**
     * Prints depth-first, one line per view: its simple class name, its resource entry name when
     * it has an id, and its quoted text for TextViews; each level of children is indented two more
     * spaces.
     */
    private static void print(View view, String indent) {
        // Views without an id have no entry name to look up, so NO_ID is tested first.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
