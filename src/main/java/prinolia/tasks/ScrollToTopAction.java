/*
 * Callback that smoothly scrolls the fragment's scroll view back to the top and then reports the
 * button press through an analytics coroutine.
 */
package prinolia.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelKt;

import com.fensalio.furniture.mods.presentation.prinolia.PrinoLiaFragment;
import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel;

import com.fensalio.furniture.mods.databinding.FragmentPrinoLiaBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.Objects;

public final class ScrollToTopAction extends Lambda<Unit> implements Function0<Unit> {
    public final FragmentPrinoLiaBinding binding;
    public final PrinoLiaFragment fragment;

    @Override
    public final Unit invoke() {
        this.binding.scrollView.smoothScrollTo(0, 0);
        AddonsViewModel viewModel = this.fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        // The instance built with a null completion serves as a template; the coroutine machinery
        // calls its create to get the instance that actually runs, on the IO dispatcher in the
        // view model scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SendFilesAnalyticsCoroutine(null));
        return Unit.INSTANCE;
    }

    public ScrollToTopAction(FragmentPrinoLiaBinding binding, PrinoLiaFragment fragment) {
        super(0);
        this.binding = binding;
        this.fragment = fragment;
    }
}
