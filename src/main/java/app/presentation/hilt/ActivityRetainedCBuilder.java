/*
 * Creates the retained component from the singleton it was given; each build returns a new
 * ActivityRetainedCImpl that shares only that singleton.
 */
package app.presentation.hilt;

/**
 * Keeps the singleton component whose retainedComponentBuilder() created it.
 */
public final class ActivityRetainedCBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final SingletonComponentImpl singletonComponent;

    public ActivityRetainedCBuilder(SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
    }

    @Override
    public dagger.hilt.android.components.ActivityRetainedComponent build() {
        return new ActivityRetainedCImpl(singletonComponent);
    }

}
