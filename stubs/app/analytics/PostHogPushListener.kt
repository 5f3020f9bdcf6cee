// Stand-in for the PostHog client's push-subscription listener role (library internals under an
// invented name; the served PostHog SDK has no such type).
package app.analytics

interface PostHogPushListener
