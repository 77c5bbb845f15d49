/*
 * Closed set of events for the installation screen. Idle is one shared stateless instance.
 * ShowNativeAd carries the ad configuration to show and compares by value, so two events with
 * equal configs are equal and hash alike.
 */
package app.installation;

import com.fensalio.furniture.mods.domain.NativeAdConfig;

import kotlin.jvm.internal.Intrinsics;

public abstract class InstallationEvent {

    public static final class Idle extends InstallationEvent {
        /**
         * One shared instance, so identity comparison works for this event.
         */
        public static final Idle INSTANCE = new Idle();
    }

    public static final class ShowNativeAd extends InstallationEvent {
        public final NativeAdConfig nativeAdConfig;

        public ShowNativeAd(NativeAdConfig nativeAdConfig) {
            this.nativeAdConfig = nativeAdConfig;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ShowNativeAd(nativeAdConfig=");
            sb.append(nativeAdConfig);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowNativeAd)) {
                return false;
            }
            ShowNativeAd showNativeAd = (ShowNativeAd) obj;
            // Intrinsics.areEqual handles null on either side before it calls equals.
            if (!Intrinsics.areEqual(nativeAdConfig, showNativeAd.nativeAdConfig)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The hash comes from the config alone, which matches equals.
            return nativeAdConfig.hashCode();
        }
    }

}
