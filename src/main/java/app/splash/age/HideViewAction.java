/*
 * Completion callback that sets the captured image view to GONE, so it neither shows nor takes
 * layout space; ResetScaleAction passes it as the last step of the hint pulse.
 */
package app.splash.age;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.appcompat.widget.AppCompatImageView;

public final class HideViewAction extends Lambda<Unit> implements Function0<Unit> {
    public final AppCompatImageView view;

    @Override
    public final Unit invoke() {
        this.view.setVisibility(android.view.View.GONE);
        return Unit.INSTANCE;
    }

    public HideViewAction(AppCompatImageView view) {
        super(0);
        this.view = view;
    }
}
