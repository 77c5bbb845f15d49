/*
 * Callback that ignores its Animator argument and starts the captured AnimatorSet; paired with an
 * end listener, it can chain one animation set after another.
 */
package app.splash.age;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.animation.AnimatorSet;

public final class StartAnimatorAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final AnimatorSet animatorSet;

    @Override
    public final Unit invoke(Object animator) {
        animatorSet.start();
        return Unit.INSTANCE;
    }

    public StartAnimatorAction(AnimatorSet animatorSet) {
        super(1);
        this.animatorSet = animatorSet;
    }
}
