/*
 * Lists the date ranges whose daily revenue should be fetched.
 */
package to.valreza.android.model

data class CreatorDailyRevenueParams(
    /**
     * The list of date ranges for getting the daily revenue data
     */
    val range: List<CreatorDailyRevenueRange>
)
