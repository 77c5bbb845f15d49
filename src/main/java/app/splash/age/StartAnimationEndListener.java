/*
 * Animator listener that calls the wrapped function, with the Animator, only when an animation
 * ends; start, repeat and cancel do nothing. Android also calls onAnimationEnd after a cancel, so
 * the function runs in that case too.
 */
package app.splash.age;

import kotlin.jvm.functions.Function1;

import android.animation.Animator;

public final class StartAnimationEndListener implements Animator.AnimatorListener {
    public final Function1<Object, ?> listener;

    public StartAnimationEndListener(Function1<Object, ?> listener) {
        this.listener = listener;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.listener.invoke(animator);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
