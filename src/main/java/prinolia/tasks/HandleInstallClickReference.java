package prinolia.tasks;

import androidx.lifecycle.ViewModelKt;

import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel;

import dc.p0_2;

import domain.AddonFile;

import java.util.Objects;

import o1.qj;

/**
 * Callable reference to AddonsViewModel.handleInstallClick bound to the given view model; both the
 * addon and the path must be non-null, and the launched job is dropped.
 */
public final class HandleInstallClickReference extends n9.a_2 implements m9.p_2 {
    @Override
    public final Object invoke(Object addonFile, Object str) {
        AddonFile addon = (AddonFile) addonFile;
        String path = (String) str;
        qj.k(addon, "p0");
        qj.k(path, "p1");
        AddonsViewModel viewModel = (AddonsViewModel) this.b;
        Objects.requireNonNull(viewModel);
        dc.e_2.e(ViewModelKt.getViewModelScope(viewModel), p0_2.b, 0, new HandleInstallClick(viewModel, addon, path, null), 2);
        return a9.o_2.a;
    }

    public HandleInstallClickReference(Object obj) {
        super(2, obj, AddonsViewModel.class, "handleInstallClick", "handleInstallClick(Lcom/fensalio/furniture/mods/domain/AddonFile;Ljava/lang/String;)Lkotlinx/coroutines/Job;", 8);
    }
}
