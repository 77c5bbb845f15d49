package app.presentation.hilt;

import android.app.Activity;

/**
 * Per-activity component. The constructor only links the parent components; activity stays null
 * until assigned.
 */
public final class ActivityComponent implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public Activity activity;
    public final ActivityRetainedComponentBuilder activityRetainedComponent;
    public final SingletonComponentImpl singletonComponent;

    public ActivityComponent(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentBuilder activityRetainedComponentBuilder) {
        this.singletonComponent = singletonComponentImpl;
        this.activityRetainedComponent = activityRetainedComponentBuilder;
    }

    @Override
    public ActivityComponent activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public dagger.hilt.android.components.ActivityComponent build() {
        return new ActivityRetainedComponentImpl(singletonComponent, activityRetainedComponent);
    }
}
