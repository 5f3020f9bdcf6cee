/*
 * Chooses how an image request's result reaches its target: only a successful request not served
 * from the memory cache gets a cross-fade of the configured length, while errors and memory-cache
 * hits get a NoTransition.
 */
package image.transition;

import image.request.ImageRequest;
import image.request.SuccessRequest;
import image.source.DataSource;

public final class CrossFadeFactory implements TransitionFactory {
    public final int durationMillis;

    public CrossFadeFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        // Zero and negative durations are rejected, so no factory can exist with one.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
    }

    @Override
    public final Transition create(DrawableTarget target, ImageRequest result) {
        if (!(result instanceof SuccessRequest)) {
            return new NoTransition(target, result);
        }

        if (((SuccessRequest) result).dataSource == DataSource.MEMORY_CACHE) {
            return new NoTransition(target, result);
        }

        return new CrossFadeTransition(target, result, this.durationMillis);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof CrossFadeFactory) {
            if (this.durationMillis == ((CrossFadeFactory) o).durationMillis) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds the constant Boolean.hashCode(false), which is 1237, to durationMillis × 31; for
        // example, 300 ms gives 9300 + 1237 = 10537.
        return Boolean.hashCode(false) + this.durationMillis * 31;
    }
}
