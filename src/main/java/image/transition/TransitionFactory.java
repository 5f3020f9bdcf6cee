/*
 * Makes a Transition for a target and a request; NONE is a shared factory that never animates.
 */
package image.transition;

import image.request.ImageRequest;

public interface TransitionFactory {

    NoTransitionFactory NONE = new NoTransitionFactory();

    Transition create(DrawableTarget target, ImageRequest result);

}
