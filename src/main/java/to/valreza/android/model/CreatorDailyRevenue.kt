/*
 * Holds one date range's USD revenue total together with its per-day data points.
 */
package to.valreza.android.model

data class CreatorDailyRevenue(
    /**
     * The date range of this data set
     */
    val range: CreatorDailyRevenueRange,
    /**
     * The total revenue of this data set in USD
     */
    val revenueSumInUsd: Double,
    /**
     * The list of the revenue data.
     */
    val dataSet: List<CreatorDailyRevenueDataSetItem>
) {

    /**
     * Returns true when the USD total is exactly zero, however many items dataSet holds.
     */
    fun checkDataEmpty(): Boolean {
        return revenueSumInUsd == 0.0
    }

}
