/*
 * Sealed side effects: open a revenue range menu with given items, or go to creator setting home.
 */
package to.valreza.android.ui.model.myPage

import to.valreza.android.model.CreatorDailyRevenueRangeMenuItem

sealed class MyPageCreatorSideEffect {
    data class OpenCreatorDailyRevenueRangeMenu(
        val data: List<CreatorDailyRevenueRangeMenuItem>,
    ) : MyPageCreatorSideEffect()

    object GoToQuareLinHome : MyPageCreatorSideEffect()
}
