/*
 * Search term plus an isImmediate flag, read and written as JSON through Moshi.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchKeyword(
    val text: String,
    val isImmediate: Boolean
)
