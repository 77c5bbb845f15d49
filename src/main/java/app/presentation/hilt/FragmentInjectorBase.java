/*
 * Declares injection for a VersionDialog, which FragmentInjector implements by setting its
 * modsRepo.
 */
package app.presentation.hilt;

public interface FragmentInjectorBase {
    void injectVersionDialog(VersionDialog versionDialog);
}
