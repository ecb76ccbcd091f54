package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

/**
 * Backend response for a gift.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class GiftResponse(
        val id: String,
        val name: String,
        val imageUrl: String,
        val extraJson: GiftExtraJson,
        val price: Int,
        val isSelling: Boolean,
        val description: String?,
        val order: Int,
        val updatedAt: String,
        val forBirthday: Boolean? = null,
)
