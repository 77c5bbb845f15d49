package reward;

import a9.o_2;

import e9.d_2;

import o1.qj;

/**
 * Each unit-id pair holds the AdMob unit tried first and the AppLovin unit loaded when AdMob fails
 * to load.
 */
public interface RewardedAdController {
    boolean isLoaded();

    Object loadAd(RewardedAdController.RewardUnitIds unitIds, d_2<? super o_2> continuation);

    boolean canShow();

    Object showAd(RewardedAdController.RewardUnitIds unitIds, d_2<? super o_2> continuation);

    public static final class RewardUnitIds {
        public final String adMobUnitId;
        public final String applovinUnitId;

        /**
         * Both ids are checked here because hashCode calls hashCode on them directly.
         */
        public RewardUnitIds(String adMobUnitId, String applovinUnitId) {
            qj.k(adMobUnitId, "adMobUnitId");
            qj.k(applovinUnitId, "applovinUnitId");
            this.adMobUnitId = adMobUnitId;
            this.applovinUnitId = applovinUnitId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof RewardUnitIds)) {
                return false;
            } else {
                RewardUnitIds ids = (RewardUnitIds)other;
                if (!qj.e(this.adMobUnitId, ids.adMobUnitId)) {
                    return false;
                } else {
                    return qj.e(this.applovinUnitId, ids.applovinUnitId);
                }
            }
        }

        @Override
        public int hashCode() {
            // Combines both ids with the usual 31 multiplier, matching equals, which compares
            // both.
            int result = this.adMobUnitId.hashCode();
            result *= 31;
            result += this.applovinUnitId.hashCode();
            return result;
        }


        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("RewardUnitIds(adMobUnitId=");
            sb.append(this.adMobUnitId);
            sb.append(", applovinUnitId=");
            sb.append(this.applovinUnitId);
            sb.append(')');
            return sb.toString();
        }
    }
}
