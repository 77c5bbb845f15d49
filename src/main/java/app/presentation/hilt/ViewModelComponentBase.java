/*
 * Abstract Hilt view-model component type that also exposes the entry point HiltViewModelFactory
 * reads its factories from.
 */
package app.presentation.hilt;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {}
