package app.presentation.hilt;

import androidx.fragment.app.Fragment;

/**
 * Links a fragment to its parent components. The fragment field stays null until assigned after
 * construction.
 */
public final class FragmentComponentImpl implements l8.c_2 {
    public final ActivityRetainedComponentImpl activityComponent;
    public final ActivityRetainedComponentBuilder activityRetainedComponent;
    public Fragment fragment;
    public final SingletonComponentImpl singletonComponent;

    public FragmentComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentBuilder activityRetainedComponentBuilder, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
        this.activityRetainedComponent = activityRetainedComponentBuilder;
        this.activityComponent = activityRetainedComponentImpl;
    }
}
