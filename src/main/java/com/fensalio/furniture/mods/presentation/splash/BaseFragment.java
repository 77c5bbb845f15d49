/*
 * Hilt plumbing for the splash fragment: the attach hooks build a context wrapper and inject once,
 * getContext and onGetLayoutInflater hand out that wrapper, and generatedComponent lazily builds
 * the component manager they all use. The wrapper needs the host context, so initContextWrapper
 * only does its work once the fragment is attached, whether reached from onAttach or from a later
 * getContext.
 */
package com.fensalio.furniture.mods.presentation.splash;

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

import app.splash.SplashFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for SplashFragment. Both attach hooks cast this to SplashFragment for injection.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach or post-attach getContext; afterwards getContext returns it
     * while attached.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read from the host context together with the wrapper; when true, getContext keeps returning
     * the wrapper even after super.getContext() becomes null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile makes the double-checked creation publish the manager safely across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so injection runs once per instance.
     */
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-checked inside the lock, so at most one manager is ever created.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call goes through the single manager created above.
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Must run after attach so that super.getContext() has a host. The first call fixes
            // both fields.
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
        // Throws IllegalStateException when an existing wrapper belongs to another activity, e.g.
        // a retained fragment reattached after its activity was recreated.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Runs after the check, so the check only sees a wrapper left from an earlier attach.
        initContextWrapper();
        // Both overloads reach this. Fragment.onAttach(Context) calls onAttach(Activity), so the
        // flag allows only the first to inject.
        if (!injected) {
            injected = true;
            ((SplashFragmentInjector) generatedComponent()).injectSplashFragment((SplashFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((SplashFragmentInjector) generatedComponent()).injectSplashFragment((SplashFragment) this);
        }
    }

    /**
     * Clones the default inflater over a Hilt wrapper tied to this fragment, so views it inflates
     * see a context bound to this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    public BaseFragment() {
        super();
    }

    public BaseFragment(@LayoutRes int contentLayoutId) {
        // The layout id goes to Fragment, which inflates it in the default onCreateView.
        super(contentLayoutId);
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Before attach this returns null rather than a wrapper around a missing context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Past the check, the wrapper is built here if no attach hook built it yet.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's view-model factory, with the fragment's default factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
