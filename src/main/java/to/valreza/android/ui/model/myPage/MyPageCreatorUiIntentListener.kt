/*
 * Callbacks the view uses to pass on creator my-page actions, either directly or as intents.
 */
package to.valreza.android.ui.model.myPage

interface MyPageCreatorUiIntentListener {
    fun toggleRevenueLayout()
    fun openCreatorDailyRevenueRangeMenu()
    fun onIntent(intent: MyPageCreatorUiIntent)
}
