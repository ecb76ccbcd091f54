/*
 * Multiplies an input value by the upper bound of the receiving `FilterType`'s valueRange.
 */
package to.valreza.android.ui.model.faceFilter

fun FilterType.calculateValue(inputValue: Float): Float {
    return inputValue * valueRange.endInclusive
}
