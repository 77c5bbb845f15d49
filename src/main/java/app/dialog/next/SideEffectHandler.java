package app.dialog.next;

import a9.o_2;

import m9.p_2;

import n9.a_2;

/**
 * Passes side effects to the dialog held in b.
 */
public final class SideEffectHandler extends a_2 implements p_2 {
    public SideEffectHandler(Object p0) {
        super(2, p0, NextDialog.class, "handleSideEffect", "handleSideEffect(Lcom/fensalio/furniture/mods/presentation/common/dialogs/next/NextSideEffect;)V", 4);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        NextSideEffect sideEffect = (NextSideEffect)p1;
        NextDialog receiver = (NextDialog)this.b;

        // Only ShowNativeAd is handled and anything else is ignored. Rendering is keyed by
        // place.name().
        if (sideEffect instanceof NextSideEffect.ShowNativeAd) {
            receiver.getNativeAdHandler().renderAd(
                    receiver.place.name(),
                    ((NextSideEffect.ShowNativeAd) sideEffect).nativeAdConfig,
                    receiver.getBinding().nativeAd,
                    receiver.getBinding().applovinNativeAdTop
            );
        }
        return o_2.a;
    }
}
