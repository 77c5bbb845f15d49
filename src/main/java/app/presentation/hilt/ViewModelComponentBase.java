package app.presentation.hilt;

/**
 * Declares no members of its own.
 */
public abstract class ViewModelComponentBase implements m8.d_2.a_2, p8.a_2 {}
