package app.reward.usecase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless one-argument function that returns canShow from the controller; it never shows the ad
 * itself.
 */
public final class ShowRewardAdAction extends Lambda<Boolean> implements Function1<ShowRewardAdUseCase, Boolean> {
    public static final ShowRewardAdAction INSTANCE = new ShowRewardAdAction();

    public ShowRewardAdAction() {
        super(1);
    }

    @Override
    public final Boolean invoke(ShowRewardAdUseCase showRewardAdUseCase) {
        // Throws for a null receiver.
        Intrinsics.checkNotNullParameter(showRewardAdUseCase, "$this$runCatching");
        return showRewardAdUseCase.rewardAdApi.canShow();
    }
}
