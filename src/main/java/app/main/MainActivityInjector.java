/*
 * A single injection hook with no arguments; ActivityCImpl provides it.
 */
package app.main;

/**
 * Implemented by the activity component. BaseActivity calls it once, before MainActivity's onCreate.
 */
public interface MainActivityInjector {
    void injectMainActivity();
}
