package app.ad.interstitial;

import a9.Unit;

import e9.Continuation;

import flow.q0_2;

public interface InterstitialAdController {

  boolean isLoaded();

  Object load(UnitIds unitIds, Continuation<? super Unit> continuation);

  Object show(UnitIds unitIds, Continuation<? super Unit> continuation);

  q0_2<AdState> getState();

  /**
   * One ad unit id per network. Two instances are equal only when both ids match.
   */
  final class UnitIds {

    public final String admobUnitId;
    public final String applovinUnitId;

    public UnitIds(String admobUnitId, String applovinUnitId) {

      this.admobUnitId = admobUnitId;
      this.applovinUnitId = applovinUnitId;
    }

    @Override
    public final boolean equals(Object other) {

      if (this == other) {
        return true;
      }

      if (!(other instanceof UnitIds)) {
        return false;
      }

      UnitIds unitIds = (UnitIds) other;

      // Both ids are dereferenced, so equals and hashCode throw NullPointerException when either
      // id is null.
      if (!admobUnitId.equals(unitIds.admobUnitId)) {
        return false;
      }
      return applovinUnitId.equals(unitIds.applovinUnitId);
    }

    @Override
    public final int hashCode() {
      // Example: ids "a" and "b" hash to 31 * 97 + 98 = 3105.
      return applovinUnitId.hashCode() + (admobUnitId.hashCode() * 31);
    }

    @Override
    public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("InterstitialUnitIds(admobUnitId=");
      builder.append(admobUnitId);
      builder.append(", applovinUnitId=");
      builder.append(applovinUnitId);
      builder.append(')');
      return builder.toString();
    }
  }
}
