package app.presentation.hilt;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

/**
 * getActivityRetainedLifecycle() returns whatever factoryProvider yields. activityComponentBuilder()
 * builds a new ActivityComponent on every call.
 */
public final class ActivityRetainedComponentBuilder extends ActivityComponentBase {
    public Provider<ActivityRetainedLifecycle> factoryProvider;
    public final ActivityRetainedComponentBuilder self;
    public final SingletonComponentImpl singletonComponent;

    public static final class InstanceProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            // Unchecked cast. T must be a supertype of RetainedLifecycleImpl, as it is for factoryProvider.
            return (T) new RetainedLifecycleImpl();
        }
    }

    public ActivityRetainedComponentBuilder(SingletonComponentImpl singletonComponentImpl) {
        final ActivityRetainedComponentBuilder activityRetainedComponentBuilder = this;
        // self aliases this so the child components created in activityComponentBuilder() share this instance.
        this.self = activityRetainedComponentBuilder;
        this.singletonComponent = singletonComponentImpl;
        this.factoryProvider = DoubleCheck.provider(new InstanceProvider<ActivityRetainedLifecycle>());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.factoryProvider.get();
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponent(this.singletonComponent, this.self);
    }
}
