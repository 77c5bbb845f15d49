/*
 * Singleton function that asks a use case's rewarded ad controller whether an ad is loaded and
 * returns that flag. The argument check is labelled as a runCatching receiver, and isLoaded is
 * queried fresh on each call.
 */
package app.reward.usecase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IsRewardAdReadyAction extends Lambda<Boolean> implements Function1<IsRewardAdReadyUseCase, Boolean> {
    public static final IsRewardAdReadyAction INSTANCE = new IsRewardAdReadyAction();

    public IsRewardAdReadyAction() {
        super(1);
    }

    @Override
    public final Boolean invoke(IsRewardAdReadyUseCase isRewardAdReadyUseCase) {
        Intrinsics.checkNotNullParameter(isRewardAdReadyUseCase, "$this$runCatching");
        return isRewardAdReadyUseCase.rewardAdApi.isLoaded();
    }
}
