/*
 * Click handler for the first "more addons" button: it returns from the screen with a result and
 * then reports the click tagged "first".
 */
package app.installation;

import com.fensalio.furniture.mods.presentation.installation.InstallationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirstButtonClick extends Lambda implements Function0 {
    public final InstallationFragment fragment;

    public FirstButtonClick(InstallationFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Runs before the analytics call. The "first" tag is what tells this click apart from the
        // second button's.
        this.fragment.returnWithResult();
        this.fragment.getViewModel().sendMoreAddonsButtonAnalytics("first");
        return Unit.INSTANCE;
    }
}
