/*
 * Hilt base for a plain fragment that must be a NoInternetFragment: it wraps the host context on
 * first attach, lazily builds a FragmentComponentManager and injects the fragment through
 * NoInternetFragmentInjector once per instance. The cached wrapper then backs getContext, the
 * layout inflater is cloned onto a fragment-bound wrapper, and the default view-model factory is
 * replaced by Hilt's.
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

import com.fensalio.furniture.mods.presentation.NoInternetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltNoInternetFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * False until initContextWrapper first runs, so before any attach getContext returns null.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager; reads skip it once the volatile field is set.
     */
    public final Object componentLock = new Object();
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
            // Runs once: both the wrapper and the flag come from the first host context and are
            // not refreshed on later attaches.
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
        // On the first attach the wrapper is null and the check passes; afterwards the new
        // activity must equal the one inside the cached wrapper.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        // injected flips before the call, so when onAttach(Context) continues after this overload,
        // as AndroidX does for activity hosts, it does not inject twice.
        if (!injected) {
            injected = true;
            ((NoInternetFragmentInjector) generatedComponent()).injectNoInternetFragment((NoInternetFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        // No-op when the activity overload already ran during this attach.
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((NoInternetFragmentInjector) generatedComponent()).injectNoInternetFragment((NoInternetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    public HiltNoInternetFragmentBase() {
        super();
    }

    /**
     * Fragment inflates contentLayoutId in its default onCreateView; the no-argument form leaves
     * the view to onCreateView.
     */
    public HiltNoInternetFragmentBase(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and disableGetContextFix is false. Otherwise the
        // cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates Hilt-annotated view models and defers any other class to the
        // superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
