package prinolia.tasks;

import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel;
import com.yandex.metrica.YandexMetrica;

import app.mods.data.DownloadFile;
import app.mods.data.Mod;

import o1.qj;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@g9.e_2(c = "com.devstudio.furniture.mods.presentation.prinolia.AddonsViewModel$sendDownloadClickAnalytics$1", f = "AddonsViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadClickReporter extends g9.i implements m9.p_2 {
    public final AddonsViewModel viewModel;
    public final String addonKey;

    public DownloadClickReporter(AddonsViewModel addonsViewModel, String str, e9.d_2<? super DownloadClickReporter> continuation) {
        super(2, (e9.d_2) continuation);
        this.viewModel = addonsViewModel;
        this.addonKey = str;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DownloadClickReporter) create(obj, (e9.d_2) continuation)).invokeSuspend(a9.o_2.a);
    }

    @Override
    public final e9.d_2<a9.o_2> create(Object obj, e9.d_2<?> continuation) {
        return (e9.d_2<a9.o_2>) (e9.d_2) new DownloadClickReporter(this.viewModel, this.addonKey, (e9.d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object next;
        f6.h_2.w(obj);
        Map<String, Object> map = new HashMap<>();
        Mod mod = this.viewModel.currentDownload;
        String str = mod == null ? null : mod.name;
        if (str == null) {
            str = "";
        }
        // Mod name falls back to an empty string when there is no current download or it has no
        // name.
        map.put("Mod name", str);
        Object downloadFile = null;
        Mod mod2 = this.viewModel.currentDownload;
        Iterable<DownloadFile> files = mod2 == null ? null : mod2.prinoLia;
        if (files != null) {
            Iterator<DownloadFile> it = files.iterator();
            // Scans the files in list order and stops at the first one for which qj.e(addonKey,
            // modId) holds, so later duplicates are ignored.
            while (true) {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
                if (qj.e(this.addonKey, ((DownloadFile) next).modId)) {
                    break;
                }
            }
            downloadFile = (DownloadFile) next;
        }
        // No current download, no file list or no match all leave an empty string under Addon
        // name.
        if (downloadFile == null) {
            downloadFile = "";
        }
        map.put("Addon name", downloadFile);
        // currentDownload is read when this step runs, so the reported values come from the
        // download current at that point, which may differ from the one at click time.
        YandexMetrica.reportEvent("DownloadAddonFileBtn click", map);
        return a9.o_2.a;
    }
}
