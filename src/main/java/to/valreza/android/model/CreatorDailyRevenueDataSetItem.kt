/*
 * One point in a revenue data set: a USD total stamped with a zoned date-time.
 */
package to.valreza.android.model

import org.threeten.bp.ZonedDateTime

data class CreatorDailyRevenueDataSetItem(
    /**
     * The total revenue in USD of this data
     */
    val totalInUsd: Double,
    /**
     * The date of this data
     */
    val ts: ZonedDateTime
)
