/*
 * A single member-injection hook, called with the splash fragment instance to fill in.
 */
package app.splash;

import com.fensalio.furniture.mods.presentation.splash.SplashFragment;

/**
 * Implemented in FragmentInjector, which sets the splash screen's NavWithAd.
 */
public interface SplashFragmentInjector {
    void injectSplashFragment(SplashFragment splashFragment);
}
