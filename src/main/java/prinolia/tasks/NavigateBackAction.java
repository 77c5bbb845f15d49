package prinolia.tasks;

import androidx.navigation.fragment.FragmentKt;

import com.fensalio.furniture.mods.presentation.prinolia.PrinoLiaFragment;

import o1.qj;

public final class NavigateBackAction extends n9.l_2 implements m9.a_2 {
    public final PrinoLiaFragment fragment;

    @Override
    public final Object invoke() {
        // The fragment's own back hook runs before the stack pops; inclusive false keeps the
        // target destination on the stack.
        this.fragment.onNavigateBack();
        PrinoLiaFragment currentFragment = this.fragment;
        qj.k(currentFragment, "fragment");
        FragmentKt.findNavController(currentFragment).popBackStack(2131362413, false);
        return a9.o_2.a;
    }

    public NavigateBackAction(PrinoLiaFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
