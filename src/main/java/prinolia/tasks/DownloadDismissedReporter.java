package prinolia.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel;
import com.yandex.metrica.YandexMetrica;

import app.mods.data.DownloadFile;
import app.mods.data.Mod;

import java.util.HashMap;
import java.util.Map;

@DebugMetadata(c = "com.devstudio.furniture.mods.presentation.prinolia.AddonsViewModel$handleDismissedDownloadState$1$1", f = "AddonsViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadDismissedReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadFile addon;
    public final AddonsViewModel viewModel;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DownloadDismissedReporter) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Map<String, Object> map = new HashMap<>();
        // The mod is read when this step runs, not when the dismissal happened, so a
        // mod loaded in between supplies the name.
        Mod mod = this.viewModel.mod;
        String modName = mod == null ? null : mod.name;
        // When no mod is loaded or its name is null, an empty string is sent, so the
        // key is always present.
        if (modName == null) {
            modName = "";
        }
        map.put("Mod name", modName);
        // These key names match the download click event, so both events carry the same fields.
        map.put("Addon name", this.addon.fileName);
        YandexMetrica.reportEvent("FileDownloadState.Dismissed", map);
        return Unit.INSTANCE;
    }

    public DownloadDismissedReporter(AddonsViewModel addonsViewModel, DownloadFile downloadFile, Continuation<? super DownloadDismissedReporter> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = addonsViewModel;
        this.addon = downloadFile;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DownloadDismissedReporter(this.viewModel, this.addon, (Continuation) continuation);
    }
}
