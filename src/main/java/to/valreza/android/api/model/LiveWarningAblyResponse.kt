/*
 * Carries an optional title and message from JSON and converts them to
 * LiveAblyMessage.LiveWarning. Conversion throws IllegalStateException when message is null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import to.valreza.android.model.LiveAblyMessage

@JsonClass(generateAdapter = true)
data class LiveWarningAblyResponse(
    val title: String? = null,
    val message: String? = null
) {
    fun toLiveWarning(): LiveAblyMessage.LiveWarning {
        checkNotNull(message) { "invalid LiveWanring" }
        return LiveAblyMessage.LiveWarning(title, message)
    }
}
