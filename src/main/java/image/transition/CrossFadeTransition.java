/*
 * Delivers a request's result to a target as an ImageResult built from the target's current
 * drawable, the request's drawable, its bound kind and the duration, then calls onSuccess or
 * onError according to the request type.
 */
package image.transition;

import image.drawable.ImageResult;
import image.request.ErrorRequest;
import image.request.ImageRequest;
import image.request.SuccessRequest;

import kotlin.NoWhenBranchMatchedException;

public final class CrossFadeTransition implements Transition {
    public final DrawableTarget target;
    public final ImageRequest request;
    public final int durationMillis;

    public CrossFadeTransition(DrawableTarget target, ImageRequest request, int durationMillis) {
        this.target = target;
        this.request = request;
        this.durationMillis = durationMillis;

        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public final void perform() {
        // The last argument is true for any ErrorRequest and for a SuccessRequest whose
        // placeholderPresent is false.
        ImageResult result = new ImageResult(
                this.target.getDrawable(),
                this.request.getDrawable(),
                request.getOptions().boundKind,
                this.durationMillis,
                !(this.request instanceof SuccessRequest)
                        || !((SuccessRequest) this.request).placeholderPresent
        );
        if (this.request instanceof SuccessRequest) {
            this.target.onSuccess(result);
        } else if (this.request instanceof ErrorRequest) {
            this.target.onError(result);
        } else {
            // Any ImageRequest other than the success and error types ends in
            // NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
    }
}
