/*
 * Background job that reports a click on another addon, sending the addon's name and its 1-based
 * position in the current list. At run time it reads the mods list from the view model's state
 * flow, finds the first mod whose id matches addonId and sends both values. create and invoke copy
 * the job with the same view model and id and run it at once.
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
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.mods.data.Mod;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "com.fensalio.furniture.mods.presentation.installation.InstallationViewModel$sendOtherAddonAnalytics$1", f = "InstallationViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendOtherAddonAnalytics extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InstallationViewModel model;
    // Id of the clicked addon, compared with each mod's id.
    public final String addonId;

    public SendOtherAddonAnalytics(InstallationViewModel installationViewModel, String addonId, Continuation<? super SendOtherAddonAnalytics> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.model = installationViewModel;
        this.addonId = addonId;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        HashMap params = new HashMap();
        // Snapshot of the current state's list, so changes made after this read are not seen.
        List<Mod> modsList = ((InstallationState) this.model.getContainer().getStateFlow().getValue()).modsList;
        Iterator<Mod> iterator = modsList.iterator();
        Mod mod;
        // Linear search for the first mod whose id equals addonId. mod stays null when nothing
        // matches.
        while (true) {
            if (!iterator.hasNext()) {
                mod = null;
                break;
            }
            mod = iterator.next();
            if (Intrinsics.areEqual(mod.id, this.addonId)) {
                break;
            }
        }
        // The position is 1-based, so a match at index 2 gives "3". With no match, mod is null and
        // indexOf returns -1, so the position sent is "0".
        int position = modsList.indexOf(mod) + 1;
        String modName;
        // A matched mod with no name is still sent with its position and an empty name.
        if (mod == null || (modName = mod.name) == null) {
            modName = "";
        }
        params.put("Mod name", modName);
        // The position is sent as text, like every other parameter here.
        params.put("Mod position", String.valueOf(position));
        YandexMetrica.reportEvent("NextAddon clicked", params);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SendOtherAddonAnalytics(this.model, this.addonId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Builds a fresh copy with the same view model and addonId, then runs it at once.
        SendOtherAddonAnalytics job = (SendOtherAddonAnalytics) (Object) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }
}
