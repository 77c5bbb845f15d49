/*
 * Background job for the return click. When it runs, it reads the mod and addonFile from the view
 * model, puts empty text for any missing value and sends both parameters. If anything throws, it
 * sends the event again with only the mod name, set to "empty". create and invoke copy the job
 * with the same view model and run it at once.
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

import app.mods.data.DownloadFile;
import app.mods.data.Mod;

import java.util.HashMap;

/**
 * Reports the return-to-main-menu click with the mod name and the file name from addonFile.
 */
@DebugMetadata(c = "com.fensalio.furniture.mods.presentation.installation.InstallationViewModel$sendReturnAnalytics$1", f = "InstallationViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendReturnAnalytics extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InstallationViewModel model;

    public SendReturnAnalytics(InstallationViewModel installationViewModel, Continuation<? super SendReturnAnalytics> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.model = installationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            HashMap params = new HashMap();
            Mod mod = this.model.mod;
            // Starts empty and is replaced only when a file name is present.
            String addonName = "";
            String modName;
            // A null mod or a null name gives empty text.
            if (mod == null || (modName = mod.name) == null) {
                modName = "";
            }
            params.put("Mod name", modName);
            // A missing addonFile or file name gives an empty "Addon name".
            DownloadFile download = this.model.addonFile;
            if (download != null) {
                String fileName = download.fileName;
                if (fileName != null) {
                    addonName = fileName;
                }
            }
            params.put("Addon name", addonName);
            YandexMetrica.reportEvent("ReturnToMainMenuBtn click", params);
        } catch (Exception e) {
            // The fallback carries only "Mod name", so the failure event has no "Addon name" key.
            HashMap params = new HashMap();
            params.put("Mod name", "empty");
            YandexMetrica.reportEvent("ReturnToMainMenuBtn click", params);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SendReturnAnalytics(this.model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The value argument only feeds create, which ignores it. The copy shares the view model.
        SendReturnAnalytics job = (SendReturnAnalytics) (Object) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }
}
