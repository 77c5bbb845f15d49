/*
 * Suspend lambda that sends one fixed analytics event to YandexMetrica; it captures no state and
 * never suspends.
 */
package prinolia.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.yandex.metrica.YandexMetrica;

@DebugMetadata(c = "com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel$sendFilesButtonAnalytics$1", f = "AddonsViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendFilesAnalyticsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public SendFilesAnalyticsCoroutine(Continuation<? super SendFilesAnalyticsCoroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // With no captured state the value argument is ignored, and a new instance is made for
        // each run.
        return (Continuation<Unit>) (Continuation) new SendFilesAnalyticsCoroutine((Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body directly on a fresh instance and returns Unit, since nothing in it can
        // suspend.
        SendFilesAnalyticsCoroutine coroutine = new SendFilesAnalyticsCoroutine((Continuation) continuation);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume result carries a failure, before any event is sent.
        ResultKt.throwOnFailure(result);
        YandexMetrica.reportEvent("UpToFiles btn clicked");
        return Unit.INSTANCE;
    }
}
