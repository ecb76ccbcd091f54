/*
 * Wraps a RecommendedCeleb with its selection flag; copy() flips the flag without mutating.
 */
package to.valreza.android.model

data class SignUpCreatorRecommendedListItem(
    val creator: RecommendedCeleb,
    val isSelected: Boolean,
)
