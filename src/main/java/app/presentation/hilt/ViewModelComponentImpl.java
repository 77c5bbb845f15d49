package app.presentation.hilt;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Created on each a() call of the retained component. savedStateHandle and viewModelFactory stay
 * null until assigned.
 */
public final class ViewModelComponentImpl implements ViewModelComponentBuilder {
    public final ActivityRetainedComponentBuilder activityRetainedComponent;
    public SavedStateHandle savedStateHandle;
    public final SingletonComponentImpl singletonComponent;
    public ViewModelLifecycle viewModelFactory;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentBuilder activityRetainedComponentBuilder) {
        this.singletonComponent = singletonComponentImpl;
        this.activityRetainedComponent = activityRetainedComponentBuilder;
    }

    @Override
    public ViewModelComponentImpl savedStateHandle(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        return this;
    }

    @Override
    public ViewModelComponentImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelFactory = viewModelLifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelMapComponent(singletonComponent, savedStateHandle);
    }
}
