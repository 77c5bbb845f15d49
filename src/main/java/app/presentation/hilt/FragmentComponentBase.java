/*
 * Abstract fragment-level component type that gathers every screen injector interface together
 * with Hilt's fragment component and its entry points, so one object can inject all the listed
 * fragments and dialogs. FragmentInjector extends it and supplies each inject method.
 */
package app.presentation.hilt;

import app.desc.jobs.DescFragmentInjector;
import app.dialog.next.NextDialogInjector;
import app.mods.coroutines.ModsFragmentInjector;
import app.reward.presentation.HiltInjectable;
import app.splash.SplashFragmentInjector;
import app.splash.age.AgeInjector;
import prinolia.tasks.PrinoLiaFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements NoInternetFragmentInjector, ScreenshotViewerInjector, StartFragmentInjector, FragmentInjectorBase, WebFragmentInjector, PrinoLiaFragmentInjector, NextDialogInjector, DescFragmentInjector, app.installation.InstallationFragmentInjector, ModsFragmentInjector, HiltInjectable, SplashFragmentInjector, AgeInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {}
