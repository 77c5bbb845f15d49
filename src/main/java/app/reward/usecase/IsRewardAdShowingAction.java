/*
 * INSTANCE is the only object needed, because the function keeps no state between calls. It reads
 * the controller of whatever use case it is handed.
 */
package app.reward.usecase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless one-argument function that returns isAdShowing from the controller; it never shows the ad
 * itself.
 */
public final class IsRewardAdShowingAction extends Lambda<Boolean> implements Function1<IsRewardAdShowingUseCase, Boolean> {
    public static final IsRewardAdShowingAction INSTANCE = new IsRewardAdShowingAction();

    public IsRewardAdShowingAction() {
        // Lambda's constructor takes the arity, which must be 1 to match Function1.
        super(1);
    }

    @Override
    public final Boolean invoke(IsRewardAdShowingUseCase isRewardAdShowingUseCase) {
        // Throws for a null receiver.
        Intrinsics.checkNotNullParameter(isRewardAdShowingUseCase, "$this$runCatching");
        return isRewardAdShowingUseCase.rewardAdApi.isAdShowing();
    }
}
