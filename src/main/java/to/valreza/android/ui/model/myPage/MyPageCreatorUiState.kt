/*
 * Immutable state for a creator's my-page revenue section, holding expand and visibility flags,
 * display-ready text, the daily revenue model and banners.
 */
package to.valreza.android.ui.model.myPage

import androidx.annotation.DrawableRes
import to.valreza.android.R
import to.valreza.android.model.CreatorDailyRevenue

/**
 * All fields have defaults, so a bare instance is collapsed with hidden layouts, empty text, null
 * revenue and no banners; changes come through copy().
 */
data class MyPageCreatorUiState(
    val isRevenueLayoutExpanded: Boolean = false,
    @DrawableRes val revenueLayoutToggleButtonIcon: Int = R.drawable.ic_chevron_up,
    val isCreatorDailyRevenueLayoutVisible: Boolean = false,
    val creatorDailyRevenueRangeDescription: String = "",
    val creatorDailyRevenueSum: String = "",
    val totalWithdrawableBalance: String = "",
    val totalPendingWithdrawableBalance: String = "",
    val isRevenueChartVisible: Boolean = false,
    val isRevenueChartEmptyLayoutVisible: Boolean = false,
    val revenue: CreatorDailyRevenue? = null,
    val banners: List<MyPageCreatorBannerItem> = emptyList()
)
