/*
 * Data holder for one popular-creator list entry, where the image URL and description may be null.
 */
package to.valreza.android.data.model.quareLin

data class QuareLinPopularCreatorListItem(
    val uid: String,
    val profileImageUrl: String?,
    val title: String,
    val description: String?
)
