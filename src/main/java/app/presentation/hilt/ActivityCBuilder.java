/*
 * Builder that creates an ActivityCImpl: it takes the singleton and retained components at
 * construction and passes both to each build. Every build call makes a new activity component.
 */
package app.presentation.hilt;

import android.app.Activity;

/**
 * Builds the per-activity component. The constructor only links the parent components; activity stays null
 * until assigned.
 */
public final class ActivityCBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public Activity activity;
    public final ActivityRetainedCImpl activityRetainedComponent;
    public final SingletonComponentImpl singletonComponent;

    public ActivityCBuilder(SingletonComponentImpl singletonComponentImpl, ActivityRetainedCImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponentImpl;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public dagger.hilt.android.components.ActivityComponent build() {
        return new ActivityCImpl(singletonComponent, activityRetainedComponent);
    }
}
