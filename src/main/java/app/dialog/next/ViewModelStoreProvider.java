package app.dialog.next;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import a9.e_2;

import m9.a_2;

import n9.l_2;

import o1.qj;

public final class ViewModelStoreProvider extends l_2 implements a_2 {
    public final e_2 ownerLazy;

    public ViewModelStoreProvider(e_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // Resolved through the lazy, so the fragment's store is read only when the view model is
        // first requested.
        ViewModelStoreOwner owner = FragmentViewModelLazyKt._access$viewModels$lambda_1(ownerLazy);
        ViewModelStore viewModelStore = owner.getViewModelStore();
        qj.j(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
