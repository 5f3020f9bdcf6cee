// Stand-in for PostHog's event type token under an invented name: a Gson TypeToken of PostHogEvent.
package replay

import com.google.gson.reflect.TypeToken
import com.posthog.PostHogEvent

class EventTypeToken : TypeToken<PostHogEvent>()
