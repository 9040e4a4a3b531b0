package garuda.photoeditor.sivajimaharaj.Activity;

/**
 * Posted task that moves the splash screen on to the next activity.
 */
class SplashLaunchRunnable implements Runnable {
    final SplashScreen screen;

    SplashLaunchRunnable(SplashScreen screen2) {
        this.screen = screen2;
    }

    @Override
    public void run() {
        this.screen.startNextActivity();
    }
}
