/*
 * Declares one injection entry point taking the concrete InstallationFragment, so only that
 * fragment type can be passed.
 */
package app.installation;

import com.fensalio.furniture.mods.presentation.installation.InstallationFragment;

/**
 * Implemented by the object returned from generatedComponent. HiltFragment casts to it to inject
 * fields.
 */
public interface InstallationFragmentInjector {
    void injectFragment(InstallationFragment fragment);
}
