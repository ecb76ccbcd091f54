/*
 * Holds a decoded reply that pairs one customized category list with a required list of celeb
 * categories.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class FetchCelebCategoriesResponse(
    val customizedCategoryList: CustomizedCategoryListResponse,
    val categories: List<CelebCategoryResponse>
)
