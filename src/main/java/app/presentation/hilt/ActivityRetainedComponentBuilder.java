package app.presentation.hilt;

/**
 * a() returns whatever factoryProvider yields. b() builds a new ActivityComponent on every call.
 */
public final class ActivityRetainedComponentBuilder extends ActivityComponentBase {
    public r8.a_2<i8.a_2> factoryProvider;
    public final ActivityRetainedComponentBuilder self;
    public final SingletonComponentImpl singletonComponent;

    public static final class InstanceProvider<T> implements r8.a_2<T> {
        @Override
        public final T get() {
            // Unchecked cast. T must be a supertype of m8.e_2, as it is for factoryProvider.
            return (T) new m8.e_2();
        }
    }

    public ActivityRetainedComponentBuilder(SingletonComponentImpl singletonComponentImpl) {
        final ActivityRetainedComponentBuilder activityRetainedComponentBuilder = this;
        // self aliases this so the child components created in b() share this instance.
        this.self = activityRetainedComponentBuilder;
        this.singletonComponent = singletonComponentImpl;
        this.factoryProvider = q8.a_2.a(new InstanceProvider());
    }

    @Override
    public final i8.a_2 a() {
        return this.factoryProvider.get();
    }

    @Override
    public final l8.a_2 b() {
        return new ActivityComponent(this.singletonComponent, this.self);
    }
}
