package app.splash.age;

import android.animation.AnimatorSet;

/**
 * Ends the set, which jumps its animations to their final values.
 */
public final class EndAnimatorAction extends n9.l_2 implements m9.l_2 {
    public final AnimatorSet animatorSet;

    @Override
    public final Object invoke(Object animator) {
        animatorSet.end();
        return a9.o_2.a;
    }

    public EndAnimatorAction(AnimatorSet animatorSet) {
        super(1);
        this.animatorSet = animatorSet;
    }
}
