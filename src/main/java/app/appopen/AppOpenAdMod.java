package app.appopen;

import androidx.annotation.NonNull;

import a9.o_2;

import e9.d_2;

import o1.qj;

/**
 * Loads and shows app open ads. Both calls take a continuation, so the caller waits until a
 * callback resumes it.
 */
public interface AppOpenAdMod {

    Object loadAd(AppOpenUnitIds unitIds, d_2<? super o_2> continuation);

    Object showAd(AppOpenUnitIds unitIds, d_2<? super o_2> continuation);

    boolean isLoaded();

    /**
     * AdMob unit is tried first; the AppLovin unit is the fallback when AdMob fails to load.
     */
    final class AppOpenUnitIds {

        public final String adMobUnitId;

        public final String applovinUnitId;

        public AppOpenUnitIds() {
            this.adMobUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
            this.applovinUnitId = "YOUR_APPLOVIN_AD_UNIT_ID";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof AppOpenUnitIds)) {
                return false;
            }

            if (!qj.e(adMobUnitId, ((AppOpenUnitIds) other).adMobUnitId)) {
                return false;
            }

            if (!qj.e(applovinUnitId, ((AppOpenUnitIds) other).applovinUnitId)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Combines both IDs as 31 * adMob hash + applovin hash, matching equals, which
            // compares both fields.
            int result = adMobUnitId.hashCode();
            result *= 31;
            return result + applovinUnitId.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "AppOpenUnitIds(adMobUnitId=" + adMobUnitId + ", applovinUnitId=" + applovinUnitId + ')';
        }
    }
}
