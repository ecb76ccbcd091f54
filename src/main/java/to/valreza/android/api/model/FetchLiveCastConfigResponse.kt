/*
 * Holds the live-cast configuration sent by the API, with every field optional and defaulting to
 * null. It converts itself into the app's DefaultLiveCastConfig model.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.model.DefaultLiveCastConfig
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FetchLiveCastConfigResponse(
    val title: String? = null,
    val lowerLimitMembership: MembershipPlanResponse? = null,
    val notice: String? = null,
    val backgroundImage: LiveStreamBackgroundImagePayload? = null
) {
    fun toDefaultLiveCastConfig(): DefaultLiveCastConfig {
        // If converting the background image throws an Exception, the error is logged and
        // reported, and the image becomes null. The rest of the configuration is still returned.
        val backgroundImage = try {
            backgroundImage?.toLiveStreamBackgroundImage()
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "toLiveStreamBackgroundImage failed, toDefaultLiveCastConfig", e)
            ValrezaSentry.capture(e)
            null
        }
        return DefaultLiveCastConfig(
            title = title,
            lowerLimitMembership = lowerLimitMembership?.toMembershipPlan(),
            notice = notice,
            backgroundImage = backgroundImage
        )
    }

    companion object {
        private const val TAG = "FetchLiveCastConfigResponse"
    }
}
