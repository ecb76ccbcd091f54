/*
 * Holds the creator my-page data and turns it into display-ready text, icons, flags and banners
 * for MyPageCreatorUiState. Every field starts as null or false, so partly loaded data still
 * builds a state with empty strings and hidden sections. buildCreatorDailyRevenueRangeMenuData
 * makes the range menu entries, and toUiState does all other formatting using string resources
 * from the given Context.
 */
package to.valreza.android.ui.model.myPage

import android.content.Context
import to.valreza.android.R
import to.valreza.android.data.model.quareLin.QuareLinState
import to.valreza.android.model.CreatorDailyRevenue
import to.valreza.android.model.CreatorDailyRevenueParams
import to.valreza.android.model.CreatorDailyRevenueRange
import to.valreza.android.model.CreatorDailyRevenueRangeMenuItem
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.model.WithdrawableAmount
import to.valreza.android.utils.formatDecimal

data class MyPageCreatorUiData(
    val screeningInfo: ScreeningInfo? = null,
    val isRevenueLayoutExpanded: Boolean = false,
    val balance: WithdrawableAmount? = null,
    val pendingBalance: Double? = null,
    val creatorDailyRevenueParams: CreatorDailyRevenueParams? = null,
    val selectedCreatorDailyRevenueRange: CreatorDailyRevenueRange? = null,
    val creatorDailyRevenueRangeMenuData: List<CreatorDailyRevenueRangeMenuItem>? = null,
    val revenue: CreatorDailyRevenue? = null,
    val quareLinState: QuareLinState? = null,
) {
    /**
     * Maps each range in the params to a menu item and gives black text only to the range whose id
     * matches the selected one. For example, with ranges 1, 2 and 3 and range 2 selected, only the
     * second item is black. Missing params or a missing range list give an empty list.
     */
    fun buildCreatorDailyRevenueRangeMenuData(): List<CreatorDailyRevenueRangeMenuItem> {
        return creatorDailyRevenueParams?.range?.map { range ->
            if (range.id == selectedCreatorDailyRevenueRange?.id) {
                CreatorDailyRevenueRangeMenuItem(
                    range = range,
                    title = range.title,
                    textColor = R.color.black,
                )
            } else {
                CreatorDailyRevenueRangeMenuItem(range = range, title = range.title)
            }
        } ?: emptyList()
    }

    fun toUiState(context: Context): MyPageCreatorUiState {
        val revenueLayoutButtonResId = if (isRevenueLayoutExpanded) {
            R.drawable.ic_chevron_up
        } else {
            R.drawable.ic_chevron_down
        }
        // The picker shows as soon as params exist, even when their range list is empty.
        val isDateRangePickerVisible = creatorDailyRevenueParams != null
        val creatorDailyRevenueRangeMenuTitle = selectedCreatorDailyRevenueRange?.title.orEmpty()

        val totalRevenue = if (revenue != null) {
            context.getString(
                R.string.format_dollar_price_symbol,
                revenue.revenueSumInUsd.formatDecimal(0),
            )
        } else {
            ""
        }
        // The dollar format is used only when the target currency is exactly "USD"; any other
        // currency leaves the payout text empty.
        val totalPayout = if (balance != null && balance.targetCurrency == "USD") {
            context.getString(
                R.string.format_dollar_price_symbol,
                balance.totalPayoutAmountInTargetCurrency.formatDecimal(0),
            )
        } else {
            ""
        }
        val pendingBalanceAmount = if (pendingBalance != null) {
            context.getString(
                R.string.format_dollar_price_symbol,
                pendingBalance.formatDecimal(0),
            )
        } else {
            ""
        }
        // A null revenue hides both the chart and the empty banner; otherwise exactly one of them
        // is shown.
        val showRevenueChart = revenue?.checkDataEmpty()?.not() ?: false
        val showRevenueEmptyBanner = revenue?.checkDataEmpty() ?: false
        val banners = mutableListOf<MyPageCreatorBannerItem>().apply {
            // A null screeningInfo counts as neither screened nor unscreened, so it never adds the
            // settings banner.
            if (screeningInfo?.isScreened == false) {
                quareLinState?.let {
                    val settings = listOf(
                        it.isProfileEditFinished,
                        it.isWelcomeMessageCreated,
                        it.isMembershipPlanCreated,
                        it.isPostCreated,
                    )
                    val finishedSettings = settings.count { it }
                    // The banner appears only while some steps are unfinished, and percent is a
                    // fraction from 0 to 1. For example, 3 of 4 steps done gives 0.75, and all 4
                    // done adds no banner.
                    if (finishedSettings != settings.size) {
                        add(
                            MyPageCreatorBannerItem.QuareLinBanner(
                                progress = finishedSettings.toDouble() / settings.size.toDouble(),
                            ),
                        )
                    }
                }
            }
        }
        return MyPageCreatorUiState(
            isRevenueLayoutExpanded = isRevenueLayoutExpanded,
            isCreatorDailyRevenueLayoutVisible = isDateRangePickerVisible,
            revenueLayoutToggleButtonIcon = revenueLayoutButtonResId,
            creatorDailyRevenueSum = totalRevenue,
            totalWithdrawableBalance = totalPayout,
            totalPendingWithdrawableBalance = pendingBalanceAmount,
            revenue = revenue,
            creatorDailyRevenueRangeDescription = creatorDailyRevenueRangeMenuTitle,
            isRevenueChartVisible = showRevenueChart,
            isRevenueChartEmptyLayoutVisible = showRevenueEmptyBanner,
            banners = banners,
        )
    }
}
