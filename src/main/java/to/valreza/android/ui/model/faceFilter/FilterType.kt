/*
 * Multiplies an input value by `valueRange.i()` of the receiving `FilterType`.
 */
package to.valreza.android.ui.model.faceFilter

fun FilterType.calculateValue(inputValue: Float): Float {
    return inputValue * valueRange.i()
}
