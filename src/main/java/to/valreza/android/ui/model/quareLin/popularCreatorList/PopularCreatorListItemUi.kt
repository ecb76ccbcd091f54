/*
 * One row of the popular-creator list; the image URL and description may be null.
 */
package to.valreza.android.ui.model.quareLin.popularCreatorList

data class PopularCreatorListItemUi(
    val uid: String,
    val profileImageUrl: String?,
    val title: String,
    val description: String?
)
