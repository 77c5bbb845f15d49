package prinolia.tasks;

import androidx.lifecycle.ViewModelKt;

import com.fensalio.furniture.mods.presentation.prinolia.PrinoLiaFragment;
import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel;

import app.ui.binding.PrinoLiaBinding;

import dc.p0_2;

import java.util.Objects;

public final class ScrollToTopAction extends n9.l_2 implements m9.a_2 {
    public final PrinoLiaBinding binding;
    public final PrinoLiaFragment fragment;

    @Override
    public final Object invoke() {
        // Scrolls to the top first, then sends the analytics event on the view model scope rather
        // than the fragment's, so the click is reported after the scroll starts.
        this.binding.scrollView.smoothScrollTo(0, 0);
        PrinoLiaFragment currentFragment = this.fragment;
        t9.l_2<Object>[] propertyReferences = PrinoLiaFragment.propertyReferences;
        AddonsViewModel viewModel = currentFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        dc.e_2.e(ViewModelKt.getViewModelScope(viewModel), p0_2.d, 0, new SendFilesAnalyticsCoroutine(null), 2);
        return a9.o_2.a;
    }

    public ScrollToTopAction(PrinoLiaBinding binding, PrinoLiaFragment fragment) {
        super(0);
        this.binding = binding;
        this.fragment = fragment;
    }
}
