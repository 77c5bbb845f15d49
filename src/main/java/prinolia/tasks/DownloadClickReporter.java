package prinolia.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel;
import com.yandex.metrica.YandexMetrica;

import app.mods.data.DownloadFile;
import app.mods.data.Mod;


import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@DebugMetadata(c = "com.devstudio.furniture.mods.presentation.prinolia.AddonsViewModel$sendDownloadClickAnalytics$1", f = "AddonsViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadClickReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddonsViewModel viewModel;
    public final String addonId;

    public DownloadClickReporter(AddonsViewModel addonsViewModel, String addonId, Continuation<? super DownloadClickReporter> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = addonsViewModel;
        this.addonId = addonId;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DownloadClickReporter) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DownloadClickReporter(this.viewModel, this.addonId, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DownloadFile next;
        ResultKt.throwOnFailure(obj);
        Map<String, Object> map = new HashMap<>();
        Mod mod = this.viewModel.mod;
        String modName = mod == null ? null : mod.name;
        if (modName == null) {
            modName = "";
        }
        // Mod name falls back to an empty string when no mod is loaded or it has no
        // name.
        map.put("Mod name", modName);
        String addonName = null;
        Mod currentMod = this.viewModel.mod;
        Iterable<DownloadFile> files = currentMod == null ? null : currentMod.files;
        if (files != null) {
            Iterator<DownloadFile> it = files.iterator();
            // Scans the files in list order and stops at the first one for which Intrinsics.areEqual(addonId,
            // id) holds, so later duplicates are ignored.
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                if (Intrinsics.areEqual(this.addonId, next.id)) {
                    break;
                }
            }
            addonName = next == null ? null : next.fileName;
        }
        // No loaded mod, no file list or no match all leave an empty string under Addon
        // name.
        if (addonName == null) {
            addonName = "";
        }
        map.put("Addon name", addonName);
        // The mod is read when this step runs, so the reported values come from the
        // mod loaded at that point, which may differ from the one at click time.
        YandexMetrica.reportEvent("DownloadAddonFileBtn click", map);
        return Unit.INSTANCE;
    }
}
