/*
 * Bound function that NextDialog passes to observe; it receives each side effect with a
 * continuation it does not use.
 */
package app.dialog.next;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;

/**
 * Passes side effects to the dialog held in receiver.
 */
public final class SideEffectHandler extends AdaptedFunctionReference implements Function2 {
    public SideEffectHandler(Object dialog) {
        super(2, dialog, NextDialog.class, "handleSideEffect", "handleSideEffect(Lcom/fensalio/furniture/mods/presentation/common/dialogs/next/NextSideEffect;)V", 4);
    }

    @Override
    public final Object invoke(Object effect, Object continuation) {
        NextSideEffect sideEffect = (NextSideEffect)effect;
        NextDialog receiver = (NextDialog)this.receiver;

        // Only ShowNativeAd does anything: the ad is rendered under place.name() into the nativeAd
        // and top ad views. Any other effect is ignored and Unit is returned.
        if (sideEffect instanceof NextSideEffect.ShowNativeAd) {
            receiver.getNativeAdHandler().renderAd(
                    receiver.place.name(),
                    ((NextSideEffect.ShowNativeAd) sideEffect).nativeAdConfig,
                    receiver.getBinding().nativeAd,
                    receiver.getBinding().applovinNativeAdTop
            );
        }
        return Unit.INSTANCE;
    }
}
