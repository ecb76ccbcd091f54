/*
 * Passes each badge flag to the activity as the badge state of the MYPAGE_CELEB tab.
 */
package to.valreza.android

import to.valreza.android.ui.model.main.MainTab

class BottomNavBadgeCollector(private val activity: MainActivity) : suspend (Boolean) -> Unit {
	override suspend fun invoke(hasBadge: Boolean) {
		activity.onTabBadgeChanged(MainTab.MYPAGE_CELEB, hasBadge)
	}
}
