/*
 * Hands a finished request's drawable straight to the target with no animation; both transition
 * factories create it.
 */
package image.transition;

import image.request.ErrorRequest;
import image.request.ImageRequest;
import image.request.SuccessRequest;

import kotlin.NoWhenBranchMatchedException;

public final class NoTransition implements Transition {
    public final DrawableTarget target;
    public final ImageRequest request;

    public NoTransition(DrawableTarget target, ImageRequest request) {
        this.target = target;
        this.request = request;
    }

    @Override
    public final void perform() {
        if (request instanceof SuccessRequest) {
            this.target.onSuccess(((SuccessRequest) request).drawable);
        } else if (request instanceof ErrorRequest) {
            this.target.onError(((ErrorRequest) request).drawable);
        } else {
            // Request types other than success and error throw NoWhenBranchMatchedException
            // instead of being ignored.
            throw new NoWhenBranchMatchedException();
        }
    }
}
