package prinolia.tasks;

import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel;
import com.yandex.metrica.YandexMetrica;

import app.mods.data.DownloadFile;
import app.mods.data.Mod;

import java.util.HashMap;
import java.util.Map;

@g9.e_2(c = "com.devstudio.furniture.mods.presentation.prinolia.AddonsViewModel$handleDismissedDownloadState$1$1", f = "AddonsViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadDismissedReporter extends g9.i implements m9.p_2 {
    public final DownloadFile addon;
    public final AddonsViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DownloadDismissedReporter) create(obj, (e9.d_2) continuation)).invokeSuspend(a9.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f6.h_2.w(obj);
        Map<String, Object> map = new HashMap<>();
        // currentDownload is read when this step runs, not when the dismissal happened, so a
        // download started in between supplies the name.
        Mod mod = this.viewModel.currentDownload;
        String str = mod == null ? null : mod.name;
        // When there is no current download or its name is null, an empty string is sent, so the
        // key is always present.
        if (str == null) {
            str = "";
        }
        map.put("Mod name", str);
        // These key names match the download click event, so both events carry the same fields.
        map.put("Addon name", this.addon.fileName);
        YandexMetrica.reportEvent("FileDownloadState.Dismissed", map);
        return a9.o_2.a;
    }

    public DownloadDismissedReporter(AddonsViewModel addonsViewModel, DownloadFile downloadFile, e9.d_2<? super DownloadDismissedReporter> continuation) {
        super(2, (e9.d_2) continuation);
        this.viewModel = addonsViewModel;
        this.addon = downloadFile;
    }

    @Override
    public final e9.d_2<a9.o_2> create(Object obj, e9.d_2<?> continuation) {
        return (e9.d_2<a9.o_2>) (e9.d_2) new DownloadDismissedReporter(this.viewModel, this.addon, (e9.d_2) continuation);
    }
}
