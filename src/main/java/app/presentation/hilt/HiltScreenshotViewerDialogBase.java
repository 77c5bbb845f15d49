/*
 * Gives a dialog fragment, which must be a ScreenshotViewerFragment, Hilt injection. The first
 * attach caches a context wrapper, and the lazily created component injects the fragment via
 * injectScreenshotViewer; the injected flag keeps that to one call per instance. The wrapper is
 * what getContext returns, inflated views receive a fragment-bound wrapper, and view models are
 * built through Hilt's default fragment factory.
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
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.fensalio.furniture.mods.presentation.ScreenshotViewerFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltScreenshotViewerDialogBase extends DialogFragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * volatile lets the unlocked first check in generatedComponent observe a manager only after it
     * is fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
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
        // Creating the wrapper only when null keeps it bound to the first host context even across
        // re-attaches.
        if (contextWrapper == null) {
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
        // Only the activity overload checks re-attachment; re-attaching a cached instance to a new
        // activity throws IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        // Casting to ScreenshotViewerFragment means only that subclass can use this base, and the
        // component must implement ScreenshotViewerInjector.
        if (!injected) {
            injected = true;
            ((ScreenshotViewerInjector) generatedComponent()).injectScreenshotViewer((ScreenshotViewerFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        // For an activity host the activity overload has already run inside this call, so the
        // steps below do nothing.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ScreenshotViewerInjector) generatedComponent()).injectScreenshotViewer((ScreenshotViewerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context wraps the fragment, letting views inflated with it reach the
        // fragment's component.
        return baseInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    public HiltScreenshotViewerDialogBase() {
        super();
    }

    public HiltScreenshotViewerDialogBase(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Before the first attach disableGetContextFix is still false, so this returns null; after
        // detach it returns null unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
