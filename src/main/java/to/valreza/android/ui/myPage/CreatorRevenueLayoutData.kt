/*
 * Which revenue block the creator my page shows: a skeleton while revenue params load, a no-data
 * message, a prompt to create a membership plan, or the daily revenue data for the chart.
 */
package to.valreza.android.ui.myPage

import to.valreza.android.model.CreatorDailyRevenueDataSetItem

sealed class CreatorRevenueLayoutData {
    object Skeleton : CreatorRevenueLayoutData()

    object NoRevenueMessage : CreatorRevenueLayoutData()

    object MembershipPlanNoActiveMessage : CreatorRevenueLayoutData()

    data class DailyRevenueData(val revenues: List<CreatorDailyRevenueDataSetItem>) : CreatorRevenueLayoutData()
}
