/*
 * Stateless factory that returns a new NoTransition for every request; all instances are equal and
 * share the class's hash code, which keeps equals and hashCode consistent.
 */
package image.transition;

import image.request.ImageRequest;

public final class NoTransitionFactory implements TransitionFactory {

    @Override
    public final Transition create(DrawableTarget target, ImageRequest result) {
        return new NoTransition(target, result);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof NoTransitionFactory;
    }

    @Override
    public final int hashCode() {
        return NoTransitionFactory.class.hashCode();
    }
}
