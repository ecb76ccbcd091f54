/*
 * Sealed hierarchy of typed error payloads; its one case carries a title, text and an Instant
 * date.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

sealed class ValrezaApiErrorPayload() {

    @JsonClass(generateAdapter = true)
    data class DeleteAccountBlockedError(
        val title: String,
        val text: String,
        val date: Instant,
    ) : ValrezaApiErrorPayload()
}
