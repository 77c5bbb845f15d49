/*
 * Contract the generated component is cast to; BaseBindingFragment calls inject once, on first
 * attach.
 */
package app.reward.presentation;

public interface HiltInjectable {
    void inject();
}
