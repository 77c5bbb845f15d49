package prinolia.tasks;

import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel;

import app.mods.data.DownloadFile;

/**
 * Holds the view model and the dismissed file so that both reach the reporting step launched
 * below.
 */
@g9.e_2(c = "com.devstudio.furniture.mods.presentation.prinolia.AddonsViewModel$handleDismissedDownloadState$1", f = "AddonsViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadDismissedHandler extends g9.i implements m9.p_2 {
    public final DownloadFile addon;
    public final AddonsViewModel viewModel;

    public DownloadDismissedHandler(AddonsViewModel addonsViewModel, DownloadFile downloadFile, e9.d_2<? super DownloadDismissedHandler> continuation) {
        super(2, (e9.d_2) continuation);
        this.viewModel = addonsViewModel;
        this.addon = downloadFile;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs on a new instance built by create, so state from an earlier run is never reused.
        return ((DownloadDismissedHandler) create(obj, (e9.d_2) continuation)).invokeSuspend(a9.o_2.a);
    }

    @Override
    public final e9.d_2<a9.o_2> create(Object obj, e9.d_2<?> continuation) {
        // Copies both fields into the new instance along with the given continuation.
        return (e9.d_2<a9.o_2>) (e9.d_2) new DownloadDismissedHandler(this.viewModel, this.addon, (e9.d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f6.h_2.w(obj);
        tc.d_2.a(this.viewModel, new DownloadDismissedReporter(this.viewModel, this.addon, null));
        return a9.o_2.a;
    }
}
