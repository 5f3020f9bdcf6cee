// Stand-in for the Intercom SDK's survey components (not served): the labels of the calls to action,
// the title and body texts and the answer click, the survey's coroutine jobs, and the JSON element
// descriptors that its descriptor lambdas (ComponentLambda 12-16) give.
package io.intercom.android.sdk.survey.ui.components

import io.intercom.android.sdk.survey.SurveyState
import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class ComponentLambda(private val kind: Int) : Function0<SerialDescriptor> {
    override fun invoke(): SerialDescriptor = when (kind) {
        12 -> JsonPrimitive.serializer().descriptor
        13 -> JsonNull.serializer().descriptor
        14 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        15 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}

fun SurveyState.Content.SecondaryCta.secondaryCtaLabel(): String = label

fun SurveyState.Content.SecondaryCta.ctaButtonLabel(): String = label

fun String.formatTitle(): String = trim()

fun String.formatBody(): String = trim()

fun String.buildIdentifier(): String = trim()

fun handleAnswerClick(click: AnswerClickData) = click.onAnswer(click.answer)

fun kotlinx.coroutines.CoroutineScope.launchOnScope(): Job = launch { }

fun kotlinx.coroutines.CoroutineScope.observeScope(): Job? = coroutineContext[Job]

/** The survey top bar's draw block; what it draws cannot be told from the merged code, so it draws nothing. */
fun z1.e_2.topBarTitle() = Unit
