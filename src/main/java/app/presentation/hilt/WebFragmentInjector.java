/*
 * Declares injection for WebFragment; FragmentInjector gives it only the remote config repository.
 */
package app.presentation.hilt;

import com.fensalio.furniture.mods.presentation.WebFragment;

public interface WebFragmentInjector {
    void injectWebFragment(WebFragment webFragment);
}
