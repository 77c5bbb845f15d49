/*
 * Ten identifiers for the app's screens and dialogs, carrying no data.
 */
package app.mods.data;

public enum Screen {
    DescScreen,
    FilesScreen,
    InstallationScreen,
    DownloadDialog,
    DialogDescToFiles,
    DialogFilesToFinish,
    StartScreen,
    HowToScreen,
    InstructionsScreen,
    ExitDialog
}
