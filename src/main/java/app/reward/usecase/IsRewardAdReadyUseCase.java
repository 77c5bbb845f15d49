/*
 * Holds the rewarded ad controller that IsRewardAdReadyAction reads and passes the logger to the
 * AdShowChecker base. A null for either argument fails during construction.
 */
package app.reward.usecase;

import q6.AdShowChecker;
import q6.UseCaseLogger;

import kotlin.jvm.internal.Intrinsics;

import reward.RewardedAdController;

public final class IsRewardAdReadyUseCase extends AdShowChecker<Boolean> {
    public final RewardedAdController rewardAdApi;

    public IsRewardAdReadyUseCase(RewardedAdController rewardAdApi, UseCaseLogger useCaseLogger) {
        super(useCaseLogger);
        Intrinsics.checkNotNullParameter(rewardAdApi, "rewardAdApi");
        Intrinsics.checkNotNullParameter(useCaseLogger, "useCaseLogger");
        this.rewardAdApi = rewardAdApi;
    }
}
