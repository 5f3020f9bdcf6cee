// Stand-in for PostHog Android's surveys integration: the active survey, its pending answers,
// the seen-surveys map kept in preferences, and survey events handed to the capture function.
package surveys

import com.posthog.surveys.Survey
import java.util.Date

class SurveysLogger {
    val lines = mutableListOf<String>()
    fun log(message: String) {
        lines.add(message)
    }
}

class SurveyPreferences {
    val values = LinkedHashMap<String, Any?>()
    fun setValue(value: Any?, key: String) {
        values[key] = value
    }
}

fun interface DateProvider {
    fun currentDate(): Date
}

class SurveysConfig(
    val logger: SurveysLogger = SurveysLogger(),
    val preferences: SurveyPreferences? = SurveyPreferences(),
    val dateProvider: DateProvider = DateProvider { Date() },
)

/** One question's answer; null until answered. */
class SurveyAnswer(private val value: Any?) {
    fun toResponseValue(): Any? = value
}

class SurveysIntegration(
    val config: SurveysConfig,
    private val captureEvent: (String, Map<String, Any?>, String?) -> Unit,
) {
    val stateLock = Any()
    val seenLock = Any()
    var activeSurvey: Survey? = null
    var surveyResponded = false
    val pendingResponses = LinkedHashMap<String, SurveyAnswer>()
    var seenSurveysCache: Map<String, Boolean>? = null

    val queuedSurveys = ArrayDeque<Survey>()

    fun seenSurveyKey(survey: Survey): String = "seenSurvey_${survey.id}"

    /** With no survey showing, the next queued one becomes the active survey. */
    fun showNextSurvey() {
        synchronized(stateLock) {
            if (activeSurvey == null) activeSurvey = queuedSurveys.removeFirstOrNull()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun seenSurveys(): Map<String, Boolean> =
        seenSurveysCache ?: (config.preferences?.values?.get("surveySeen") as? Map<String, Boolean>).orEmpty()

    fun capture(event: String, survey: Survey, properties: Map<String, Any?>, distinctId: String?) {
        captureEvent(event, properties + mapOf("\$survey_id" to survey.id, "\$survey_name" to survey.name), distinctId)
    }

    companion object {
        /** `$survey_response_<questionId>` per answered question, in the order of [questionIds]. */
        @JvmStatic
        fun buildResponseProperties(survey: Survey, responses: Map<String, SurveyAnswer>, questionIds: List<*>): Map<String, Any?> =
            questionIds.mapNotNull { id ->
                val value = responses[id.toString()]?.toResponseValue() ?: return@mapNotNull null
                "\$survey_response_$id" to value
            }.toMap()

        @JvmStatic
        fun interactionKey(survey: Survey, interaction: String): String = "\$survey_$interaction/${survey.id}"
    }
}

/** The follow-up of a closed survey, run off the caller's thread: the next survey shows. */
class NextSurveyTask(private val integration: SurveysIntegration, private val kind: Int) : Runnable {
    override fun run() = integration.showNextSurvey()
}
