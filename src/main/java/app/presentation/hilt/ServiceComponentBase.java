package app.presentation.hilt;

import app.state.RequestHandleProvider;

/**
 * Extended by SingletonComponentImpl, which supplies injectApp and getRequest.
 */
public abstract class ServiceComponentBase implements RequestHandleProvider, AppInjector, k8.a_2.a_3, dagger.hilt.android.internal.managers.c_2.a_2, p8.a_2 {}
