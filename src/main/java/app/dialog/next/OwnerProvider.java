package app.dialog.next;

import androidx.lifecycle.ViewModelStoreOwner;

import m9.a_2;

import n9.l_2;

public final class OwnerProvider extends l_2 implements a_2 {
    public final a_2 fragmentProvider;

    public OwnerProvider(a_2 fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        // The provided object must be a ViewModelStoreOwner; a Fragment is one.
        return (ViewModelStoreOwner) this.fragmentProvider.invoke();
    }
}
