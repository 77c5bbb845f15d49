/*
 * Background job of the installation view model that sends a screen-open event. create copies the
 * job with the same view model, and invoke runs that copy's invokeSuspend at once. The mod's name
 * is read from the view model when the job runs, not when it is launched.
 */
package app.installation;

import com.fensalio.furniture.mods.presentation.installation.InstallationViewModel;
import com.yandex.metrica.YandexMetrica;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.mods.data.Mod;

import java.util.HashMap;

/**
 * Reports that the screen opened, tagged with the name of its mod.
 */
@DebugMetadata(c = "com.fensalio.furniture.mods.presentation.installation.InstallationViewModel$sendOpenScreenAnalytics$1", f = "InstallationViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendOpenScreenAnalytics extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InstallationViewModel model;

    public SendOpenScreenAnalytics(InstallationViewModel installationViewModel, Continuation<? super SendOpenScreenAnalytics> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.model = installationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // An exception while building or sending the event is caught, and the event is then sent
        // again with a fixed name.
        try {
            HashMap params = new HashMap();
            Mod mod = this.model.mod;
            String modName;
            // A missing mod or name is sent as an empty string.
            if (mod == null || (modName = mod.name) == null) {
                modName = "";
            }
            params.put("Mod name", modName);
            YandexMetrica.reportEvent("OpenMinecraftScreen opened", params);
        } catch (Exception e) {
            HashMap params = new HashMap();
            // "empty" marks a failed attempt, while a missing mod or name goes out as empty text.
            params.put("Mod name", "empty");
            YandexMetrica.reportEvent("OpenMinecraftScreen opened", params);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SendOpenScreenAnalytics(this.model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The copy shares the view model, so it reads the mod at run time.
        SendOpenScreenAnalytics job = (SendOpenScreenAnalytics) (Object) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }
}
