package garuda.photoeditor.sivajimaharaj.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger and zooms it with two.
 */
public class ImageTouchListener implements View.OnTouchListener {
    private float downX, downY, startTranslationX, startTranslationY;
    private float startSpan, startScale;
    private boolean moveRestarts;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startMove(view, event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpan = span(view, event);
                startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left behind takes over the move, from where the view now stands, at
                // its next move.
                moveRestarts = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    if (startSpan > 0) {
                        float scale = startScale * span(view, event) / startSpan;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else {
                    if (moveRestarts) {
                        startMove(view, event);
                    }
                    view.setTranslationX(startTranslationX + event.getRawX() - downX);
                    view.setTranslationY(startTranslationY + event.getRawY() - downY);
                }
                break;
        }
        return true;
    }

    private void startMove(View view, MotionEvent event) {
        moveRestarts = false;
        downX = event.getRawX();
        downY = event.getRawY();
        startTranslationX = view.getTranslationX();
        startTranslationY = view.getTranslationY();
    }

    // The distance between the first two fingers on screen: the view's own coordinates shrink as it
    // grows, so they are scaled back.
    private static float span(View view, MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.hypot(dx, dy) * view.getScaleX();
    }
}
