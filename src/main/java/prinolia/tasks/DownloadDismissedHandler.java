/*
 * A coroutine step for a dismissed download. When run, it hands AddonsViewModel.intent a new
 * DownloadDismissedReporter for the same view model and addon, and that reporter sends the
 * analytics event. The DebugMetadata annotation records no suspension points, so the step finishes
 * in one pass.
 */
package prinolia.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel;

import app.mods.data.DownloadFile;

@DebugMetadata(c = "com.devstudio.furniture.mods.presentation.prinolia.AddonsViewModel$handleDismissedDownloadState$1", f = "AddonsViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadDismissedHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    // The file whose download was dismissed, passed unchanged to the reporter.
    public final DownloadFile addon;
    public final AddonsViewModel viewModel;

    public DownloadDismissedHandler(AddonsViewModel addonsViewModel, DownloadFile downloadFile, Continuation<? super DownloadDismissedHandler> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = addonsViewModel;
        this.addon = downloadFile;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a new instance through create and runs it at once with Unit as
        // the resume value.
        return ((DownloadDismissedHandler) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured view model and addon into a new instance bound to the given
        // continuation.
        return (Continuation<Unit>) (Continuation) new DownloadDismissedHandler(this.viewModel, this.addon, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if the resume value carries a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        // The reporter is created with a null continuation, and intent is given true along with
        // it.
        this.viewModel.intent(true, new DownloadDismissedReporter(this.viewModel, this.addon, null));
        return Unit.INSTANCE;
    }
}
