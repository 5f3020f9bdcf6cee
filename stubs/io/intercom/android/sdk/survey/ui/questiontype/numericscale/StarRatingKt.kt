// Stand-in for the Intercom SDK's star-rating drawing (not served here): `a` draws the rating's
// track and the filled part for the progress in the given colours.
package io.intercom.android.sdk.survey.ui.questiontype.numericscale

import androidx.compose.ui.geometry.Size

object StarRatingKt {
    @JvmStatic
    fun a(trackColor: Long, progress: Float, progressColor: Long, scope: z1.e_2): Any? {
        val real = scope.real
        real.drawRect(x1.r_2.real(trackColor))
        real.drawRect(x1.r_2.real(progressColor), size = Size(real.size.width * progress.coerceIn(0f, 1f), real.size.height))
        return Unit
    }
}
