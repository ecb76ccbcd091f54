/*
 * Lists the actions the creator my-page screen can send. Only a range selection carries data,
 * which is the chosen menu item.
 */
package to.valreza.android.ui.model.myPage

import to.valreza.android.model.CreatorDailyRevenueRangeMenuItem

sealed class MyPageCreatorUiIntent {
    object OnResume : MyPageCreatorUiIntent()

    object ToggleRevenueLayout : MyPageCreatorUiIntent()

    data class OnSelectedCreatorDailyRevenueRangeMenu(
        val menuItem: CreatorDailyRevenueRangeMenuItem,
    ) : MyPageCreatorUiIntent()

    object OnClickQuareLinBanner : MyPageCreatorUiIntent()
}
