/*
 * Chooses the view model factory: the owner's default factory when it has a non-null one,
 * otherwise the fragment's.
 */
package app.dialog.next;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy ownerLazy;

    public ViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
        HasDefaultViewModelProviderFactory defaultVmFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        ViewModelProvider.Factory defaultFactory = null;
        // defaultFactory is assigned inside the condition so the owner is asked only once. In
        // NextDialog the owner is the fragment itself, so both paths reach its final
        // getDefaultViewModelProviderFactory, which goes through Hilt's DefaultViewModelFactories.
        return (defaultVmFactory != null && (defaultFactory = defaultVmFactory.getDefaultViewModelProviderFactory()) != null) ? defaultFactory : fragment.getDefaultViewModelProviderFactory();
    }
}
