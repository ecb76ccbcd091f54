/*
 * Holds two lists of category ids, one enabled and one disabled.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomizedCategoryListResponse(
    val categoryIdsEnabled: List<String>,
    val categoryIdsDisabled: List<String>
)
