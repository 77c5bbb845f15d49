/*
 * Injects dependencies into a PrinoLiaFragment; HiltFragmentBase calls it on the first attach.
 */
package prinolia.tasks;

import com.fensalio.furniture.mods.presentation.prinolia.PrinoLiaFragment;

public interface PrinoLiaFragmentInjector {
    void inject(PrinoLiaFragment fragment);
}
