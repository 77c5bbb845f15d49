package app.presentation.hilt;

/**
 * Keeps the singleton component that created it in SingletonComponentImpl.d.
 */
public final class ComponentBuilder implements l8.b_2 {
    public final SingletonComponentImpl singletonComponent;

    public ComponentBuilder(SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponent = singletonComponentImpl;
    }

}
