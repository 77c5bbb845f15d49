/*
 * A use case with Unit input and output that holds a ReviewApi and passes its logger up to the
 * ResultSuspendUseCase base.
 */
package app.review.usecase;

import kotlin.Unit;

import api.ReviewApi;

import q6.ResultSuspendUseCase;
import q6.UseCaseLogger;

public final class ReviewLoadUseCase extends ResultSuspendUseCase<Unit, Unit> {

    public final ReviewApi reviewApi;

    public ReviewLoadUseCase(ReviewApi reviewApi, UseCaseLogger useCaseLogger) {
        super(useCaseLogger);
        this.reviewApi = reviewApi;
    }
}
