/*
 * Pairs the controller with the logger, which goes to the AdShowChecker base. The controller field
 * is public because the check itself lives in a separate function object.
 */
package app.reward.usecase;

import q6.AdShowChecker;
import q6.UseCaseLogger;

import kotlin.jvm.internal.Intrinsics;

import reward.RewardedAdController;

/**
 * Holds the reward ad controller that IsRewardAdShowingAction checks with isAdShowing.
 */
public final class IsRewardAdShowingUseCase extends AdShowChecker<Boolean> {
    /**
     * Assigned once in the constructor; it is non-null whenever construction succeeds.
     */
    public final RewardedAdController rewardAdApi;

    public IsRewardAdShowingUseCase(RewardedAdController rewardAdApi, UseCaseLogger useCaseLogger) {
        super(useCaseLogger);
        // These checks run after super, so a null logger is passed up before it fails here.
        Intrinsics.checkNotNullParameter(rewardAdApi, "rewardAdApi");
        Intrinsics.checkNotNullParameter(useCaseLogger, "useCaseLogger");
        this.rewardAdApi = rewardAdApi;
    }
}
