package garuda.photoeditor.sivajimaharaj.Activity;

/**
 * Posted task that moves the splash screen on to the next activity.
 */
class SplashJumpRunnable implements Runnable {
    final SplashScreen screen;

    SplashJumpRunnable(SplashScreen screen2) {
        this.screen = screen2;
    }

    @Override
    public void run() {
        this.screen.startNextActivity();
    }
}
