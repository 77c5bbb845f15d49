/*
 * Connects a fragment that must be a WebFragment to Hilt. The fragment component is created lazily
 * under a lock, the host context is wrapped once on the first attach, and the fragment is injected
 * through WebFragmentInjector on that first attach only. Context requests, layout inflation and
 * view-model creation are all redirected through Hilt wrappers or factories bound to this
 * fragment.
 */
package app.presentation.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fensalio.furniture.mods.presentation.WebFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltWebFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * volatile publishes the fully built manager to the lock-free read in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Prevents a second injection when both onAttach overloads run for one attach.
     */
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Created once. disableGetContextFix records isFragmentGetContextFixDisabled for the same context at that
            // moment.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A second attach to a different activity throws IllegalStateException, since the cached
        // wrapper would still point at the old one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        // Fails with ClassCastException unless this instance is a WebFragment and the component
        // implements WebFragmentInjector.
        if (!injected) {
            injected = true;
            ((WebFragmentInjector) generatedComponent()).injectWebFragment((WebFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        // For an activity host, the super call above has already run onAttach(Activity), so
        // wrapper setup and injection are skipped here.
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((WebFragmentInjector) generatedComponent()).injectWebFragment((WebFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone swaps in a fragment-bound context, so views inflated here can use this
        // fragment's component.
        return baseInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    public HiltWebFragmentBase() {
        super();
    }

    public HiltWebFragmentBase(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Null before the first attach, because disableGetContextFix defaults to false, and null
        // after detach unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-annotated view models come from Hilt's factory; other classes fall back to the
        // superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
