package app.mods.coroutines;

import com.fensalio.furniture.mods.presentation.mods.ModsFragment;

/**
 * BaseModsFragment casts the result of generatedComponent() to this to inject.
 */
public interface ModsFragmentInjector {
    void inject(ModsFragment modsFragment);
}
