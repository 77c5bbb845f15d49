/*
 * Builder that links a fragment to its parent components: it keeps the singleton, retained and
 * activity components passed in by ActivityCImpl, and build makes a FragmentInjector from the
 * singleton and activity components.
 */
package app.presentation.hilt;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Links a fragment to its parent components. The fragment field stays null until assigned after
 * construction.
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    public final ActivityCImpl activityComponent;
    public final ActivityRetainedCImpl activityRetainedComponent;
    public Fragment fragment;
    public final SingletonComponentImpl singletonComponent;

    public FragmentCBuilder(SingletonComponentImpl singletonComponentImpl, ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent) {
        this.singletonComponent = singletonComponentImpl;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Each build call creates a separate FragmentInjector, so two builds give two components.
        return new FragmentInjector(singletonComponent, activityComponent);
    }
}
