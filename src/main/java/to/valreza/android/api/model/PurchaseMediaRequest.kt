/*
 * Moshi-adapted value with a required flag and optional indices defaulting to null.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PurchaseMediaRequest(
    val purchasedInAlbum: Boolean,
    val attachmentIndice: List<Int>? = null
)
