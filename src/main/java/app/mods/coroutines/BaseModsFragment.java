/*
 * Supplies Hilt dependency injection for a fragment whose concrete class must be a ModsFragment.
 * It lazily builds one FragmentComponentManager and wraps the host context, so getContext() and
 * inflated views resolve the fragment's component, and it swaps in Hilt's ViewModel factory.
 * Attachment drives the flow: onAttach builds the context wrapper from the base context, then
 * casts generatedComponent() to ModsFragmentInjector and injects this fragment at most once.
 * componentManager may be read from any thread and is guarded by componentLock, while
 * contextWrapper and injected are set during attach.
 */
package app.mods.coroutines;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fensalio.furniture.mods.presentation.mods.ModsFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseModsFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked lock in generatedComponent() hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read once from the base context; when true, getContext() keeps returning the wrapper even
     * after the base context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Set before injecting, so a second onAttach call from either overload skips injection.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    public BaseModsFragment() {
    }

    public BaseModsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check keeps later calls lock-free, and the inner check
        // stops two threads that both saw null from each building a manager.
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
        // Built only on the first attach; later attaches reuse it, and onAttach(Activity) checks
        // that it still belongs to the same activity.
        if (contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach the base context is null, so null is returned instead of
        // wrapping nothing, unless the flag read from the context turns this off.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the wrapped context lets views inflated for this fragment
        // reach its Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        boolean sameContext;
        // A null wrapper means this is the first attach; otherwise the wrapper's activity must be
        // the one now attaching, or checkState throws.
        if (fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity) {
            sameContext = true;
        } else {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // AndroidX's onAttach(Context) also calls onAttach(Activity) when a host activity exists,
        // so both overloads can run in one attach and the flag limits injection to the first. The
        // cast to ModsFragment throws unless the concrete subclass is one.
        if (!this.injected) {
            this.injected = true;
            ((ModsFragmentInjector) generatedComponent()).inject((ModsFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ModsFragmentInjector) generatedComponent()).inject((ModsFragment) this);
        }
    }
}
