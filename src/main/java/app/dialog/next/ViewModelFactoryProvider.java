package app.dialog.next;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import a9.e_2;

import m9.a_2;

import n9.l_2;

public final class ViewModelFactoryProvider extends l_2 implements a_2 {
    public final Fragment fragment;
    public final e_2 ownerLazy;

    public ViewModelFactoryProvider(Fragment fragment, e_2 ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = FragmentViewModelLazyKt._access$viewModels$lambda_1(ownerLazy);
        HasDefaultViewModelProviderFactory defaultVmFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        ViewModelProvider.Factory defaultFactory = null;
        // Prefers the owner's default factory and uses the fragment's when the owner has none. The
        // owner here is the fragment, so both paths reach the same overridden method.
        return (defaultVmFactory != null && (defaultFactory = defaultVmFactory.getDefaultViewModelProviderFactory()) != null) ? defaultFactory : fragment.getDefaultViewModelProviderFactory();
    }
}
