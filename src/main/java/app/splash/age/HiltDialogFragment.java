/*
 * Base for AgeDialog that wires Hilt dependency injection into a DialogFragment built on the
 * dialog_age layout. It wraps the host context in a fragment component context, creates the
 * component manager lazily under a lock, and injects once on the first attach. getContext, the
 * layout inflater and the default ViewModel factory all go through the Hilt managers. As a result,
 * views and ViewModels resolve their dependencies from this fragment's component.
 */
package app.splash.age;

import com.fensalio.furniture.mods.R;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Created once by ensureComponentContext and then reused for the fragment's lifetime.
     */
    public ViewComponentManager.FragmentContextWrapper androidxFragmentContext;

    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // When detached, this returns null unless the get-context fix is disabled; in that case
        // the wrapper made earlier is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.androidxFragmentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.androidxFragmentContext == null) {
            this.androidxFragmentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.androidxFragmentContext;
        // Rejects a re-attach to a different activity, because the kept wrapper was built around
        // the first context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The flag makes injection happen once even though both onAttach overloads contain it. The
        // cast below requires this to be an AgeDialog and throws for any other subclass.
        if (!this.injected) {
            this.injected = true;
            AgeInjector injector = (AgeInjector) generatedComponent();
            AgeDialog dialog = (AgeDialog) this;
            injector.inject();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            AgeInjector injector = (AgeInjector) generatedComponent();
            AgeDialog dialog = (AgeDialog) this;
            injector.inject();
        }
    }

    public HiltDialogFragment() {
        super(R.layout.dialog_age);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper tied to this fragment, so view-level injection can
        // find the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile componentManager plus componentLock yield one
        // manager even when called from several threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
