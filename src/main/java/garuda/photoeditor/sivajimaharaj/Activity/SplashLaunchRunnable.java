/*
 * Runnable wrapper around SplashScreen.startNextActivity, so that the move to the next screen can
 * be posted or scheduled.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

class SplashLaunchRunnable implements Runnable {
    final SplashScreen screen;

    SplashLaunchRunnable(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        this.screen.startNextActivity();
    }
}
