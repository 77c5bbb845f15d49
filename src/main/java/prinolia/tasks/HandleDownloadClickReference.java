/*
 * Function reference to AddonsViewModel.handleDownloadClick taking an addon id; invoking it
 * launches the download click coroutine in the view model's scope on the default dispatcher.
 */
package prinolia.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;

import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.Objects;


public final class HandleDownloadClickReference extends AdaptedFunctionReference implements Function1 {
    @Override
    public final Object invoke(Object value) {
        String addonId = (String) value;
        Intrinsics.checkNotNullParameter(addonId, "p0");
        AddonsViewModel viewModel = (AddonsViewModel) this.receiver;
        Objects.requireNonNull(viewModel);
        // The launched Job is dropped and Unit returned, so callers cannot wait on or cancel the
        // work; it is cancelled at the latest when the view model scope is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (scope, continuation) -> DownloadClickCoroutine.INSTANCE.invoke(viewModel, addonId, continuation));
        return Unit.INSTANCE;
    }

    public HandleDownloadClickReference(Object receiver) {
        super(1, receiver, AddonsViewModel.class, "handleDownloadClick", "handleDownloadClick(Ljava/lang/String;)Lkotlinx/coroutines/Job;", 8);
    }
}
