package app.splash.age;

// Implemented by the dialog's generated component; called once on attach.
public interface AgeInjector {
    /**
     * Called from onAttach at most once per fragment, because the injected flag guards it.
     */
    void inject();
}
