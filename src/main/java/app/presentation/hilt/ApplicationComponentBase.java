package app.presentation.hilt;

import app.main.MainActivityInjector;

/**
 * Extended by ActivityRetainedComponentImpl, where injectMainActivity does nothing.
 */
public abstract class ApplicationComponentBase implements MainActivityInjector, m8.a_2.a_3, dagger.hilt.android.internal.managers.f_2.a_2, p8.a_2 {}
