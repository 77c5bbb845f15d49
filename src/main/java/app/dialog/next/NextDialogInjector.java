package app.dialog.next;

/**
 * Injects the dependencies of {@link NextDialog}.
 */
public interface NextDialogInjector {
  /**
   * Called from onAttach once per fragment, guarded by the injected flag.
   */
  void inject(NextDialog fragment);
}
