/*
 * Callback that ignores its Animator argument and ends the captured AnimatorSet, which jumps its
 * animations to their end values.
 */
package app.splash.age;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.animation.AnimatorSet;

public final class EndAnimatorAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final AnimatorSet animatorSet;

    @Override
    public final Unit invoke(Object animator) {
        animatorSet.end();
        return Unit.INSTANCE;
    }

    public EndAnimatorAction(AnimatorSet animatorSet) {
        super(1);
        this.animatorSet = animatorSet;
    }
}
