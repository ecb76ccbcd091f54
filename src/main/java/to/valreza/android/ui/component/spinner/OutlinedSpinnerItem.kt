/*
 * Holds one spinner row's text, with optional color and icon values that are null when unset.
 */
package to.valreza.android.ui.component.spinner

data class OutlinedSpinnerItem(
    val textValue: String,
    val textColorValue: Int? = null,
    val icon: Int? = null,
    val iconTintColor: Int? = null,
)
