/*
 * Function reference to AddonsViewModel.handleInstallClick taking a DownloadFile and a path;
 * invoking it starts a HandleInstallClick coroutine in the view model's scope on the default
 * dispatcher.
 */
package prinolia.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;

import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.mods.data.DownloadFile;

import java.util.Objects;


public final class HandleInstallClickReference extends AdaptedFunctionReference implements Function2 {
    @Override
    public final Object invoke(Object addonFile, Object pathValue) {
        DownloadFile addon = (DownloadFile) addonFile;
        String path = (String) pathValue;
        // Both arguments are checked non-null before launch, so a null addon or path throws here
        // on the caller's thread rather than inside the coroutine.
        Intrinsics.checkNotNullParameter(addon, "p0");
        Intrinsics.checkNotNullParameter(path, "p1");
        AddonsViewModel viewModel = (AddonsViewModel) this.receiver;
        Objects.requireNonNull(viewModel);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new HandleInstallClick(viewModel, addon, path).invoke(continuation));
        return Unit.INSTANCE;
    }

    public HandleInstallClickReference(Object receiver) {
        // The descriptor string names the referenced method and its Job return type; arity 2
        // matches the two-argument invoke.
        super(2, receiver, AddonsViewModel.class, "handleInstallClick", "handleInstallClick(Lapp/mods/data/DownloadFile;Ljava/lang/String;)Lkotlinx/coroutines/Job;", 8);
    }
}
