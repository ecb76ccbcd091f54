/*
 * Two scale modes, CROP and FIT, selected per media list item.
 */
package to.valreza.android.model

enum class PostMediaListItemScaleType {
    CROP,
    FIT
}
