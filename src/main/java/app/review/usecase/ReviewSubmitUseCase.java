package app.review.usecase;

import kotlin.Unit;

import api.RewardAdApi;

import q6.ResultSuspendUseCase;
import q6.UseCaseLogger;

/**
 * Keeps the injected API in a final field; the logger goes to the base class.
 */
public final class ReviewSubmitUseCase extends ResultSuspendUseCase<Unit, Unit> {

    public final RewardAdApi reviewApi;

    public ReviewSubmitUseCase(RewardAdApi reviewApi, UseCaseLogger useCaseLogger) {
        super(useCaseLogger);
        this.reviewApi = reviewApi;
    }
}
