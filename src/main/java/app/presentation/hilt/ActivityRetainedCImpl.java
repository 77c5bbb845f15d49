/*
 * Retained component that is the parent of each activity component. Its lifecycle provider goes
 * through DoubleCheck, so every getActivityRetainedLifecycle call on one component returns the
 * same RetainedLifecycleImpl, while each activityComponentBuilder call gives a new builder.
 */
package app.presentation.hilt;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

/**
 * getActivityRetainedLifecycle() returns whatever lifecycleProvider yields. activityComponentBuilder()
 * builds a new ActivityCBuilder on every call.
 */
public final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {
    public Provider<ActivityRetainedLifecycle> lifecycleProvider;
    public final ActivityRetainedCImpl self;
    public final SingletonComponentImpl singletonComponent;

    /**
     * Makes a new RetainedLifecycleImpl on every get; only the DoubleCheck wrapper turns that into
     * one instance.
     */
    public static final class InstanceProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            // Unchecked cast. T must be a supertype of RetainedLifecycleImpl, as it is for lifecycleProvider.
            return (T) new RetainedLifecycleImpl();
        }
    }

    public ActivityRetainedCImpl(SingletonComponentImpl singletonComponentImpl) {
        // self aliases this so the child components created in activityComponentBuilder() share this instance.
        this.self = this;
        this.singletonComponent = singletonComponentImpl;
        // DoubleCheck keeps the first value it gets, so the lifecycle is created lazily on the
        // first call.
        this.lifecycleProvider = DoubleCheck.provider(new InstanceProvider<ActivityRetainedLifecycle>());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.lifecycleProvider.get();
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityCBuilder(this.singletonComponent, this.self);
    }
}
