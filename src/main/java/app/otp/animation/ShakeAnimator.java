/*
 * Drives two animations over a rectangle of a view. start() installs the listeners, calls
 * onPrepare and runs a 400 ms animation from 0 to step, whose frames set radius and angle and
 * redraw only bounds; its end zeroes radius and calls onEnd. shake() separately slides bounds
 * sideways around originalBounds. The constructor needs a width of at least 4, and frames rely on
 * start() having set the invalidate listener.
 */
package app.otp.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.CycleInterpolator;

import timber.log.Timber;

public class ShakeAnimator {

    /**
     * Shared with the caller, not copied; shake moves its edges in place.
     */
    public Rect bounds;
    /**
     * Snapshot taken at construction, so shake offsets never accumulate.
     */
    public final Rect originalBounds;
    public int step;
    public int angle;
    public int radius = 0;
    public final int maxAngle = 180;
    public int cycles = 2;
    public int amplitude = 2;
    public int stepCount = 4;
    public ValueAnimator animator;
    public String text;
    public InvalidateListener invalidateListener;
    public StateListener stateListener;
    public final View view;
    public boolean animating = false;


    public ShakeAnimator(View view, Rect bounds, String text) {
        this.view = view;
        this.bounds = bounds;
        this.originalBounds = new Rect(bounds);
        this.text = text;

        // A quarter of the width. A width of 40 gives step 10. A width under 4 gives 0, and the
        // division by step in initAnimator then throws ArithmeticException.
        this.step = (this.bounds.right - this.bounds.left) / stepCount;
        initAnimator();
    }

    private void initAnimator() {
        animator = ValueAnimator.ofFloat(0, step);
        animator.setDuration(400);
        // Integer division, so angle reaches 0 only when step divides 180: step 10 gives ratio 18
        // and a final angle of 0, while step 7 gives ratio 25 and a final angle of 180 - 175 = 5.
        final int ratio = maxAngle / step;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Frames outside the start and end callbacks leave radius and angle untouched.
                if (!animating) {
                    return;
                }

                float value = (Float) valueAnimator.getAnimatedValue();
                radius = (int) value;
                Timber.i("radius %s", radius);
                // Falls from 180 as radius grows; at value 5 with ratio 18, angle is 90.
                angle = (int) (maxAngle - value * ratio);

                invalidateListener.onInvalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animating = false;
                // radius is reset before stateListener.onEnd runs, so the listener sees the
                // finished state.
                radius = 0;
                stateListener.onEnd();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    public void start(StateListener stateListener) {
        this.stateListener = stateListener;
        setInvalidateListener(new InvalidateListener() {
            @Override
            public void onInvalidate() {
                view.invalidate(bounds);
            }
        });
        // onPrepare runs before the animator starts, so setup happens ahead of the first frame.
        this.stateListener.onPrepare();
        animator.start();
    }

    public void shake() {
        // A fresh animator per call, apart from the main one; CycleInterpolator(2) swings the
        // fraction between -1 and 1 twice, so the offset runs from -5 to 5.
        ValueAnimator animator = ValueAnimator.ofInt(0, 5);
        animator.setInterpolator(new CycleInterpolator(2));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                // Both edges move by the same offset, so the width is unchanged. Offsets are
                // taken from the original bounds, so the box ends where it started.
                bounds.left = originalBounds.left + (Integer)a.getAnimatedValue();
                bounds.right = originalBounds.right + (Integer)a.getAnimatedValue();
                // The whole view is redrawn, since the moved box can leave its earlier rect.
                view.invalidate();
            }
        });
        animator.start();
    }

    public void setInvalidateListener(InvalidateListener invalidateListener) {
        this.invalidateListener = invalidateListener;
    }

    public void setText(String text) {
        this.text = text;
    }

    public interface InvalidateListener {
        void onInvalidate();
    }

    public interface StateListener {
        void onPrepare();
        void onEnd();
    }
}
