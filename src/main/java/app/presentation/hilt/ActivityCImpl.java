/*
 * Activity-level component that hands out the view model factory and fragment builders. It holds
 * no state beyond the singleton and retained parents, which it passes down unchanged, so every
 * fragment and view model built from one activity shares the same parents.
 */
package app.presentation.hilt;

import java.util.Arrays;
import java.util.HashSet;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

/**
 * Activity component. Each getHiltInternalFactoryFactory() call builds a new
 * ViewModelCBuilder and each fragmentComponentBuilder() call a new FragmentCBuilder.
 */
public final class ActivityCImpl extends ActivityComponentBase {
    public final ActivityRetainedCImpl activityRetainedComponent;
    /**
     * The same object as this, passed to child builders as their activity component.
     */
    public final ActivityCImpl self = this;
    public final SingletonComponentImpl singletonComponent;

    public ActivityCImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedCImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponentImpl;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final void injectMainActivity() {
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Fully qualified names of the nine view models this component knows. Six are written
        // directly and the last three are copied in below.
        String[] remainingKeys = {"com.fensalio.furniture.mods.presentation.common.dialogs.next.NextViewModel", "com.fensalio.furniture.mods.presentation.reward.RewardViewModel", "com.fensalio.furniture.mods.presentation.splash.SplashViewModel"};
        Object[] keys = new Object[9];
        keys[0] = "com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel";
        keys[1] = "com.fensalio.furniture.mods.presentation.splash.dialogs.AgeViewModel";
        keys[2] = "com.fensalio.furniture.mods.presentation.desc.DescViewModel";
        keys[3] = "com.fensalio.furniture.mods.presentation.installation.InstallationViewModel";
        keys[4] = "com.fensalio.furniture.mods.presentation.main.MainViewModel";
        keys[5] = "com.fensalio.furniture.mods.presentation.mods.ModsViewModel";
        // Fills keys[6..8]. Adding a view model means growing the array and the count 9 passed
        // below together.
        System.arraycopy(remainingKeys, 0, keys, 6, 3);
        // The keys go into a String array and then a HashSet, so duplicate names collapse and
        // order is lost; a new ViewModelCBuilder sharing this component's parents is paired with
        // them.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(new HashSet<>(Arrays.asList(Arrays.copyOf(keys, 9, String[].class))), new ViewModelCBuilder(this.singletonComponent, this.activityRetainedComponent));
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Passes self as the parent, so fragments see this exact instance.
        return new FragmentCBuilder(this.singletonComponent, this.activityRetainedComponent, this.self);
    }
}
