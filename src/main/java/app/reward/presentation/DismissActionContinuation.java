/*
 * Coroutine body launched when the reward dialog is dismissed. Unless the view model reports it is
 * loading, it lowers the ad manager's reward count by one. create builds a fresh copy for each
 * launch, and invoke runs that copy at once.
 */
package app.reward.presentation;

import com.fensalio.furniture.mods.presentation.reward.RewardViewModel;

import ad.nav.GeneralAdManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.fensalio.furniture.mods.presentation.reward.RewardViewModel$performDismissAction$1", f = "RewardViewModel.kt", l = {}, m = "invokeSuspend")
public final class DismissActionContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RewardViewModel model;

    public DismissActionContinuation(RewardViewModel model, Continuation<? super DismissActionContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each launch gets its own instance bound to the same view model, with the completion
        // continuation supplied by the coroutine machinery.
        return (Continuation<Unit>) (Continuation) new DismissActionContinuation(this.model, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        return ((DismissActionContinuation) (Object) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure. The body has no suspension points,
        // so it finishes within this one call.
        ResultKt.throwOnFailure(obj);
        // While loading, the count is left unchanged.
        if (this.model.isLoading()) {
            return Unit.INSTANCE;
        }
        GeneralAdManager adManager = this.model.generalAdManager;
        // A plain read followed by a write, not an atomic decrement; for example, a count of 3
        // becomes 2.
        adManager.setRewardCount(adManager.getRewardCount() - 1);
        return Unit.INSTANCE;
    }
}
