/*
 * Per-value action of the ad load state flow that NextDialog collects in its lifecycle scope. For
 * every emitted value, invoke builds a fresh instance through create, stores the value in adState
 * and runs invokeSuspend at once, so nothing carries over between emissions. Depending on the
 * state it shows a loading skeleton, starts an ad load in the view model, or only logs.
 */
package app.dialog.next;

import kotlin.ResultKt;
import kotlin.Unit;

import ads.nativead.NativeAdState;

import androidx.lifecycle.ViewModelKt;

import app.mods.data.Screen;

import com.fensalio.furniture.mods.presentation.common.dialogs.next.NextViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import timber.log.Timber;

/**
 * Reacts to each native ad load state emitted for the dialog's place.
 */
@DebugMetadata(c = "com.fensalio.furniture.mods.presentation.common.dialogs.next.NextDialog$collectNativeAdState$1", f = "NextDialog.kt", l = {}, m = "invokeSuspend")
public final class NativeAdStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NextDialog dialog;

    public NativeAdStateCollector(NextDialog dialog, Continuation<? super NativeAdStateCollector> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = dialog;
    }

    // Set by create before invokeSuspend reads it; holds the emitted NativeAdState.
    public Object adState;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure.
        ResultKt.throwOnFailure(result);
        NativeAdState state = (NativeAdState) adState;

        // Branches are chosen by enum ordinal, so reordering NativeAdState's constants changes
        // which branch runs.
        switch (state.ordinal()) {
            case 0:
                dialog.getNativeAdHandler().showSkeleton(dialog.getBinding().nativeAd);
                break;

            case 1:
                NextViewModel nextViewModel = (NextViewModel) dialog.viewModel.getValue();
                Screen place = dialog.place;
                // The load runs on the IO dispatcher in the view model's scope, not the dialog's,
                // so cancelling collectJob on dismiss does not cancel it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(nextViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> NativeAdLoaderKt.loadNativeAd(nextViewModel, place, continuation));
                break;

            case 2:
                // Cases 2 and 3 change nothing on screen; they only log.
                Timber.tag("nativeAdHandler");
                Timber.d("empty NextDialog");
                break;

            case 3:
                Timber.tag("nativeAdHandler");
                Timber.d("empty empty NextDialog");
                break;
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        NativeAdStateCollector collector = new NativeAdStateCollector(dialog, (Continuation) continuation);
        collector.adState = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        NativeAdStateCollector collector = (NativeAdStateCollector) (Object) this.create(value, (Continuation) continuation);
        return collector.invokeSuspend(Unit.INSTANCE);
    }
}
