/*
 * Click handler for the second "more addons" button. It acts like the first one but tags the
 * reported click "second".
 */
package app.installation;

import com.fensalio.furniture.mods.presentation.installation.InstallationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecondButtonClick extends Lambda implements Function0 {
    public final InstallationFragment fragment;

    public SecondButtonClick(InstallationFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Returns from the screen with a result before the click is reported.
        this.fragment.returnWithResult();
        this.fragment.getViewModel().sendMoreAddonsButtonAnalytics("second");
        return Unit.INSTANCE;
    }
}
