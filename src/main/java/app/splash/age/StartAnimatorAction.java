package app.splash.age;

import android.animation.AnimatorSet;

/**
 * Restarts the set each time the listener fires; the animator argument is ignored.
 */
public final class StartAnimatorAction extends n9.l_2 implements m9.l_2 {
    public final AnimatorSet animatorSet;

    @Override
    public final Object invoke(Object animator) {
        animatorSet.start();
        return a9.o_2.a;
    }

    public StartAnimatorAction(AnimatorSet animatorSet) {
        super(1);
        this.animatorSet = animatorSet;
    }
}
