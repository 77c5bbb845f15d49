/*
 * Back-press callback body for PrinoLiaFragment that forwards the press to the view model as a
 * coroutine instead of popping the back stack itself.
 */
package prinolia.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelKt;

import com.fensalio.furniture.mods.presentation.prinolia.PrinoLiaFragment;
import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.Objects;


public final class OnBackPressedAction extends Lambda<Unit> implements Function1<OnBackPressedCallback, Unit> {
    public final PrinoLiaFragment fragment;

    @Override
    public final Unit invoke(OnBackPressedCallback callback) {
        // The callback is only null-checked; it is not disabled or removed, so it keeps
        // intercepting later back presses.
        Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
        AddonsViewModel viewModel = this.fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        // Launched on the default dispatcher in the view model scope and not awaited, so invoke
        // returns before BackPressCoroutine runs.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (scope, continuation) -> BackPressCoroutine.INSTANCE.invoke(viewModel, continuation));
        return Unit.INSTANCE;
    }

    public OnBackPressedAction(PrinoLiaFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
