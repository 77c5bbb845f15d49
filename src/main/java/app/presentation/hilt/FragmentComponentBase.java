package app.presentation.hilt;

import app.desc.jobs.DescFragmentInjector;
import app.dialog.next.NextDialogInjector;
import app.dialogs.ConfirmDialogInjector;
import app.dialogs.InfoDialogInjector;
import app.dialogs.progress.ProgressDialogInjector;
import app.home.MainFragmentInjector;
import app.installation.InstallationFragmentInjector;
import app.mods.coroutines.ModsFragmentInjector;
import app.reward.presentation.HiltInjectable;
import app.splash.SplashFragmentInjector;
import app.splash.age.AgeInjector;
import prinolia.tasks.PrinoLiaFragmentInjector;

/**
 * Gathers every fragment and dialog injector so that one FragmentInjector serves them all. A new
 * screen needs its injector interface here and an override in FragmentInjector.
 */
public abstract class FragmentComponentBase implements NoInternetFragmentInjector, ScreenshotViewerInjector, StartFragmentInjector, FragmentInjectorBase, WebFragmentInjector, PrinoLiaFragmentInjector, InfoDialogInjector, ConfirmDialogInjector, ProgressDialogInjector, NextDialogInjector, DescFragmentInjector, InstallationFragmentInjector, ModsFragmentInjector, MainFragmentInjector, HiltInjectable, SplashFragmentInjector, AgeInjector, m8.a_2.b_2, p8.a_2 {}
