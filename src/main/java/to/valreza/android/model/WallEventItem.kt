/*
 * Immutable wall event entry whose four fields are all required in JSON.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WallEventItem(
    val id: String,
    val width: Int,
    val height: Int,
    val imageUrl: String,
)
