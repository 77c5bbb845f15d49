/*
 * Side effects handled by the next dialog. The only variant, ShowNativeAd, carries the
 * NativeAdConfig that SideEffectHandler passes to renderAd, and it compares by value.
 */
package app.dialog.next;

import com.fensalio.furniture.mods.domain.NativeAdConfig;

import kotlin.jvm.internal.Intrinsics;

public abstract class NextSideEffect {

    public static final class ShowNativeAd extends NextSideEffect {
        public final NativeAdConfig nativeAdConfig;

        public ShowNativeAd(NativeAdConfig nativeAdConfig) {
            this.nativeAdConfig = nativeAdConfig;
        }

        @Override
        public String toString() {
            return "ShowNativeAd(nativeAdConfig=" + nativeAdConfig + ')';
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NextSideEffect.ShowNativeAd)) {
                return false;
            }
            NextSideEffect.ShowNativeAd that = (NextSideEffect.ShowNativeAd) other;
            // Two ShowNativeAd effects are equal when their configs are equal, and two null
            // configs also count as equal.
            if (!Intrinsics.areEqual(nativeAdConfig, that.nativeAdConfig)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return nativeAdConfig.hashCode();
        }
    }
}
