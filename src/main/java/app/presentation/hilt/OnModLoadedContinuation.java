package app.presentation.hilt;

import com.fensalio.furniture.mods.presentation.ScreenshotViewerFragment;

/**
 * Holds the state of the suspending onModLoaded. savedFragment and savedIndex keep its locals
 * across the suspension point.
 */
@g9.e_2(c = "com.fensalio.furniture.mods.presentation.ScreenshotViewerFragment", f = "ScreenshotViewerFragment.kt", l = 85, m = "onModLoaded")
public final class OnModLoadedContinuation extends g9.c_2 {
    public ScreenshotViewerFragment savedFragment;
    public int savedIndex;
    public Object result;
    public int label;
    public final ScreenshotViewerFragment fragment;

    public OnModLoadedContinuation(ScreenshotViewerFragment fragment, e9.d_2<? super OnModLoadedContinuation> continuation) {
        super((e9.d_2) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit of label marks a resumed call. onModLoaded is then re-entered with this
        // object and continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return ScreenshotViewerFragment.onModLoaded(this.fragment, null, this);
    }
}
