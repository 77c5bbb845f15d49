/*
 * Background job that sends one fixed analytics event with no parameters. invoke ignores its first
 * argument, builds a new instance with the given completion and runs invokeSuspend at once.
 * invokeSuspend reports the event and finishes without suspending.
 */
package app.installation;

import com.yandex.metrica.YandexMetrica;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.fensalio.furniture.mods.presentation.installation.InstallationViewModel$sendInstallationOpenAnalytics$1", f = "InstallationViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendLastScreenAnalytics extends SuspendLambda implements Function2<Object, Object, Object> {
    public SendLastScreenAnalytics(Continuation<? super SendLastScreenAnalytics> continuation) {
        super(2, (Continuation<Object>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stops with the stored failure if resumed with one, so nothing is reported in that case.
        ResultKt.throwOnFailure(result);
        YandexMetrica.reportEvent("Last Screen Opened");
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The job captures no state, so the copy needs only the continuation.
        return (Continuation<Unit>) (Continuation) new SendLastScreenAnalytics((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        SendLastScreenAnalytics job = new SendLastScreenAnalytics((Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }
}
