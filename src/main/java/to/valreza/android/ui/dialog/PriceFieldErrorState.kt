/*
 * Names the two error states of a price field: zero or out of range.
 */
package to.valreza.android.ui.dialog

enum class PriceFieldErrorState {
    ERROR_ZERO,
    ERROR_RANGE
}
