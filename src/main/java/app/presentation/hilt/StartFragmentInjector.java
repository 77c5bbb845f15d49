/*
 * Declares injection for StartFragment, implemented by FragmentInjector with config, native ads
 * and navigation.
 */
package app.presentation.hilt;

import com.fensalio.furniture.mods.presentation.StartFragment;

public interface StartFragmentInjector {
    void injectStartFragment(StartFragment startFragment);
}
