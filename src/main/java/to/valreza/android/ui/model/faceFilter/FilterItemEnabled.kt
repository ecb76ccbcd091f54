/*
 * Like FilterItem without the selection flag: type, value and enabled state.
 */
package to.valreza.android.ui.model.faceFilter

data class FilterItemEnabled(
    val filterType: FilterType,
    val value: Float,
    val enabled: Boolean
)
