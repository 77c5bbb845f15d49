package app.review.usecase;

import a9.o_2;

import api.RewardAdApi;

import domain.UseCase;
import domain.UseCaseLogger;

/**
 * Keeps the injected API in a final field; the logger goes to the base class.
 */
public final class ReviewLoadUseCase extends UseCase<o_2> {

    public final RewardAdApi reviewApi;

    public ReviewLoadUseCase(RewardAdApi reviewApi, UseCaseLogger useCaseLogger) {
        super(useCaseLogger);
        this.reviewApi = reviewApi;
    }
}
