package app.mods.coroutines;

import com.fensalio.furniture.mods.presentation.mods.ModsFragment;

/**
 * BaseModsFragment casts the result of a() to this to inject.
 */
public interface ModsFragmentInjector {
    void inject(ModsFragment modsFragment);
}
