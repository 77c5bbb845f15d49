/*
 * Second step of the privacy-hint pulse. It scales the hint back to 1.0 through the dialog's
 * animateScale and passes HideViewAction as the follow-up, so the hint is hidden after shrinking.
 */
package app.splash.age;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.appcompat.widget.AppCompatImageView;

public final class ResetScaleAction extends Lambda<Unit> implements Function0<Unit> {
    public final AgeDialog dialog;
    public final AppCompatImageView view;

    @Override
    public final Unit invoke() {
        this.dialog.animateScale(this.view, 1.0f, new HideViewAction(this.view));
        return Unit.INSTANCE;
    }

    public ResetScaleAction(AgeDialog dialog, AppCompatImageView view) {
        super(0);
        this.dialog = dialog;
        this.view = view;
    }
}
