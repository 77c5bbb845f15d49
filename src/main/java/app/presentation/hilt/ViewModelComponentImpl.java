package app.presentation.hilt;

import androidx.lifecycle.SavedStateHandle;

/**
 * Created on each a() call of the retained component. savedStateHandle and viewModelFactory stay
 * null until assigned.
 */
public final class ViewModelComponentImpl implements l8.d_2 {
    public final ActivityRetainedComponentBuilder activityRetainedComponent;
    public SavedStateHandle savedStateHandle;
    public final SingletonComponentImpl singletonComponent;
    public i8.b_2 viewModelFactory;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentBuilder activityRetainedComponentBuilder) {
        this.singletonComponent = singletonComponentImpl;
        this.activityRetainedComponent = activityRetainedComponentBuilder;
    }
}
