/*
 * Per-filter state: type, enabled and selected flags, and its value.
 */
package to.valreza.android.ui.model.faceFilter

data class FilterItem(
    val filterType: FilterType,
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val value: Float,
)
