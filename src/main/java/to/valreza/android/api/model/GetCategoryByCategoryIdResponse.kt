/*
 * The answer to a category lookup by id: the one category found.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCategoryByCategoryIdResponse(
    val category: GetCategoryByCategoryIdCategoryResponse,
)
