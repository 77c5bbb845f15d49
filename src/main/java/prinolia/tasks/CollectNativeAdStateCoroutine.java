/*
 * Suspend lambda that reacts to each native ad state for PrinoLiaFragment, choosing its action by
 * the state's ordinal. For ordinal 0 it shows a loading skeleton in the top ad slot, for ordinal 1
 * it asks the view model to show the loaded ad, and for ordinals 2 and 3 it only writes debug
 * logs. The state arrives through create, is kept in the state field, and is read once in
 * invokeSuspend, which runs to completion without suspending.
 */
package prinolia.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;

import ads.nativead.NativeAdHandler;
import ads.nativead.NativeAdState;

import com.fensalio.furniture.mods.presentation.prinolia.PrinoLiaFragment;
import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel;

import app.ui.binding.ErrorStateBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import timber.log.Timber;

import java.util.Objects;


@DebugMetadata(c = "com.fensalio.furniture.mods.presentation.prinolia.PrinoLiaFragment$collectNativeAdState$1", f = "PrinoLiaFragment.kt", l = {}, m = "invokeSuspend")
public final class CollectNativeAdStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create; invokeSuspend casts it to NativeAdState, so it must be assigned before the
    // body runs.
    public Object state;
    public final PrinoLiaFragment fragment;

    public CollectNativeAdStateCoroutine(PrinoLiaFragment fragment, Continuation<? super CollectNativeAdStateCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object state, Continuation<?> completion) {
        CollectNativeAdStateCoroutine coroutine = new CollectNativeAdStateCoroutine(this.fragment, (Continuation) completion);
        coroutine.state = state;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        // Each call builds a fresh instance holding this state and runs its body directly; since
        // the body never suspends, Unit is returned instead of a suspension marker.
        CollectNativeAdStateCoroutine coroutine = (CollectNativeAdStateCoroutine) (Object) create((NativeAdState) state, (Continuation) continuation);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        NativeAdState state = (NativeAdState) this.state;
        // Only ordinals 0 to 3 are handled; any other ordinal matches no case and the method
        // returns Unit with no effect.
        switch (state.ordinal()) {
            case 0:
                // The isAdded check skips view work when the fragment is no longer attached to its
                // host.
                if (this.fragment.isAdded()) {
                    NativeAdHandler nativeAdHandler = this.fragment.getNativeAdHandler();
                    ErrorStateBinding errorStateBinding = this.fragment.getBinding().nativeAdTop;
                    Intrinsics.checkNotNullExpressionValue(errorStateBinding, "binding.nativeAdTop");
                    nativeAdHandler.showSkeleton(errorStateBinding);
                }
                break;
            case 1:
                if (this.fragment.isAdded()) {
                    AddonsViewModel viewModel = this.fragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // Ordinal 1 posts the loaded FilesScreen native ad on the view model scope rather
                    // than the fragment's.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            (scope, continuation) -> new ShowFilesNativeAdCoroutine(viewModel).invoke(continuation));
                }
                break;
            case 2:
                // Timber.tag sets the tag for the next log call only, so it must come right before
                // Timber.d.
                Timber.tag("nativeAdHandler");
                Timber.d("failed PrinoLia");
                break;
            case 3:
                Timber.tag("nativeAdHandler");
                Timber.d("empty PrinoLia");
                break;
        }
        return Unit.INSTANCE;
    }
}
