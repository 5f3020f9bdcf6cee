// Stand-in for the gson TypeToken subclass PostHog uses for a push-subscription request.
package api

import com.google.gson.reflect.TypeToken
import com.posthog.internal.PostHogPushSubscriptionRequest

class RequestTypeToken : TypeToken<PostHogPushSubscriptionRequest>()
