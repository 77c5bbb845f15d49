/*
 * Coroutine step that reacts to each native-ad state emitted for the installation screen. invoke
 * copies the lambda through create, which stores the incoming state in result, and then runs
 * invokeSuspend on that copy at once. invokeSuspend branches on the state's ordinal. The first
 * state shows a skeleton in the top ad slot, the second starts a view-model job on the IO
 * dispatcher, and the third and fourth only write debug logs. The UI work and the job launch are
 * skipped unless the fragment is still added.
 */
package app.installation;

import androidx.lifecycle.ViewModelKt;

import com.fensalio.furniture.mods.presentation.installation.InstallationFragment;
import com.fensalio.furniture.mods.presentation.installation.InstallationViewModel;

import app.ui.binding.ErrorStateBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import timber.log.Timber;

import ads.nativead.NativeAdHandler;
import ads.nativead.NativeAdState;

import java.util.Objects;

@DebugMetadata(c = "com.fensalio.furniture.mods.presentation.installation.InstallationFragment$collectNativeAdState$1", f = "InstallationFragment.kt", l = {}, m = "invokeSuspend")
public final class CollectNativeAdState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InstallationFragment fragment;
    // Holds the state handed to create. invokeSuspend reads it, so it must be set before that
    // call.
    public Object result;

    @Override
    public final Object invoke(Object state, Object continuation) {
        // Each emission gets a fresh copy, so every state sits in its own instance and this one's
        // result is never overwritten.
        CollectNativeAdState copy = (CollectNativeAdState) (Object) create((NativeAdState) state, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when resumed with a failure result, before any state is handled.
        ResultKt.throwOnFailure(result);
        NativeAdState state = (NativeAdState) this.result;
        InstallationFragment fragment = this.fragment;
        // The branches depend on the enum's declaration order. Ordinals 0 and 1 act on the
        // fragment, 2 and 3 only log, and any higher ordinal does nothing.
        int ordinal = state.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        // Timber.tag applies only to the next log call, so it is set right before
                        // each d call.
                        Timber.tag("nativeAdHandler");
                        Timber.d("empty Installation");
                    }
                } else {
                    Timber.tag("nativeAdHandler");
                    Timber.d("failed Installation");
                }
            } else if (fragment.isAdded()) {
                InstallationViewModel model = fragment.getViewModel();
                Objects.requireNonNull(model);
                // Runs on IO in the view model's scope, not the fragment's.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> new NativeAdLoadedCoroutine(model).invoke(continuation));
            }
        } else if (fragment.isAdded()) {
            NativeAdHandler nativeAdHandler = fragment.getNativeAdHandler();
            ErrorStateBinding nativeAdTop = fragment.getBinding().nativeAdTop;
            Intrinsics.checkNotNullExpressionValue(nativeAdTop, "binding.nativeAdTop");
            // Shows the skeleton placeholder in the top ad slot of the screen's binding.
            nativeAdHandler.showSkeleton(nativeAdTop);
        }
        return Unit.INSTANCE;
    }

    public CollectNativeAdState(InstallationFragment fragment, Continuation<? super CollectNativeAdState> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies only the fragment, and the continuation passed in becomes the copy's completion.
        CollectNativeAdState copy = new CollectNativeAdState(fragment, (Continuation) continuation);
        copy.result = obj;
        return (Continuation<Unit>) (Continuation) copy;
    }
}
