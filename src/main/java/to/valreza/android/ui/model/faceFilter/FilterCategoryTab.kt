/*
 * Tab state: a filter category plus whether it is selected.
 */
package to.valreza.android.ui.model.faceFilter

data class FilterCategoryTab(
    val isSelected: Boolean,
    val faceFilterCategory: FaceFilterCategory,
)
