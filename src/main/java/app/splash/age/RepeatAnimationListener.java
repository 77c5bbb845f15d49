/*
 * Animator listener that forwards only repeat callbacks to the wrapped function, passing the
 * Animator. Start, end and cancel are ignored, so the function runs once per loop of a repeating
 * animation.
 */
package app.splash.age;

import kotlin.jvm.functions.Function1;

import android.animation.Animator;

public final class RepeatAnimationListener implements Animator.AnimatorListener {
    public final Function1<Object, ?> listener;

    public RepeatAnimationListener(Function1<Object, ?> listener) {
        this.listener = listener;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        this.listener.invoke(animator);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
