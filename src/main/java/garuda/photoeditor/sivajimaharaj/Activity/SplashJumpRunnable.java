/*
 * Runnable wrapper around SplashScreen.startNextActivity, so that the move to the next screen can
 * be posted or scheduled.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

class SplashJumpRunnable implements Runnable {
    final SplashScreen screen;

    SplashJumpRunnable(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        this.screen.startNextActivity();
    }
}
