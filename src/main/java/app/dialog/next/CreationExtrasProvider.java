package app.dialog.next;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import a9.e_2;

import m9.a_2;

import n9.l_2;

public final class CreationExtrasProvider extends l_2 implements a_2 {
    public final e_2 ownerLazy;

    public CreationExtrasProvider(e_2 ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = FragmentViewModelLazyKt._access$viewModels$lambda_1(ownerLazy);
        // An owner without a default factory, or one returning null extras, falls back to
        // CreationExtras.Empty. This way creation never gets null extras.
        HasDefaultViewModelProviderFactory defaultVmFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        CreationExtras extras = defaultVmFactory != null ? defaultVmFactory.getDefaultViewModelCreationExtras() : null;
        return extras == null ? (CreationExtras)CreationExtras.Empty.INSTANCE : extras;
    }
}
