/*
 * BaseScreenFragment casts its generated component to this type and calls injectDescFragment on
 * first attach.
 */
package app.desc.jobs;

import com.fensalio.furniture.mods.presentation.desc.DescFragment;

/**
 * Implemented in FragmentInjector, which sets the description screen's NavWithAd and ad handler.
 */
public interface DescFragmentInjector {
    void injectDescFragment(DescFragment descFragment);
}
