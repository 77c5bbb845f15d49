package prinolia.tasks;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelKt;

import com.fensalio.furniture.mods.presentation.prinolia.PrinoLiaFragment;
import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel;

import dc.p0_2;

import java.util.Objects;

import o1.qj;

public final class OnBackPressedAction extends n9.l_2 implements m9.l_2 {
    public final PrinoLiaFragment fragment;

    @Override
    public final Object invoke(Object callback) {
        qj.k((OnBackPressedCallback) callback, "$this$addCallback");
        PrinoLiaFragment prinoLiaFragment = this.fragment;
        t9.l_2<Object>[] propertyReferences = PrinoLiaFragment.propertyReferences;
        AddonsViewModel viewModel = prinoLiaFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        dc.e_2.e(ViewModelKt.getViewModelScope(viewModel), p0_2.b, 0, new BackPressCoroutine(viewModel, null), 2);
        return a9.o_2.a;
    }

    public OnBackPressedAction(PrinoLiaFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
