package app.presentation.hilt;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Links a fragment to its parent components. The fragment field stays null until assigned after
 * construction.
 */
public final class FragmentComponentImpl implements FragmentComponentBuilder {
    public final ActivityRetainedComponentImpl activityComponent;
    public final ActivityRetainedComponentBuilder activityRetainedComponent;
    public Fragment fragment;
    public final SingletonComponentImpl singletonComponent;

    public FragmentComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentBuilder activityRetainedComponentBuilder, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
        this.activityRetainedComponent = activityRetainedComponentBuilder;
        this.activityComponent = activityRetainedComponentImpl;
    }

    @Override
    public FragmentComponentImpl fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new FragmentInjector(singletonComponent, activityComponent);
    }
}
