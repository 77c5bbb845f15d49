/*
 * Callback that lets the fragment handle back navigation, then pops the back stack down to the
 * mods screen.
 */
package prinolia.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.navigation.fragment.FragmentKt;

import com.fensalio.furniture.mods.R;
import com.fensalio.furniture.mods.presentation.prinolia.PrinoLiaFragment;


public final class NavigateBackAction extends Lambda<Unit> implements Function0<Unit> {
    public final PrinoLiaFragment fragment;

    @Override
    public final Unit invoke() {
        this.fragment.onNavigateBack();
        Intrinsics.checkNotNullParameter(this.fragment, "fragment");
        // With inclusive false the mods destination stays on the stack and becomes current; if it
        // is absent, popBackStack returns false and nothing is popped.
        FragmentKt.findNavController(this.fragment).popBackStack(R.id.modsFragment, false);
        return Unit.INSTANCE;
    }

    public NavigateBackAction(PrinoLiaFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
