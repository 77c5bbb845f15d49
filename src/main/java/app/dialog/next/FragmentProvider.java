package app.dialog.next;

import androidx.fragment.app.Fragment;

import m9.a_2;

import n9.l_2;

/**
 * Supplies the dialog itself as the view model store owner, read only when asked.
 */
public final class FragmentProvider extends l_2 implements a_2 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
