package prinolia.tasks;

import androidx.lifecycle.ViewModelKt;

import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel;

import dc.p0_2;

import java.util.Objects;

import o1.qj;

/**
 * Callable reference to AddonsViewModel.handleDownloadClick, bound to the object given to the
 * constructor, which must be an AddonsViewModel; the launched job is dropped.
 */
public final class HandleDownloadClickReference extends n9.a_2 implements m9.l_2 {
    @Override
    public final Object invoke(Object value) {
        String str = (String) value;
        qj.k(str, "p0");
        AddonsViewModel viewModel = (AddonsViewModel) this.b;
        Objects.requireNonNull(viewModel);
        dc.e_2.e(ViewModelKt.getViewModelScope(viewModel), p0_2.b, 0, new HandleDownloadClickCoroutine(viewModel, str, null), 2);
        return a9.o_2.a;
    }

    public HandleDownloadClickReference(Object obj) {
        super(1, obj, AddonsViewModel.class, "handleDownloadClick", "handleDownloadClick(Ljava/lang/String;)Lkotlinx/coroutines/Job;", 8);
    }
}
