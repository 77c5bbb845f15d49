package app.presentation.hilt;

/**
 * Extended by ActivityRetainedComponentBuilder.
 */
public abstract class ActivityComponentBase implements j8.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, p8.a_2 {}
