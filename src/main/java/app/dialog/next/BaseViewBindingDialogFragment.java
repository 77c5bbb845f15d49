/*
 * Base for a view-binding dialog fragment that plugs it into Hilt. It builds one component manager
 * lazily and wraps the fragment's base context in a Hilt fragment context wrapper. It injects
 * NextDialog on the first attach. getContext and onGetLayoutInflater both hand out wrapped
 * contexts, so views inflated by the dialog see that wrapper. The view model factory is routed
 * through Hilt's default factories.
 */
package app.dialog.next;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseBindingDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import kotlin.jvm.functions.Function1;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseViewBindingDialogFragment<T extends ViewBinding> extends BaseBindingDialog<T> implements GeneratedComponentManager<Object> {
    /**
     * Created on the first generatedComponent call; volatile so the null check outside the lock
     * sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @NonNull
    @Override
    public final Object generatedComponent() {
        // Double-checked creation. The volatile field and the lock give one manager even when
        // several threads call generatedComponent() at once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * False by default, so getContext returns null whenever the base context is null and the
     * wrapper has not been built.
     */
    public boolean disableGetContextFix;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Builds the wrapper only once and later attaches reuse it, which is why onAttach checks that
     * the activity has not changed.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The result of isFragmentGetContextFixDisabled on the base context is stored here; getContext reads it when
            // the base context is null.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, null is returned instead of building a wrapper
        // around a null context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle args) {
        LayoutInflater localInflater = super.onGetLayoutInflater(args);
        // Clones the inflater with a wrapped context, so views inflated from it get a context
        // wrapped around this fragment.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A re-attach must happen with the same activity the context wrapper was built for.
        Preconditions.checkState(
                this.contextWrapper == null

                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads share the injected flag, so when both run for one attach only
        // the first one injects.
        if (!injected) {
            injected = true;
            ((NextDialogInjector) generatedComponent()).inject(((NextDialog) this));
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((NextDialogInjector) generatedComponent()).inject(((NextDialog) this));
        }
    }

    public boolean injected = false;
    public BaseViewBindingDialogFragment(@NonNull Function1<? super LayoutInflater, ? extends T> bindingInflater) {
        super(bindingInflater);
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed through getFragmentFactory. The method is final, so subclasses
        // cannot replace it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
