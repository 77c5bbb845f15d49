/*
 * Collects the inputs for one view-model component and hands them to ViewModelCImpl when build is
 * called. The singleton and activity-retained components are fixed at construction. The two
 * setters fill mutable fields and return this, so they chain in any order before build.
 */
package app.presentation.hilt;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Created on each getHiltInternalFactoryFactory() call of the activity component. savedStateHandle and viewModelLifecycle stay
 * null until assigned.
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final ActivityRetainedCImpl activityRetainedComponent;
    public SavedStateHandle savedStateHandle;
    public final SingletonComponentImpl singletonComponent;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(SingletonComponentImpl singletonComponentImpl, ActivityRetainedCImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponentImpl;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = viewModelLifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // build reads savedStateHandle when it runs, so the handle must be set first; a later
        // setter call only affects the next build.
        return new ViewModelCImpl(singletonComponent, savedStateHandle);
    }
}
