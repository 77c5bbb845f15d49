package app.presentation.hilt;

import android.app.Activity;

/**
 * Per-activity component. The constructor only links the parent components; activity stays null
 * until assigned.
 */
public final class ActivityComponent implements l8.a_2 {
    public Activity activity;
    public final ActivityRetainedComponentBuilder activityRetainedComponent;
    public final SingletonComponentImpl singletonComponent;

    public ActivityComponent(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentBuilder activityRetainedComponentBuilder) {
        this.singletonComponent = singletonComponentImpl;
        this.activityRetainedComponent = activityRetainedComponentBuilder;
    }
}
