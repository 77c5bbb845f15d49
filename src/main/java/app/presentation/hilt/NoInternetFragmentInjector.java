/*
 * Declares the injection entry point that HiltNoInternetFragmentBase calls on its generated
 * component after casting it.
 */
package app.presentation.hilt;

import com.fensalio.furniture.mods.presentation.NoInternetFragment;

public interface NoInternetFragmentInjector {
  void injectNoInternetFragment(NoInternetFragment noInternetFragment);
}
