/*
 * Declares injection for the screenshot viewer; FragmentInjector fills its mods repository and
 * storage helper.
 */
package app.presentation.hilt;

import com.fensalio.furniture.mods.presentation.ScreenshotViewerFragment;

public interface ScreenshotViewerInjector {
    void injectScreenshotViewer(ScreenshotViewerFragment screenshotViewerFragment);
}
