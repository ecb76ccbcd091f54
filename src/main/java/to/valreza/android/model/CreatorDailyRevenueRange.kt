/*
 * Pairs a revenue date range's id with its display title.
 */
package to.valreza.android.model

data class CreatorDailyRevenueRange(
    /**
     * The id of this date range
     */
    val id: String,
    /**
     * The date title
     */
    val title: String
)
