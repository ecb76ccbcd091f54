/*
 * Pairs an emoticon's publish info with optional target plan ids, defaulting to null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmoticonPublishData(
    val emoticon: EmoticonPublishInfo,
    val targetPlanIds: List<String>? = null
)
