/*
 * Pairs the type item list and the frequency item list for the spinners.
 */
package to.valreza.android.model

data class InconvenienceSpinnerData(
    val typeList: List<InconvenienceTypeSpinnerItem>,
    val frequencyList: List<InconvenienceFrequencySpinnerItem>
)
