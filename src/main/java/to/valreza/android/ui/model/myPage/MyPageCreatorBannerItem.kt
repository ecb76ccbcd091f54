/*
 * Sealed banner type whose only variant carries a Double progress value.
 */
package to.valreza.android.ui.model.myPage

sealed class MyPageCreatorBannerItem {
    data class QuareLinBanner(
        val progress: Double,
    ) : MyPageCreatorBannerItem()
}
