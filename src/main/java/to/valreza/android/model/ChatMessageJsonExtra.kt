/*
 * Carries optional per-message flags; a missing hideOnFromUser stays null.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMessageJsonExtra(
    val hideOnFromUser: Boolean? = null,
)
