/*
 * Holds one emoticon image together with its group and entity ids, and Moshi generates its JSON
 * adapter.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class Emoticon(
    val groupId: String,
    val entityId: String,
    val imageUrl: String
)
